/*
 * Connects an H5 page in a WebView to native code. At construction it enables JavaScript, DOM
 * storage and file access. When a page finishes loading, it injects a bridge script (an optional
 * asset file plus the built-in one) and assigns the scheme, base data and page data. Then it calls
 * onBridgeReady. The page calls native by loading scheme URLs, which handleBridgeUrl hands to the
 * listener. Native replies with sendMessage, using the page's callback id, or pushes events with
 * notifyListener. Every script runs on the main thread through evaluate.
 */
package com.baidu.waimai.websdk;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.ConsoleMessage;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.baidu.waimai.websdk.utils.WMBridgeUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * H5 与 native 的桥:
 * 页面通过跳转 scheme://类型?action=..&params=..&callback=.. 调用 native(由 WMWebViewClient 截获后交给
 * OnBridgeEventListener.onReceiveMessage), native 通过 sendMessage 把结果按 callback 回给页面,
 * 通过 notifyListener 向页面发事件. 页面加载完成后注入桥的 JS 和初始数据, 然后回调 onBridgeReady.
 */
public class WMBridgeManager {
    /** 页面中桥对象的名字 */
    public static final String JS_BRIDGE_NAME = "WMAppBridge";
    /** 没有找到 JS 文件时注入的桥: 提供 send / on, 以及 native 回调用的 _handleMessage / _notify */
    static final String DEFAULT_BRIDGE_JS = "(function(){if(window." + JS_BRIDGE_NAME + "&&window."
            + JS_BRIDGE_NAME + "._native)return;var cbs={},ls={},seq=0;var b={_native:true,"
            + "send:function(type,action,params,cb){var id='';if(cb){id='cb_'+(++seq);cbs[id]=cb;}"
            + "var f=document.createElement('iframe');f.style.display='none';"
            + "f.src=b.scheme+'://'+type+'?action='+encodeURIComponent(action)+'&params='"
            + "+encodeURIComponent(JSON.stringify(params||{}))+'&callback='+id;"
            + "document.documentElement.appendChild(f);setTimeout(function(){f.parentNode.removeChild(f);},0);},"
            + "on:function(ev,fn){(ls[ev]=ls[ev]||[]).push(fn);},"
            + "_handleMessage:function(m){var c=cbs[m.callbackId];if(c){delete cbs[m.callbackId];c(m.status,m.data);}},"
            + "_notify:function(m){(ls[m.event]||[]).forEach(function(fn){fn(m.data);});}};"
            + "window." + JS_BRIDGE_NAME + "=b;})();";

    private final Context mContext;
    private final WebView mWebView;
    /**
     * Mutable settings, read each time a page finishes, so changes must be made before then to
     * affect the current page.
     */
    private final BridgeSettings mBridgeSettings = new BridgeSettings();
    /**
     * Data is read at page finish in the same way as the settings.
     */
    private final BridgeBaseData mBridgeBaseData = new BridgeBaseData();
    /**
     * Main-looper handler used by evaluate to move calls made off the main thread onto the main
     * thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Only one listener; registering again replaces the previous one.
     */
    private OnBridgeEventListener mListener;

    /**
     * 页面事件的接收者
     */
    public interface OnBridgeEventListener {
        void onBridgeReady();

        void onReceiveMessage(String message);

        void onReceiveConsole(ConsoleMessage message);
    }

    /**
     * 桥的设置: 页面调用 native 时使用的 scheme, 以及 assets 中桥的 JS 文件名
     */
    public static class BridgeSettings {
        /**
         * scheme() ignores empty values, so the scheme is never empty.
         */
        private String mScheme = "wmbridge";
        /**
         * Null by default, meaning only the built-in script is injected.
         */
        private String mJSFileName;

        public BridgeSettings scheme(String scheme) {
            if (!TextUtils.isEmpty(scheme)) {
                mScheme = scheme;
            }
            return this;
        }

        public BridgeSettings JSFileName(String fileName) {
            mJSFileName = fileName;
            return this;
        }

        public String getBridgeScheme() {
            return mScheme;
        }

        public String getJSFileName() {
            return mJSFileName;
        }
    }

    /**
     * 注入页面的初始数据: 公共参数(initData)和页面数据(pageData)
     */
    public static class BridgeBaseData {
        private JSONObject mInitData = new JSONObject();
        /**
         * May stay null; it is then injected as a JavaScript null.
         */
        private String mPageData;

        public BridgeBaseData initData(JSONObject initData) {
            // A null argument becomes an empty object, so the injected baseData is at least {}.
            mInitData = initData == null ? new JSONObject() : initData;
            return this;
        }

        public BridgeBaseData pageData(String pageData) {
            mPageData = pageData;
            return this;
        }

        public JSONObject getInitData() {
            return mInitData;
        }

        public String getPageData() {
            return mPageData;
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private WMBridgeManager(Context context, WebView webView) {
        mContext = context;
        mWebView = webView;
        // A null WebView is allowed; evaluate then does nothing.
        if (webView != null) {
            WebSettings settings = webView.getSettings();
            settings.setJavaScriptEnabled(true);
            settings.setDomStorageEnabled(true);
            settings.setAllowFileAccess(true);
        }
    }

    public static WMBridgeManager getBridge(Context context, WebView webView) {
        // Each call builds a new manager that applies the WebView settings again; nothing is
        // cached.
        return new WMBridgeManager(context, webView);
    }

    public void registerOnBridgeEventListener(OnBridgeEventListener listener) {
        mListener = listener;
    }

    public BridgeSettings getBridgeSettings() {
        return mBridgeSettings;
    }

    public BridgeBaseData getBridgeBaseData() {
        return mBridgeBaseData;
    }

    public WebView getWebView() {
        return mWebView;
    }

    /**
     * url 是否是页面发给 native 的消息
     */
    public boolean isBridgeUrl(String url) {
        return url != null && url.startsWith(mBridgeSettings.getBridgeScheme() + "://");
    }

    /**
     * 页面发来的消息(scheme url), 交给监听者
     */
    public boolean handleBridgeUrl(String url) {
        // URLs with another scheme return false, so the caller handles them normally.
        if (!isBridgeUrl(url)) {
            return false;
        }
        if (mListener != null) {
            mListener.onReceiveMessage(url);
        }
        // Returns true even with no listener, so the URL is consumed and never loaded.
        return true;
    }

    void onConsoleMessage(ConsoleMessage message) {
        if (mListener != null && message != null) {
            mListener.onReceiveConsole(message);
        }
    }

    /**
     * 页面加载完成: 注入桥的 JS 和数据, 然后通知桥已就绪
     */
    void onPageFinished() {
        // The bridge script comes first; the built-in send reads b.scheme when it is called, so
        // assigning the scheme afterwards still takes effect.
        StringBuilder js = new StringBuilder(getBridgeJS());
        js.append("window.").append(JS_BRIDGE_NAME).append(".scheme=")
                .append(JSONObject.quote(mBridgeSettings.getBridgeScheme())).append(';');
        js.append("window.").append(JS_BRIDGE_NAME).append(".baseData=")
                .append(mBridgeBaseData.getInitData().toString()).append(';');
        js.append("window.").append(JS_BRIDGE_NAME).append(".pageData=")
                .append(mBridgeBaseData.getPageData() == null ? "null" : JSONObject.quote(mBridgeBaseData.getPageData()))
                .append(';');
        evaluate(js.toString());
        if (mListener != null) {
            // Called after the script has been handed to the WebView.
            mListener.onBridgeReady();
        }
    }

    private String getBridgeJS() {
        String fileName = mBridgeSettings.getJSFileName();
        String js = null;
        if (!TextUtils.isEmpty(fileName) && mContext != null) {
            // An empty or null result falls back to the built-in script alone.
            js = WMBridgeUtil.readFromAssert(fileName, mContext);
        }
        // The built-in script goes last and returns early if window.WMAppBridge._native is already
        // set, so an asset bridge that sets _native is kept. It also keeps the registered
        // callbacks when a page finishes again.
        return TextUtils.isEmpty(js) ? DEFAULT_BRIDGE_JS : js + ";" + DEFAULT_BRIDGE_JS;
    }

    /**
     * 把 callbackId 对应的结果回给页面; status: 0 失败, 1 成功, 2 无网络
     */
    public void sendMessage(String callbackId, int status, JSONObject data) {
        // The built-in send passes an empty callback id when the page gave no callback, so there
        // is nothing to reply to.
        if (TextUtils.isEmpty(callbackId)) {
            return;
        }
        JSONObject message = new JSONObject();
        try {
            message.put("callbackId", callbackId);
            message.put("status", status);
            // Null data reaches the page as null rather than a missing field.
            message.put("data", data == null ? JSONObject.NULL : data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The JSON is written as an object literal. For example, callback id cb_3 with status 1
        // and no data gives _handleMessage({"callbackId":"cb_3","status":1,"data":null}). The page
        // then deletes cb_3 and calls it once with the status and the data.
        evaluate("window." + JS_BRIDGE_NAME + "&&" + JS_BRIDGE_NAME + "._handleMessage(" + message + ");");
    }

    /**
     * 把 callbackId 对应的结果(json 文本)以成功状态回给页面
     */
    public void sendMessage(String callbackId, String jsonData) {
        if (TextUtils.isEmpty(callbackId)) {
            return;
        }
        JSONObject data = null;
        // Empty text sends null data. A JSON object is sent as parsed. Any other text, such as ok
        // or an array, is wrapped as {"result":"ok"}.
        if (!TextUtils.isEmpty(jsonData)) {
            try {
                data = new JSONObject(jsonData);
            } catch (JSONException e) {
                data = new JSONObject();
                try {
                    data.put("result", jsonData);
                } catch (JSONException ignored) {
                }
            }
        }
        // This form always replies with status 1.
        sendMessage(callbackId, 1, data);
    }

    /**
     * 向页面发送事件 eventName
     */
    public void notifyListener(String eventName, JSONObject data) {
        // Without an event name no handler could match, so nothing is sent.
        if (TextUtils.isEmpty(eventName)) {
            return;
        }
        JSONObject message = new JSONObject();
        try {
            message.put("event", eventName);
            message.put("data", data == null ? JSONObject.NULL : data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The page calls every handler registered with on(eventName), in the order they were
        // registered, with data as the argument.
        evaluate("window." + JS_BRIDGE_NAME + "&&" + JS_BRIDGE_NAME + "._notify(" + message + ");");
    }

    private void evaluate(final String js) {
        // Lets a manager built without a WebView ignore all script calls.
        if (mWebView == null) {
            return;
        }
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // evaluateJavascript exists from KITKAT on; older versions run the script as a
                // javascript: URL.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    mWebView.evaluateJavascript(js, null);
                } else {
                    mWebView.loadUrl("javascript:" + js);
                }
            }
        };
        // WebView calls must run on the main thread: they run here directly when already there,
        // otherwise they are posted.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mHandler.post(runnable);
        }
    }
}
