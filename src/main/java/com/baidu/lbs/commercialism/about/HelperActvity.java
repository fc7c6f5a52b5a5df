/*
 * Shows a help page. The title and a URL come from the intent extras, and the title falls back to
 * the help string when it is missing or empty. The URL is loaded into the WebView only when it is
 * present.
 */
package com.baidu.lbs.commercialism.about;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.widget.ImageView;

import com.baidu.lbs.commercialism.BaseActivity;
import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.widget.TitleTopView;
import com.baidu.mobstat.StatService;

/**
 * 帮助页面
 */
public class HelperActvity extends BaseActivity {
	private static final String className = HelperActvity.class.getName();
	
	private ImageView backButton;
	// Top Title
	private TitleTopView titleBar;
	
	private WebView webView;
	private String url = "";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_helper);
		
		backButton = (ImageView) findViewById(R.id.btn_back);
		titleBar = (TitleTopView) findViewById(R.id.common_titlebar_topview);
		webView = (WebView) findViewById(R.id.common_webview);
		
		// back button click
		backButton.setOnClickListener(new HelperBackListener(this));
		
		String title = "";
		
		// get temp data
		Intent intent = getIntent();
		if (intent != null) {
			Bundle bundle = intent.getExtras();
			if (bundle != null) {
				// Missing keys give empty strings, so a null intent or bundle leads to the same
				// defaults.
				title = bundle.getString("title_text", "");
				url = bundle.getString("webview_url", "");
			}
		}
		
		if (TextUtils.isEmpty(title)) {
			// 使用默认值
		    title = getResources().getString(R.string.about_helper);;
		}
		titleBar.setTitle(title);
		
		// With an empty URL the WebView stays blank.
		if (webView != null && !TextUtils.isEmpty(url)) {
			// 加载URL
			webView.loadUrl(url);
		}
	}

	@Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Page visits are reported to the statistics SDK on pause and resume.
        StatService.onPause(this);
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        StatService.onResume(this);
    }
}
