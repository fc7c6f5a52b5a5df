/*
 * Shows a titled web page inside the app. onCreate sets up a title bar with a back arrow,
 * configures the WebView, reads the title and URL from the launching intent's extras and loads the
 * URL. The WebView's onPause, onResume and destroy are tied to the activity's lifecycle. Each of
 * those calls catches and prints any exception instead of letting it propagate.
 */
package com.baidu.lbs.commercialism.about;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.baidu.lbs.commercialism.BaseActivity;
import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.widget.TitleTopView;

public class HelperActivity extends BaseActivity {
    private TitleTopView titleView;
    private WebView webView;
    /**
     * Stays empty when there is no webview_url extra, and in that case nothing is loaded.
     */
    private String url = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_helper);

        titleView = (TitleTopView) findViewById(R.id.help_title_top);
        titleView.setLeftImageRes(R.drawable.com_btn_back);
        titleView.setOnLeftClickListener(new BackClickListener(this));

        webView = (WebView) findViewById(R.id.help_video_webview);

        // The settings must be applied before loadUrl further down, so that the first page load
        // already uses them.
        initWebView();

        String titleText = "";

        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                titleText = bundle.getString("title_text", "");
                url = bundle.getString("webview_url", "");
            }
        }

        // A missing or empty title_text extra falls back to the about_helper string resource.
        if (TextUtils.isEmpty(titleText)) {
            titleText = getResources().getString(R.string.about_helper);
        }

        titleView.setTitle(titleText);

        if (webView != null && !TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            webView.destroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Enables JavaScript, DOM storage, app cache, file access and a wide viewport, and turns off
     * saved form data. Page navigation and chrome events go to the Helper client classes, which
     * are given this activity.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        WebSettings webSettings = webView.getSettings();
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setSaveFormData(false);
        webSettings.setAllowFileAccess(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setUseWideViewPort(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAppCacheEnabled(true);
        webView.setWebViewClient(new HelperWebViewClient(this));
        webView.setWebChromeClient(new HelperChromeClient(this));
    }

    @Override
    protected void onPause() {
        super.onPause();
        try {
            webView.onPause();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            webView.onResume();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
