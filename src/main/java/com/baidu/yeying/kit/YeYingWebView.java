package com.baidu.yeying.kit;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * 客服页面的 WebView(布局 activity_yeying 中的 yy_webview); 页面通过 yeyingna:// 链接与
 * YeYingJsBridge 交互
 */
public class YeYingWebView extends WebView {

	public YeYingWebView(Context context) {
		super(context);
	}

	public YeYingWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public YeYingWebView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
}
