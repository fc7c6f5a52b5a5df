/*
 * Forwards the page's console output to the bridge and takes bridge calls sent through prompt(). A
 * prompt whose text is a bridge URL is answered with an empty string and handled without a dialog.
 * Any other prompt falls through to the default behaviour.
 */
package com.baidu.waimai.websdk;

import android.webkit.ConsoleMessage;
import android.webkit.JsPromptResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * 把页面的 console 输出交给桥; 页面也可以用 prompt("scheme://...") 调用 native
 */
public class WMWebChromeClient extends WebChromeClient {
    protected final WMBridgeManager mBridgeManager;

    public WMWebChromeClient(WMBridgeManager bridgeManager) {
        mBridgeManager = bridgeManager;
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        if (mBridgeManager != null) {
            mBridgeManager.onConsoleMessage(consoleMessage);
        }
        // The message still goes to the default handling after being forwarded.
        return super.onConsoleMessage(consoleMessage);
    }

    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        if (mBridgeManager != null && mBridgeManager.handleBridgeUrl(message)) {
            // Confirming with an empty string makes prompt() return at once without showing a
            // dialog.
            result.confirm("");
            return true;
        }
        // Prompts that are not bridge URLs, or arrive when there is no bridge manager, get the
        // default dialog.
        return super.onJsPrompt(view, url, message, defaultValue, result);
    }
}
