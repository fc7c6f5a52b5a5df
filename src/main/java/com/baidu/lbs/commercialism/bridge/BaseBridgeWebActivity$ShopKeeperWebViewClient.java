/*
 * Routes navigation for the activity's web view. URLs that start with the bridge scheme go to the
 * bridge SDK's own handling. Every other URL goes to JumpByUrlManager, and its result decides
 * whether the web view loads the URL itself.
 */
package com.baidu.lbs.commercialism.bridge;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;

import com.baidu.waimai.websdk.WMBridgeManager;
import com.baidu.waimai.websdk.WMWebViewClient;

class BaseBridgeWebActivity$ShopKeeperWebViewClient extends WMWebViewClient {

    final BaseBridgeWebActivity activity;

    public BaseBridgeWebActivity$ShopKeeperWebViewClient(BaseBridgeWebActivity baseBridgeWebActivity, WMBridgeManager wMBridgeManager) {
        super(wMBridgeManager);
        activity = baseBridgeWebActivity;
    }

    public void onReceivedSslError(WebView webview, SslErrorHandler sslerrorhandler, SslError sslerror) {
        // Cancels the load on any SSL error instead of proceeding.
        sslerrorhandler.cancel();
    }

    public boolean shouldOverrideUrlLoading(WebView webview, String url) {
        if (url.startsWith(mBridgeManager.getBridgeSettings().getBridgeScheme())) {
            return super.shouldOverrideUrlLoading(webview, url);
        } else {
            boolean flag = JumpByUrlManager.jumpByUrl(url, activity.mWebView);
            return flag;
        }
    }
}
