/*
 * Opens the URL from the url intent extra in a WebView with JavaScript, DOM storage and app cache
 * enabled. The title bar shows the title extra and has a back arrow. Before the page loads, the
 * HTTP client's stored cookies are copied for that URL so the page shares the app's session.
 */
package com.baidu.lbs.commercialism.base;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.baidu.lbs.commercialism.BaseActivity;
import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.net.http.NetEngine;
import com.baidu.lbs.util.StringUtil;
import com.baidu.lbs.widget.TitleTopView;

public class WebviewActivity extends BaseActivity {

    private String title;
    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);

        Intent intent = getIntent();
        if (null != intent) {
            title = intent.getStringExtra("title");
            url = intent.getStringExtra("url");
        }

        TitleTopView titleView = (TitleTopView) findViewById(R.id.title_top);
        titleView.setTitle(title);
        titleView.setLeftImageRes(R.drawable.com_btn_back);
        titleView.setOnLeftClickListener(new WebviewBackClickListener(this));
        WebView webView = (WebView) findViewById(R.id.web_view);
        WebSettings settings = webView.getSettings();
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptEnabled(true);
        settings.setAppCacheEnabled(true);
        webView.setWebViewClient(new WebviewClient(this));
        // With no url extra nothing is loaded and the view stays blank. The title is also null
        // when its extra is missing.
        if (!StringUtil.isEmpty((CharSequence) url)) {
            // hand the session cookies to the web view before loading
            NetEngine.setCookies(NetEngine.getClient().getCookieStore().getCookies(), url);
            webView.loadUrl(url);
        }
    }
}
