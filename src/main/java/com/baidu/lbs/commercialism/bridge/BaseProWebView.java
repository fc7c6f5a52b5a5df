/*
 * Routes URLs raised by the bridged web view to handlers by prefix, and runs network requests that
 * the page asks for. dispatchWebViewUrl checks each URL against the bridge scheme from the bridge
 * settings joined with one of three suffixes. Websdk URLs are split into action, params and
 * callback query parameters and then passed to the subclass's receiveWebviewAction. netRequest
 * builds an OkHttp request from a JSON description and reports no network, failure or success back
 * through sendMessage under the page's callback name. changePageForResult stores a callback that
 * executeOnResult later uses once and then clears, so the two must run in that order.
 */
package com.baidu.lbs.commercialism.bridge;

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
 * JsBridge逻辑基类
 * */
public abstract class BaseProWebView extends BaseComWebView {
    public static final String PLUGIN_SCHEME = "://plugin";
    public static final String WEBSDK_SCHEME = "://websdk";
    public static final String NATIVE_SCHEME = "://native";

    /**
     * Names of the query parameters that handleWebSDKAction reads from a websdk URL.
     */
    private static final String WEB_SDK_PARAMS = "params";
    private static final String WEB_SDK_CALLBACK = "callback";
    private static final String WEB_SDK_ACTION = "action";
    /**
     * Set to true only by dispatchBridgeReadyEvent, and never set back to false in this class.
     */
    private boolean isWebviewReady = false;
    /**
     * Holds the page callback between changePageForResult and executeOnResult; it is empty when no
     * result is pending.
     */
    private String mCallbackOnResult = "";

    public BaseProWebView(Context context) {
        this(context, null);
    }

    public BaseProWebView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseProWebView(Context context, AttributeSet attrs,
                          int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void dispatchConsoleMessage(ConsoleMessage cm) {
        if (TextUtils.isEmpty(cm.message())) {
        }
    }

    @Override
    protected void dispatchBridgeReadyEvent() {
        isWebviewReady = true;
    }

    @Override
    protected void dispatchWebViewUrl(String url) {
        String scheme = mBridgeManager.getBridgeSettings().getBridgeScheme();
        // The first prefix that matches wins, and URLs that match none of the three are ignored.
        if (url.startsWith(scheme + WEBSDK_SCHEME)) {
            handleWebSDKAction(url);
        } else if (url.startsWith(scheme + PLUGIN_SCHEME)) {
            receivePluginEvent(url);
        } else if (url.startsWith(scheme + NATIVE_SCHEME)) {
            receiveNativeEvent(url);
        }
    }

    /**
     * Returns params as a JSON string in the "result" extra with RESULT_OK and finishes the
     * activity. A context that is not an Activity does nothing, and null params still finish the
     * activity with an empty intent.
     */
    public void setPageResult(Context context, JSONObject params) {
        if (context != null && context instanceof Activity) {
            Intent result = new Intent();
            if (params != null) {
                result.putExtra("result", params.toString());
            }
            ((Activity) context).setResult(Activity.RESULT_OK, result);
            ((Activity) context).finish();
        }
    }

    public void changePageForResult(Context context, JSONObject params, String callbackEvent) {
        // With null params, nothing is opened and the callback is not stored.
        if (params != null) {
            mCallbackOnResult = callbackEvent;
            String url = WebViewUtils.getValue(params, "openUrl");
            try {
                Uri uri = Uri.parse(url);
                uri = uri.buildUpon().appendQueryParameter("setResult", "1").build();
                dispatchWebViewUrl(uri.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void executeOnResult(final Intent intent) {
        try {
            // A missing intent, missing extras or missing "result" all report success with an
            // empty object. A "result" that is not valid JSON throws, is caught, and sends
            // nothing.
            if (intent != null && intent.getExtras() != null) {
                String resultStr = intent.getExtras().getString("result");
                if (resultStr != null) {
                    JSONObject result = new JSONObject(resultStr);
                    sendMessage(mCallbackOnResult, JS_MESSAGE_SUCESS, result);
                } else {
                    sendMessage(mCallbackOnResult, JS_MESSAGE_SUCESS, new JSONObject());
                }
            } else {
                sendMessage(mCallbackOnResult, JS_MESSAGE_SUCESS, new JSONObject());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Cleared on every path, so a second result cannot reach the same callback.
        mCallbackOnResult = "";
    }

    /**
     * 处理原生事件
     *
     * @param url 路由的地址
     */
    protected abstract void receiveNativeEvent(String url);

    protected abstract void receivePluginEvent(String url);

    protected abstract void receiveWebviewAction(String action, JSONObject params,
                                                 String callback);


    /**
     * Returns null for a null object. Otherwise it returns a list that drops any key or value that
     * is empty.
     */
    private List<Header> getHeaderData(JSONObject headerJson) {
        List<Header> headers = null;
        if (headerJson != null) {
            headers = new ArrayList<Header>();
            String key;
            String value = "";
            Iterator<?> iterator = headerJson.keys();
            while (iterator.hasNext()) {
                key = iterator.next().toString();
                if (!TextUtils.isEmpty(key)) {
                    value = headerJson.optString(key);
                }
                if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                    headers.add(new BasicHeader(key, value));
                }
            }
        }
        return headers;
    }

    /**
     * 中介者的网络请求
     *
     * @param params   请求参数
     * @param callback 回调方法
     */
    public void netRequest(final JSONObject params, final String callback) {
        try {
            // Connectivity is checked first, so no request is built when the device is offline.
            // Exceptions while building or sending are caught and printed.
            if (!NetworkUtil.isNetworkConnected(DuApp.getAppContext())) {
                onNoNetworkRequest(callback);
            } else {
                Request.Builder builder = getNetRequestBuilder(params);
                NetInterface.sendWebviewRequset(builder, new JsonCallback() {

                    @Override
                    public void onCallFailure(Call call, IOException err) {
                        onRequestFail(callback);
                    }

                    @Override
                    public void onCallSuccess(Call call, Response response, String msg) {
                        onRequestSucess(callback, response, msg);
                    }

                    // A cancelled call sends nothing back to the page.
                    @Override
                    public void onCallCancel(Call call) {
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void onNoNetworkRequest(String callback) {
        sendMessage(callback, JS_NO_NETWORK, null);
    }

    protected void onRequestFail(String callback) {
        sendMessage(callback, JS_MESSAGE_FAIL, null);
    }

    protected void onRequestSucess(String callback, Response response, String msg) {
        // Sends the body, status code and headers in the form produced by getResponseObject.
        sendMessage(callback, JS_MESSAGE_SUCESS,
                getResponseObject(msg, response.code(), response.headers()));
    }

    protected Request.Builder getNetRequestBuilder(final JSONObject params) {
        Request.Builder builder = null;
        if (params != null) {
            try {
                String url = WebViewUtils.getValue(params, "url");
                String type = WebViewUtils.getValue(params, "type");
                String contentType = WebViewUtils.getValue(params, "contentType");
                String rawData = WebViewUtils.getValue(params, "rawData");
                List<Header> headers = getHeaderData(params.optJSONObject("header"));
                // OkHttp's builder defaults to GET, so any type other than POST-with-rawData is
                // sent without a body.
                if ("GET".equalsIgnoreCase(type)) {
                    builder = new Request.Builder().get().url(url);
                } else {
                    builder = new Request.Builder().url(url);
                }
                if (headers != null && headers.size() > 0) {
                    for (Header header : headers) {
                        builder.addHeader(header.getName(), header.getValue());
                    }
                }
                // A given contentType goes out as a header. The body gets text/plain UTF-8 only
                // when contentType is empty; otherwise the body has no media type of its own. POST
                // without rawData adds no body.
                if ("POST".equalsIgnoreCase(type)) {
                    if (!TextUtils.isEmpty(contentType)) {
                        builder.addHeader("Content-Type", contentType);
                    }
                    if (!TextUtils.isEmpty(rawData)) {
                        builder.post(RequestBody.create(TextUtils.isEmpty(contentType)
                                        ? MediaType.parse("text/plain; charset=utf-8") : null,
                                rawData));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return builder;
    }

    /**
     * A missing or unparseable params value leaves paramJson null. The action and callback are
     * still passed on.
     */
    protected void handleWebSDKAction(String url) {
        Uri uri = Uri.parse(url);
        String action = uri.getQueryParameter(WEB_SDK_ACTION);
        String params = uri.getQueryParameter(WEB_SDK_PARAMS);
        String callback = uri.getQueryParameter(WEB_SDK_CALLBACK);
        JSONObject paramJson = null;
        try {
            paramJson = new JSONObject(params);
        } catch (Exception e) {
            e.printStackTrace();
        }
        receiveWebviewAction(action, paramJson, callback);
    }

    public boolean isWebviewReady() {
        return isWebviewReady;
    }

    /**
     * Builds the JSON sent back on success. Any exception is swallowed, so the object may come
     * back with only some of its fields.
     */
    private JSONObject getResponseObject(String responseBody, int stateCode,
                                         Headers headers) {
        JSONObject response = new JSONObject();
        try {
            // URL-encodes the body and turns "+" into "%20", so "a b" becomes "a+b" and then
            // "a%20b".
            response.put("responseBody", URLEncoder.encode(responseBody, "UTF-8").replace("+", "%20"));
            response.put("statusCode", stateCode);
            if (headers != null || headers.size() > 0) {
                JSONObject headerJson = new JSONObject();
                Set<String> keys = headers.names();
                String value;
                for (String key : keys) {
                    // For a repeated header name, OkHttp's get returns the last value only. Empty
                    // names or values are skipped.
                    value = headers.get(key);
                    if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                        headerJson.put(key, value);
                    }
                }
                // The header JSON is URL-encoded without the "+" replacement, so spaces in it
                // appear as "+".
                response.put("responseHeaders",
                        URLEncoder.encode(headerJson.toString(), "UTF-8"));
            }
        } catch (Exception e) {
        }
        return response;
    }

}
