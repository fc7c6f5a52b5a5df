/*
 * Hands each URL the page tries to load to the bridge manager first, falling back to default
 * WebView handling only when the manager is null or declines it, and notifies the manager once a
 * page finishes loading.
 */
package com.baidu.waimai.websdk;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 截获页面发给 native 的 scheme url, 页面加载完成后注入桥
 */
public class WMWebViewClient extends WebViewClient {
    protected final WMBridgeManager mBridgeManager;

    public WMWebViewClient(WMBridgeManager bridgeManager) {
        mBridgeManager = bridgeManager;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning true keeps the WebView from loading a URL the manager claimed.
        if (mBridgeManager != null && mBridgeManager.handleBridgeUrl(url)) {
            return true;
        }
        return super.shouldOverrideUrlLoading(view, url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (mBridgeManager != null) {
            mBridgeManager.onPageFinished();
        }
    }
}
