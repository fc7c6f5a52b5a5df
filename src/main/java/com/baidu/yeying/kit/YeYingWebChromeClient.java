/*
 * Keeps the default WebView chrome behaviour except for console messages: on API 18 and below, a
 * console message containing na.goBack is treated as a back request and sent to the bridge's
 * pageBack. Alerts and prompts go straight to the superclass.
 */
package com.baidu.yeying.kit;

import android.os.Build;
import android.webkit.ConsoleMessage;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public class YeYingWebChromeClient extends WebChromeClient {
	private YeYingJsBridge jsBridge = null;

	public YeYingWebChromeClient() {
		super();
	}

	public YeYingWebChromeClient(YeYingJsBridge jsBridge) {
		this.jsBridge = jsBridge;
	}

	public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
		String msg = consoleMessage.message();
		// jsBridge is null when the no-argument constructor is used, so the back request is then
		// ignored.
		if (jsBridge != null && Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN_MR2 && msg.contains("na.goBack")) {
			jsBridge.pageBack(0, 0);
		}
		return super.onConsoleMessage(consoleMessage);
	}

	@Override
	public boolean onJsAlert(WebView view, String url, String message,
			JsResult result) {
		return super.onJsAlert(view, url, message, result);
	}

	@Override
	public boolean onJsPrompt(WebView view, String url, String message,
			String defaultValue, JsPromptResult result) {
		return super.onJsPrompt(view, url, message, defaultValue, result);
	}

	public void onSelectionStart(WebView view) {
	}
}
