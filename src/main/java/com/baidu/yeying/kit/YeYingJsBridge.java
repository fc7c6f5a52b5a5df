/*
 * Connects a page to the native activity in both directions. init stores the page's callback
 * function names in jsFuncMap and then announces the platform and SDK version. Each na* method
 * builds a "javascript:fn(args)" URL from one stored name and loads it in the web view, which runs
 * that page callback. Methods such as copyText, goUrl, manual, selectPicture and pageBack carry
 * page requests to the activity through IYeYingActivityAction. jsFuncMap is the shared state: init
 * fills it from a fixed key list, and selectPicture adds picSelectAct.
 */
package com.baidu.yeying.kit;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class YeYingJsBridge {
	private YeYingWebView webView;
	private IYeYingActivityAction activityAction;
	private String yyBaseUrl;
	/**
	 * Maps a fixed callback key, such as entryAct, to the name of the page's JavaScript function.
	 */
	private Map jsFuncMap = new HashMap();

	public YeYingJsBridge(YeYingWebView webView,
			IYeYingActivityAction activityAction, String yyBaseUrl) {
		this.webView = webView;
		this.webView.getSettings().setSavePassword(false);
		this.activityAction = activityAction;
		this.yyBaseUrl = yyBaseUrl;
	}

	/**
	 * Puts text on the clipboard as a plain-text clip and returns "success" whenever it completes.
	 */
	public String copyText(String text) {
		ClipboardManager clipboardManager = this.activityAction
				.getClipboardManager();
		ClipData clipData = ClipData.newPlainText("消息", text);
		clipboardManager.setPrimaryClip(clipData);
		return "success";
	}

	public YeYingWebView getWebView() {
		return this.webView;
	}

	/**
	 * Wraps the URL in an ACTION_VIEW intent; the system chooses which activity handles it.
	 */
	public void goUrl(String url) {
		Intent intent = new Intent();
		intent.setAction("android.intent.action.VIEW");
		Uri content_url = Uri.parse(url);
		intent.setData(content_url);
		this.activityAction.openActivityPage(intent);
	}

	/**
	 * Expects a JSON object and stores only the listed keys that are present, each read as a
	 * string. For example, {"entryAct":"onEntry","x":"y"} stores entryAct→onEntry, ignores x, and
	 * naEntryInfo then calls onEntry. A non-object value or a non-string entry fails the cast, and
	 * every failure is rethrown as a JSONException carrying the original exception text.
	 */
	public void init(String json) throws JSONException {
		try {
			JSONObject ob = (JSONObject) new JSONTokener(json).nextValue();
			String[] jsFunctionNames = { "homeBackAct", "netErrAct",
					"pageBackAct", "entryManualAct", "entryAct",
					"receiveRecordAudioAct", "receiveRecordMeterAct",
					"setSdkVersion", "copyTextAct", "checkRecordPermission" };
			for (String ifn : jsFunctionNames) {
				if (!ob.has(ifn)) {
					continue;
				}
				String jsFN = (String) ob.get(ifn);
				jsFuncMap.put(ifn, jsFN);
			}
			this.naEntryInfo();
		} catch (Exception e) {
			throw new JSONException(e.toString());
		}
	}

	public void log(String log) {
	}

	public void manual(int type, String title) {
		this.activityAction.setHeaderBar(type, title);
	}

	/**
	 * Runs only after selectPicture has registered a callback. Newlines are stripped from the
	 * Base64 data so the single-quoted JS literal stays on one line. For example, callback onPic
	 * with "QUJD\n" loads javascript:onPic({'st':'success','picture':'QUJD'}).
	 */
	public void naCallPicSelected(String data) {
		if (jsFuncMap.containsKey("picSelectAct")) {
			StringBuilder sb = new StringBuilder();
			sb.append("javascript:");
			String fn = (String) jsFuncMap.get("picSelectAct");
			sb.append(fn);
			if (data == null || data.trim().equals("")) {
				sb.append("({'st':'fail','picture':''})");
			} else {
				String pic = data.replaceAll("\n", "");
				sb.append("({'st':'success','picture':'");
				sb.append(pic);
				sb.append("'})");
			}
			this.webView.loadUrl(sb.toString());
		}
	}

	/**
	 * With powerLevel 42, this loads javascript:fn({"powerLevel": 42}).
	 */
	public void naCallReceiveRecordMeter(int powerLevel) {
		String url = "javascript:"
				+ jsFuncMap.get("receiveRecordMeterAct")
				+ "({\"powerLevel\": " + powerLevel + "})";
		this.webView.loadUrl(url);
	}

	/**
	 * format and speech are quoted while rate and len are inserted unquoted as numbers, and
	 * channel is fixed at "1". A null or empty map calls the callback with no arguments.
	 */
	public void naCallRecognizeAudio(Map<String, String> data) {
		String url;
		StringBuffer sb = new StringBuffer();
		if (data != null && data.size() > 0) {
			try {
				sb.append("{");
				sb.append("\"format\": \"" + data.get("format") + "\",");
				sb.append("\"rate\": " + data.get("rate") + ",");
				sb.append("\"channel\": \"1\",");
				sb.append("\"len\": " + data.get("len") + ",");
				sb.append("\"speech\": \""
						+ data.get("speech").replaceAll("\n", "") + "\"");
				sb.append("}");
			} catch (Exception e) {
				Log.e("encode error", e.getMessage());
			}
		}
		if (data != null && data.size() > 0) {
			url = "javascript:" + jsFuncMap.get("receiveRecordAudioAct") + "("
					+ sb.toString() + ")";
		} else {
			url = "javascript:" + jsFuncMap.get("receiveRecordAudioAct")
					+ "()";
		}
		this.webView.loadUrl(url);
	}

	public void naCheckRecordPermission(boolean pass) {
		Object callback = this.jsFuncMap.get("checkRecordPermission");
		// pass becomes a quoted string, for example javascript:cb('true'), not a JS boolean.
		String url = String.format("javascript:%s('%s')", callback, pass);
		this.webView.loadUrl(url);
	}

	public void naCopyTextComplete(String text) {
		// JSONObject.quote wraps the text in double quotes and escapes it, so a"b arrives as the
		// literal "a\"b".
		String url = String.format("javascript:%s(%s)",
				jsFuncMap.get("copyTextAct"), JSONObject.quote(text));
		this.webView.loadUrl(url);
	}

	public void naEntryInfo() {
		String sdkVersion = YeYingManager.SDK_VERSION;
		// The page receives the JSON as a single-quoted string and has to parse it itself.
		String url = "javascript:"
				+ jsFuncMap.get("entryAct")
				+ String.format(
						"('{\"platform\":\"Android\", \"version\":\"%s\"}')",
						sdkVersion);
		this.webView.loadUrl(url);
	}

	public void naEntryManual() {
		// 判断某个函数名是否存在
		if (!jsFuncMap.containsKey("entryManualAct")) {
			return;
		}
		String jsFN = "javascript:" + (String) jsFuncMap.get("entryManualAct");
		jsFN += "()";
		this.webView.loadUrl(jsFN);
	}

	/**
	 * Passes 1 for true and 0 for false to netErrAct.
	 */
	public void naNoticeNetStatusChange(boolean status) {
		StringBuilder sb = new StringBuilder();
		sb.append("javascript:");
		String fn = (String) jsFuncMap.get("netErrAct");
		sb.append(fn);
		if (status) {
			sb.append("(1)");
		} else {
			sb.append("(0)");
		}
		this.webView.loadUrl(sb.toString());
	}

	/**
	 * The activity passes true from onStop and false from onRestart.
	 */
	public void naNoticePageStatusChange(boolean status) {
		StringBuilder sb = new StringBuilder();
		sb.append("javascript:");
		String fn = (String) jsFuncMap.get("homeBackAct");
		sb.append(fn);
		if (status) {
			sb.append("(1)");
		} else {
			sb.append("(0)");
		}
		this.webView.loadUrl(sb.toString());
	}

	/**
	 * Uses a page-level back only when the current URL is the base URL plus a single segment. With
	 * base B, B+"abc?x=1" leaves "abc", which has no slash or dot, so pageBackAct runs. B+"abc/"
	 * also qualifies because its first slash is the last character. B+"a/b", B+"page.html" and any
	 * URL outside B close the activity, as does a missing pageBackAct.
	 */
	public void naPageBack() {
		String currentUrl = this.webView.getUrl();
		boolean invokeJsPageBack = false;
		if (currentUrl != null && currentUrl.startsWith(yyBaseUrl)) {
			invokeJsPageBack = true;
			String cutYYBaseLeft = currentUrl.replace(yyBaseUrl, "");
			String[] pathSegments = cutYYBaseLeft.split("\\?");
			String cutUrlParams = pathSegments[0].trim();
			if (cutUrlParams.contains("/")
					&& cutUrlParams.indexOf("/") != cutUrlParams.length() - 1) {
				invokeJsPageBack = false;
			} else if (cutUrlParams.contains(".")) {
				invokeJsPageBack = false;
			}
		}

		if (!invokeJsPageBack) {
			this.activityAction.close();
		} else {
			if (jsFuncMap.containsKey("pageBackAct")) {
				String jsFN = "javascript:"
						+ (String) jsFuncMap.get("pageBackAct");
				jsFN += "()";
				this.webView.loadUrl(jsFN);
			} else {
				this.activityAction.close();
			}
		}
	}

	/**
	 * Reloads the URL configured in YeYingManager, or closes when none is set, then defines the
	 * page's YeYingBaseUrl global.
	 */
	public void pageBack(long param, int versionCode) {
		String url = YeYingManager.getUrl();
		if (url == null || url.trim().equals("")) {
			this.activityAction.close();
			return;
		}
		this.webView.loadUrl(url);

		String script = String.format("javascript:var YeYingBaseUrl='%s'",
				yyBaseUrl);
		this.webView.loadUrl(script);
	}

	public void selectPicture(String callback) {
		// The callback is stored before the picker opens so that naCallPicSelected can find it
		// when the result returns.
		this.jsFuncMap.put("picSelectAct", callback);
		this.activityAction.selectPic();
	}

	public void setWebView(YeYingWebView webView) {
		this.webView = webView;
	}

	/**
	 * Defines YeYingBaseUrl as a JavaScript global holding yyBaseUrl.
	 */
	public void setYYBaseUrl() {
		String script = String.format("javascript:var YeYingBaseUrl='%s'",
				yyBaseUrl);
		this.webView.loadUrl(script);
	}
}
