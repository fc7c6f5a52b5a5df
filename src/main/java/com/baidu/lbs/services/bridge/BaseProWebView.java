/*
 * Connects a web page's JS bridge to native code by routing URLs the page emits, running HTTP
 * requests for it and passing page results back to its callbacks. dispatchWebViewUrl matches the
 * URL prefix and sends websdk calls through handleWebSDKAction to the subclass's
 * receiveWebviewAction; plugin and native calls go straight to their abstract receivers.
 * changePageForResult stores one pending callback that executeOnResult answers and then clears,
 * while setPageResult writes the result on the opening side. netRequest builds an OkHttp request
 * from page JSON and replies with status 1 on success, 0 on failure or 2 when offline.
 */
package com.baidu.lbs.services.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.ConsoleMessage;

import com.baidu.lbs.commercialism.app.DuApp;
import com.baidu.lbs.comwmlib.net.callback.JsonCallback;
import com.baidu.lbs.net.http.NetInterface;
import com.baidu.lbs.waimai.woodylibrary.net.NetworkUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.apache.http.Header;
import org.apache.http.message.BasicHeader;
import org.json.JSONObject;

/**
 * WebView 业务封装
 */
public abstract class BaseProWebView extends BaseComWebView {

    /**
     * Every non-trivial method first asks PatchProxy whether a patch replaces it; if so, the call
     * is dispatched there and the body below is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Set only by dispatchBridgeReadyEvent and never cleared, so once the bridge reports ready it
     * stays true for this view.
     */
    private boolean isWebviewReady = false;

	/**
	 * Query parameter names read from a websdk URL in handleWebSDKAction.
	 */
	private static final String WEB_SDK_ACTION = "action";
	private static final String WEB_SDK_PARAMS = "params";
	private static final String WEB_SDK_CALLBACK = "callback";
    /**
     * Each suffix is appended to the bridge scheme from the bridge settings to form the prefix
     * that dispatchWebViewUrl matches.
     */
    public static final String PLUGIN_SCHEME = "://plugin";
    public static final String NATIVE_SCHEME = "://native";
    public static final String WEBSDK_SCHEME = "://websdk";
    /**
     * Holds one pending callback name: a second changePageForResult before a result arrives
     * overwrites the first, and executeOnResult resets it to empty.
     */
    private String mCallbackOnResult = "";

    public BaseProWebView(Context context) {
		this(context, null);
	}

	public BaseProWebView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public BaseProWebView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

    public boolean isWebviewReady() {
        return isWebviewReady;
    }

    /**
     * JS桥就绪后标记WebView已就绪
     */
	@Override
	public void dispatchBridgeReadyEvent() {
        isWebviewReady = true;
	}

    /**
     * 分发JS console事件
     */
	@Override
	public void dispatchConsoleMessage(ConsoleMessage consoleMessage) {
        if (PatchProxy.isSupport(new Object[]{consoleMessage}, this, changeQuickRedirect, false, 6056, new Class[]{ConsoleMessage.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{consoleMessage}, this, changeQuickRedirect, false, 6056, new Class[]{ConsoleMessage.class}, Void.TYPE);
            return;
        }
		if (!TextUtils.isEmpty(consoleMessage.message())) {
		}
	}

    /**
     * 分发JS通过URL发出的事件
     */
	@Override
	public void dispatchWebViewUrl(String url) {
        if (PatchProxy.isSupport(new Object[]{url}, this, changeQuickRedirect, false, 6057, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{url}, this, changeQuickRedirect, false, 6057, new Class[]{String.class}, Void.TYPE);
            return;
        }
		// Prefixes are tested in the order websdk, plugin, native; a URL that matches none is
		// ignored.
		String scheme = mBridgeManager.getBridgeSettings().getBridgeScheme();
		// 解析出websdk的执行命令以及动作
		if (url.startsWith(scheme + WEBSDK_SCHEME)) {
            handleWebSDKAction(url);
			return;
		}

		if (url.startsWith(scheme + PLUGIN_SCHEME)) {
			receivePluginEvent(url);
			return;
        }

		if (url.startsWith(scheme + NATIVE_SCHEME)) {
			receiveNativeEvent(url);
			return;
		}
		
	}

    /**
     * 分发JS的WebSDK事件
     */
	public void handleWebSDKAction(String url) {
        if (PatchProxy.isSupport(new Object[]{url}, this, changeQuickRedirect, false, 6058, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{url}, this, changeQuickRedirect, false, 6058, new Class[]{String.class}, Void.TYPE);
            return;
        }
        // For a URL like <scheme>://websdk?action=a&params={...}&callback=cb, action, params and
        // callback are read as decoded query values.
        Uri uri = Uri.parse(url);
        String action = uri.getQueryParameter(WEB_SDK_ACTION);
        String params = uri.getQueryParameter(WEB_SDK_PARAMS);
        String callback = uri.getQueryParameter(WEB_SDK_CALLBACK);
        JSONObject jsonParam = null;
        try {
            // If params is not a valid JSON object, the exception is caught and
            // receiveWebviewAction gets null params along with the action and callback.
            jsonParam = new JSONObject(params);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        receiveWebviewAction(action, jsonParam, callback);
    }

    /**
     * H5切换页面等待返回值的底层实现
     */
	public void changePageForResult(Context context, JSONObject params, String callback) {
        if (PatchProxy.isSupport(new Object[]{context, params, callback}, this, changeQuickRedirect, false, 6059, new Class[]{Context.class, JSONObject.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, params, callback}, this, changeQuickRedirect, false, 6059, new Class[]{Context.class, JSONObject.class, String.class}, Void.TYPE);
            return;
        }
		if (params == null) {
			return;
		}
		// The callback is stored before the URL is built, so it is kept even if openUrl cannot be
		// parsed.
		mCallbackOnResult = callback;
		String weburl = WebViewUtils.getValue(params, "openUrl");
		try {
			// Adds setResult=1 to the target, so <scheme>://native?page=a becomes
			// <scheme>://native?page=a&setResult=1. The result is routed through
			// dispatchWebViewUrl, so openUrl must carry one of the bridge prefixes or nothing
			// opens.
			String url = Uri.parse(weburl).buildUpon().appendQueryParameter("setResult", "1").build().toString();
			dispatchWebViewUrl(url);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 设置返回数据并结束页面
	 */
	public void setPageResult(Context context, JSONObject params) {
        if (PatchProxy.isSupport(new Object[]{context, params}, this, changeQuickRedirect, false, 6061, new Class[]{Context.class, JSONObject.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, params}, this, changeQuickRedirect, false, 6061, new Class[]{Context.class, JSONObject.class}, Void.TYPE);
            return;
        }
        // Only an Activity can return a result. For any other context nothing happens. With null
        // params the intent has no "result" extra, and executeOnResult then sends an empty object.
        if (context != null && context instanceof Activity) {
            Intent intent = new Intent();
            if (params != null) {
                intent.putExtra("result", params.toString());
            }
            ((Activity) context).setResult(Activity.RESULT_OK, intent);
            ((Activity) context).finish();
        }
	}
	
	/**
	 * Answers the callback stored by changePageForResult using the "result" JSON string that
	 * setPageResult puts in the intent, always with status 1. A missing intent, missing extras or
	 * missing result all send an empty JSON object.
	 */
	public void executeOnResult(Intent data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 6060, new Class[]{Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, 6060, new Class[]{Intent.class}, Void.TYPE);
            return;
        }
		try {
			if (data == null || data.getExtras() == null) {
				sendMessage(mCallbackOnResult, 1, new JSONObject());
			} else {
				String result = data.getExtras().getString("result");
				if (result != null) {
					// An unparsable result string throws here and is caught, so no message is
					// sent, but the stored callback is still cleared below.
					JSONObject jo = new JSONObject(result);
					sendMessage(mCallbackOnResult, 1, jo);
				} else {
	                sendMessage(mCallbackOnResult, 1, new JSONObject());
	            }
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		mCallbackOnResult = "";
	}
	
	
	public void netRequest(JSONObject params, final String callback) {
        if (PatchProxy.isSupport(new Object[]{params, callback}, this, changeQuickRedirect, false, 6064, new Class[]{JSONObject.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{params, callback}, this, changeQuickRedirect, false, 6064, new Class[]{JSONObject.class, String.class}, Void.TYPE);
            return;
        }
		try {
			// Connectivity is checked against the application context first. Offline, no request
			// is built and the page gets status 2.
			boolean isNetworkConntected = NetworkUtil.isNetworkConnected(DuApp.getAppContext());
			if (isNetworkConntected) {
				// The callback name is captured by the listener so the async reply reaches the JS
				// function that started this request.
				NetInterface.sendWebviewRequset(getNetRequestBuilder(params), new JsonCallback() {
				    @Override
				    public void onCallSuccess(Call call, Response response, String responseString) {
                        if (PatchProxy.isSupport(new Object[]{call, response, responseString}, this, changeQuickRedirect, false, 6054, new Class[]{Call.class, Response.class, String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{call, response, responseString}, this, changeQuickRedirect, false, 6054, new Class[]{Call.class, Response.class, String.class}, Void.TYPE);
				            return;
				        }
				        onRequestSucess(callback, response, responseString);
				    }
				    
				    @Override
				    public void onCallFailure(Call call, IOException exception) {
                        if (PatchProxy.isSupport(new Object[]{call, exception}, this, changeQuickRedirect, false, 6055, new Class[]{Call.class, IOException.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{call, exception}, this, changeQuickRedirect, false, 6055, new Class[]{Call.class, IOException.class}, Void.TYPE);
				            return;
				        }
				        onRequestFail(callback);
				    }
				    
				    @Override
				    public void onCallCancel(Call call) {
				    }
				});
			} else {
				onNoNetworkRequest(callback);
			}
		} catch (Exception e) {
		    e.printStackTrace();
		}
	}

	public void onNoNetworkRequest(String callback) {
		if (PatchProxy.isSupport(new Object[]{callback}, this, changeQuickRedirect, false, 6065, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{callback}, this, changeQuickRedirect, false, 6065, new Class[]{String.class}, Void.TYPE);
			return;
		}
		sendMessage(callback, 2, null);
	}
	
	public void onRequestSucess(String callback, Response response, String result) {
		if (PatchProxy.isSupport(new Object[]{callback, response, result}, this, changeQuickRedirect, false, 6066, new Class[]{String.class, Response.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{callback, response, result}, this, changeQuickRedirect, false, 6066, new Class[]{String.class, Response.class, String.class}, Void.TYPE);
			return;
		}
		// Status 1 carries the encoded body, status code and headers built by getResponseObject.
		sendMessage(callback, 1, getResponseObject(result, response.code(), response.headers()));
	}

	public void onRequestFail(String callback) {
		if (PatchProxy.isSupport(new Object[]{callback}, this, changeQuickRedirect, false, 6067, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{callback}, this, changeQuickRedirect, false, 6067, new Class[]{String.class}, Void.TYPE);
			return;
		}
		// Failure and no-network replies carry no data. Only the status, 0 here and 2 in
		// onNoNetworkRequest, tells the page which case occurred.
		sendMessage(callback, 0, null);
	}
	
	/**
	 * Maps page JSON (url, type, contentType, rawData, header) to an OkHttp builder. Any exception
	 * is caught and the builder built so far, possibly null, is returned.
	 */
	public Request.Builder getNetRequestBuilder(JSONObject params) {
		if (PatchProxy.isSupport(new Object[]{params}, this, changeQuickRedirect, false, 6062, new Class[]{JSONObject.class}, Request.Builder.class)) {
			return (Request.Builder) PatchProxy.accessDispatch(new Object[]{params}, this, changeQuickRedirect, false, 6062, new Class[]{JSONObject.class}, Request.Builder.class);
		}
		if (params == null) {
			return null;
		}
		Request.Builder okRequestBuilder = null;
		try {
			String url = WebViewUtils.getValue(params, "url");
			String type = WebViewUtils.getValue(params, "type");
			String contentType = WebViewUtils.getValue(params, "contentType");
			String rawData = WebViewUtils.getValue(params, "rawData");
			JSONObject h = params.optJSONObject("header");
			List<Header> headers = getHeaderData(h);
			if ("GET".equalsIgnoreCase(type)) {
				okRequestBuilder = new Request.Builder().get().url(url);
			} else {
				// Types other than GET and POST get a builder with no explicit method, which
				// OkHttp treats as GET.
				okRequestBuilder = new Request.Builder().url(url);
			}
			if (headers != null && headers.size() > 0) {
				for (Header header : headers) {
					okRequestBuilder.addHeader(header.getName(), header.getValue());
				}
				
			}
			
			// A body is attached only for POST with non-empty rawData. POST with empty rawData
			// keeps the builder's default method.
			if ("POST".equalsIgnoreCase(type)) {
				if (!TextUtils.isEmpty(contentType)) {
					okRequestBuilder.addHeader("Content-Type", contentType);
				}
				if (!TextUtils.isEmpty(rawData)) {
					// When contentType is given it is sent as an explicit header and the body has
					// no media type. Otherwise the body is marked text/plain with UTF-8.
					okRequestBuilder.post(okhttp3.RequestBody.create(TextUtils.isEmpty(contentType)
							? MediaType.parse("text/plain; charset=utf-8") : null, rawData));
				}
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		return okRequestBuilder;
	}

    public abstract void receiveWebviewAction(String action, JSONObject params, String callback);

    public abstract void receivePluginEvent(String params);

    public abstract void receiveNativeEvent(String json);

	
	/**
	 * Returns null when the page sent no header object, otherwise a list that may be empty.
	 * Entries with an empty name or value are left out.
	 */
	private List<Header> getHeaderData(JSONObject header) {
		if (PatchProxy.isSupport(new Object[]{header}, this, changeQuickRedirect, false, 6063, new Class[]{JSONObject.class}, List.class)) {
			return (List<Header>) PatchProxy.accessDispatch(new Object[]{header}, this, changeQuickRedirect, false, 6063, new Class[]{JSONObject.class}, List.class);
		}
		List<Header> headers = null;
		if (header != null) {
			String key = "";
			String value = "";
			headers = new ArrayList<Header>();
			Header headItem;
			Iterator<?> it = header.keys();
			while (it.hasNext()) {
				key = it.next().toString();
				if (!TextUtils.isEmpty(key)) {
					value = header.optString(key);
				}
				
				if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
					headItem = new BasicHeader(key, value);
					headers.add(headItem);
				}
			}
		}
		return headers;
	}
	
	
	private JSONObject getResponseObject(String responseBody, int statusCode, Headers responseHeaders) {
		if (PatchProxy.isSupport(new Object[]{responseBody, new Integer(statusCode), responseHeaders}, this, changeQuickRedirect, false, 6068, new Class[]{String.class, Integer.TYPE, Headers.class}, JSONObject.class)) {
			return (JSONObject) PatchProxy.accessDispatch(new Object[]{responseBody, new Integer(statusCode), responseHeaders}, this, changeQuickRedirect, false, 6068, new Class[]{String.class, Integer.TYPE, Headers.class}, JSONObject.class);
		}
		JSONObject resultToWeb = new JSONObject();
		try {
			// URLEncoder turns spaces into "+", so they are rewritten as %20: "a b+c" becomes
			// "a+b%2Bc", then "a%20b%2Bc".
			resultToWeb.put("responseBody", URLEncoder.encode(responseBody, "UTF-8").replace("+", "%20"));
			resultToWeb.put("statusCode", statusCode);
			if (responseHeaders != null && responseHeaders.size() > 0) {
				String headerKey;
				String headerValue;
				JSONObject responseHeadersObject = new JSONObject();
				Set<String> namesSet = responseHeaders.names();
				for (String headerNameItem : namesSet) {
					headerKey = headerNameItem;
					// OkHttp's Headers.get returns the last value for a repeated name, so only one
					// value per header name reaches the page.
					headerValue = responseHeaders.get(headerNameItem);
					if (!TextUtils.isEmpty(headerKey) && !TextUtils.isEmpty(headerValue)) {
						responseHeadersObject.put(headerKey, headerValue);
					}
				}
				// The header JSON is URL-encoded without the %20 rewrite, so spaces in it arrive
				// as "+".
				resultToWeb.put("responseHeaders", URLEncoder.encode(responseHeadersObject.toString(), "UTF-8"));
			}
		} catch (Exception e) {
		}
		// Encoding errors are swallowed, so the page may receive an object without responseBody or
		// responseHeaders.
		return resultToWeb;
	}
}
