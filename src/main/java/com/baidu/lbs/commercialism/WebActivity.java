/*
 * Shows one web page inside the app: onCreate reads the title and URL extras from the launching
 * intent, puts the title and a back icon into the top bar, and loads the URL into the embedded
 * WebView.
 */
package com.baidu.lbs.commercialism;

import com.baidu.lbs.commercialism.R;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.baidu.lbs.widget.TitleTopView;

public class WebActivity extends BaseActivity{

    private String title = "", url = "";
    private TitleTopView titleView;
    private WebView webView;
    
    /**
     * Click listener for the top bar's left back icon, built with this activity.
     */
    private View.OnClickListener backListener = new WebBackListener(this);
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        Intent intent = getIntent();
        this.title = intent.getStringExtra("key_title");
        this.url = intent.getStringExtra("key_url");
        
        this.titleView = (TitleTopView) findViewById(R.id.title_top);
        titleView.setTitle(this.title);
        titleView.setLeftImageRes(R.drawable.com_btn_back);
        titleView.setOnLeftClickListener(backListener);
        this.webView = (WebView) findViewById(R.id.web_view);
        
        // Setting a plain WebViewClient makes links clicked in the page open inside this WebView
        // instead of in an external browser.
        webView.setWebViewClient(new WebViewClient());
        
        webView.loadUrl(this.url);
    }
}
