/*
 * Shows a URL in a WebView that fills the whole activity. show packs url and title into the launch
 * intent; onCreate reads them back, sets the title only when it is non-empty, and loads only when
 * a URL is present, leaving a blank page otherwise.
 */
package com.baidu.waimai.pass.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 通行证的网页界面（用户协议等）：标题为传入的文字，页面在本界面内打开
 */
public class PassWebviewActivity extends Activity {

    private static final String EXTRA_URL = "url";
    private static final String EXTRA_TITLE = "title";

    /**
     * Starts from the given activity's context, so the caller must pass a live Activity.
     */
    public static void show(Activity activity, String url, String title) {
        Intent intent = new Intent(activity, PassWebviewActivity.class);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_TITLE, title);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra(EXTRA_TITLE);
        if (!TextUtils.isEmpty(title)) {
            setTitle(title);
        }
        WebView webView = new WebView(this);
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        String url = getIntent().getStringExtra(EXTRA_URL);
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }
}
