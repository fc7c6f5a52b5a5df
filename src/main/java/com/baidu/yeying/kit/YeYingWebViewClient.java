/*
 * Routes navigations with the yeyingna scheme to native handlers, picking the action from the URL
 * prefix and reading its query parameters; other schemes get default loading. Handled URLs return
 * true so the WebView does not load them. jsBridge and mediaRecorder must be set before pages
 * load, since onPageStarted and the recording routes use them directly.
 */
package com.baidu.yeying.kit;

import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.Map;

import org.json.JSONException;

public class YeYingWebViewClient extends WebViewClient {
	private YeYingJsBridge jsBridge = null;
	private YeYingMediaRecorder mediaRecorder;

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		super.onPageStarted(view, url, favicon);
		// Runs on every page start, so setJsBridge must come before the first load.
		jsBridge.setYYBaseUrl();
	}

	@Override
	public void onReceivedError(WebView view, int errorCode,
			String description, String failingUrl) {
		super.onReceivedError(view, errorCode, description, failingUrl);
	}

	public void setJsBridge(YeYingJsBridge jsBridge) {
		this.jsBridge = jsBridge;
	}

	public void setMediaRecorder(YeYingMediaRecorder mediaRecorder) {
		this.mediaRecorder = mediaRecorder;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		Uri uri = Uri.parse(url);

		if (!"yeyingna".equals(uri.getScheme()))
			return super.shouldOverrideUrlLoading(view, url);
		try {

			if (url.startsWith("yeyingna://init?")) {
				String actions = uri.getQueryParameter("actions");
				jsBridge.init(actions);
			} else if (url.startsWith("yeyingna://manual?")) {
				String status = uri.getQueryParameter("status");
				String title = uri.getQueryParameter("title");
				// A missing or non-numeric status throws NumberFormatException, caught below, and
				// the URL falls back to default handling.
				jsBridge.manual(Integer.parseInt(status), title);
			} else if (url.startsWith("yeyingna://goUrl?")) {
				String goToUrl = uri.getQueryParameter("url");
				jsBridge.goUrl(goToUrl);
			} else if (url.startsWith("yeyingna://pageBack?")) {
				jsBridge.pageBack(0, 0);
			} else if (url.startsWith("yeyingna://selectPicture?")) {
				String params = uri.getQueryParameter("picSelectAct");
				jsBridge.selectPicture(params);
			} else if (url.startsWith("yeyingna://copyText?")) {
				String params = uri.getQueryParameter("text");
				String result = jsBridge.copyText(params);
				jsBridge.naCopyTextComplete(result);
			} else if (url.startsWith("yeyingna://log?")) {
				String params = uri.getQueryParameter("jsLog");
				jsBridge.log(params);
			} else if (url.startsWith("yeyingna://startRecord?")) {
				// The recorder reports results through its own bridge reference, so it is filled
				// in on first use.
				if (mediaRecorder.getJsBridge() == null) {
					mediaRecorder.setJsBridge(jsBridge);
				}
				mediaRecorder.startRecord();

			} else if (url.startsWith("yeyingna://stopRecord?")) {
				Map<String, String> params = mediaRecorder.stopRecord();
				// An empty map means no permission, no active recorder or a failed read, and
				// nothing is sent to the page.
				if(params!=null&&params.size()>0)
				jsBridge.naCallRecognizeAudio(params);

			} else if (url.startsWith("yeyingna://checkRecordPermission?")) {
				boolean permission = mediaRecorder.hasRecordPermission();
				jsBridge.naCheckRecordPermission(permission);

			} else {
				return super.shouldOverrideUrlLoading(view, url);
			}
			return true;
		} catch (JSONException e) {
			return super.shouldOverrideUrlLoading(view, url);
		} catch (NumberFormatException e) {
			return super.shouldOverrideUrlLoading(view, url);
		}
	}

}
