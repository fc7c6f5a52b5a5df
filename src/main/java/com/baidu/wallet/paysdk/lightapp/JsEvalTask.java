/*
 * Runnable that calls the callback's success function in its WebView, passing the argument text
 * verbatim as the argument list.
 */
package com.baidu.wallet.paysdk.lightapp;

import android.os.Build;
import android.text.TextUtils;

public class JsEvalTask implements Runnable {
    /* 绑定父类 */
    final JsBridgeCallback bridge;
    /* 参数内容 */
    final String argument;

    JsEvalTask(JsBridgeCallback bridge, String argument) {
        this.bridge = bridge;
        this.argument = argument;
    }

    @Override
    public void run() {
        String js = bridge.successFunction;
        // For function cb and argument "ok" in quotes, the script becomes cb("ok"). An empty or
        // null argument gives cb().
        if (!TextUtils.isEmpty(argument))
            js = js + "(" + argument + ")";
        else
            js = js + "()";
        try {
            // evaluateJavascript exists only from API 19, so older devices load the script as a
            // javascript: URL. Thrown errors are ignored.
            if (Build.VERSION.SDK_INT >= 19) {
                bridge.webView.evaluateJavascript(js, null);
            } else {
                bridge.webView.loadUrl("javascript:" + js);
            }
        } catch (Throwable thr) {
        }
    }
}
