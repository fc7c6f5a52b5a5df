/*
 * Hosts a web page in a YeYingWebView and serves as the native side that a YeYingJsBridge drives
 * through IYeYingActivityAction. onCreate reads the page URL, base URL and title-bar settings from
 * intent extras set by YeYingManager.show. It wires the bridge, web view client, media recorder
 * and chrome client, configures settings and the picture selector, and loads the page last. Both
 * the back key and the title-bar back button go to jsBridge.naPageBack, which either closes the
 * activity or calls a page callback. Lifecycle callbacks report visibility to the page and start
 * or stop the home-key watcher.
 */
package com.baidu.yeying.kit;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.yeying.kit.eventwatch.HomeKeyWatcher;
import com.baidu.yeying.kit.eventwatch.OnHomePressedListener;

public class YeYingActivity extends Activity implements IYeYingActivityAction {
	private final static String TAG = "YeYingActivity";

	/**
	 * Built in constructPicSelector; onActivityResult uses it to turn the returned picture into
	 * Base64.
	 */
	private YeYingPicSelector picSelector;
	/**
	 * Hidden panel that selectPic makes visible so the user can pick a picture source.
	 */
	RelativeLayout picSelectorSubPannel;
	private YeYingWebView webView;
	private YeYingMediaRecorder mediaRecorder;
	/**
	 * Created in onCreate; onKeyDown, onRestart and onStop dereference it, so they depend on
	 * onCreate having completed.
	 */
	YeYingJsBridge jsBridge;
	TextView titleTextView;

	/**
	 * Started in onResume and stopped in onPause, so it only watches while the activity is in the
	 * foreground; its listener only logs.
	 */
	private HomeKeyWatcher homeKeyWatcher;

	private void configWebView() {
		// 禁用javascript:window.open()
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(false);

		webView.getSettings().setJavaScriptEnabled(true);

		webView.getSettings().setSupportZoom(false);

		webView.getSettings().setBuiltInZoomControls(false);

		webView.getSettings().setUseWideViewPort(false);

		webView.getSettings().setLoadWithOverviewMode(false);

		webView.getSettings().setAppCacheEnabled(true);

		// LOAD_DEFAULT lets cached responses be used according to their HTTP cache headers.
		webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
		// 设置是否开启 DOM storage API
		webView.getSettings().setDomStorageEnabled(true);

		// set encoding as utf-8
		webView.getSettings().setDefaultTextEncodingName("UTF-8");
	}

	private void constructPicSelector() {
		// Looked up by resource name, so any layout used here must declare a view with the id
		// selectView.
		picSelectorSubPannel = (RelativeLayout) findViewById(getResources()
				.getIdentifier("selectView", "id", getPackageName()));
		picSelector = new YeYingPicSelector(picSelectorSubPannel, this);
		picSelector.build();
	}

	@Override
	public void close() {
		this.finish();
	}

	@Override
	public ClipboardManager getClipboardManager() {
		return (ClipboardManager) this
				.getSystemService(Context.CLIPBOARD_SERVICE);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		super.onActivityResult(requestCode, resultCode, data);

		// A cancelled or failed pick leaves re empty, which the bridge reports to the page as
		// {'st':'fail'}.
		String re = "";
		if (resultCode == RESULT_OK) {
			// requestCode is passed through so the selector can tell which of its own requests
			// returned.
			re = picSelector.getBase64Pic(requestCode, data);
		}
		jsBridge.naCallPicSelected(re);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Resources are resolved by name at runtime through getIdentifier rather than through
		// compiled R constants.
		setContentView(getResources().getIdentifier("activity_yeying",
				"layout", getPackageName()));
		homeKeyWatcher = new HomeKeyWatcher(this);
		homeKeyWatcher.setOnHomePressedListener(new OnHomePressedListener() {

			@Override
			public void onHomePressed() {
				Log.d(TAG, "onHomePressed");

			}

			@Override
			public void onHomeLongPressed() {
				Log.d(TAG, "onHomeLongPressed");
			}
		});

		Intent intent = getIntent();
		String url = intent.getStringExtra("url");
		String baseUrl = intent.getStringExtra("baseUrl");

		this.webView = (YeYingWebView) findViewById(getResources()
				.getIdentifier("yy_webview", "id", getPackageName()));
		// Drops these named JavaScript interfaces so page scripts cannot call them.
		this.webView
				.removeJavascriptInterface("searchBoxJavaBridge_");
		this.webView
				.removeJavascriptInterface("accessibility");
		this.webView
				.removeJavascriptInterface("accessibilityTraversal");

		this.webView.getSettings().setSavePassword(false);
		YeYingWebViewClient webViewClient = new YeYingWebViewClient();
		// The bridge needs the web view, and the client needs the bridge and the recorder, so all
		// of them exist before setWebViewClient and before the first load.
		jsBridge = new YeYingJsBridge(webView, this, baseUrl);
		webViewClient.setJsBridge(jsBridge);
		mediaRecorder = new YeYingMediaRecorder();
		mediaRecorder.setContext(this);
		webViewClient.setMediaRecorder(mediaRecorder);
		webView.setWebViewClient(webViewClient);

		webView.setWebChromeClient(new YeYingWebChromeClient(jsBridge));

		configWebView();

		constructPicSelector();

		ImageView goback = (ImageView) findViewById(getResources()
				.getIdentifier("bar_back", "id", getPackageName()));
		goback.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				jsBridge.naPageBack();
			}
		});
		View view = (View) findViewById(getResources().getIdentifier(
				"title_bar", "id", getPackageName()));
		titleTextView = (TextView) findViewById(getResources().getIdentifier(
				"toolbar_title", "id", getPackageName()));
		String barBC = intent.getStringExtra("barBC");
		// Accepts only the seven-character #RRGGBB form. For example, "#1E90FF" is applied, while
		// "#FFF" or "#801E90FF" is ignored and the layout's background remains.
		if (barBC != null && !"".equals(barBC.trim()) && barBC.startsWith("#")
				&& barBC.length() == 7) {
			view.setBackgroundColor(Color.parseColor(barBC));
		}
		String barTitle = intent.getStringExtra("barTitle");
		if (barTitle != null && !"".equals(barTitle.trim())) {
			titleTextView.setText(barTitle);
		} else {
            // A blank or missing title falls back to a fixed default title.
            titleTextView.setText("在线客服");
        }

		// Defaults to 0 when the caller never configured a back-button drawable.
		int barBBD = intent.getIntExtra("barBBD", 0);
		goback.setImageResource(barBBD);

		// Loaded last so that the clients, settings and views are in place before the first
		// navigation.
		webView.loadUrl(url);
	}

	@Override
	protected void onDestroy() {
		if (webView != null) {
			// The web view is removed from its parent before destroy(), because a WebView should
			// be detached from the view hierarchy before it is destroyed.
			ViewGroup vg = (ViewGroup) webView.getParent();
			if (vg != null) {
				vg.removeView(webView);
			}
			webView.removeAllViews();
			webView.destroy();
		}
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first back-key event, with repeat count 0, goes to the bridge and returns true,
		// which stops the default finish. The bridge then decides whether to close. Other keys and
		// repeated back events use the default handling.
		boolean isInterrupt = true;
		if ((keyCode == KeyEvent.KEYCODE_BACK)
				&& (event.getRepeatCount() == 0)) {
			this.jsBridge.naPageBack();
		} else {
			isInterrupt = super.onKeyDown(keyCode, event);
		}
		return isInterrupt;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onPause() {
		super.onPause();
		homeKeyWatcher.stopWatch();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// Reports to the page through homeBackAct(0) that it is visible again.
		this.jsBridge.naNoticePageStatusChange(false);
	}

	@Override
	protected void onResume() {
		super.onResume();
		homeKeyWatcher.startWatch();
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onStop() {
		// Clears the web view cache, including disk files, then reports through homeBackAct(1)
		// that the page is going to the background. Both happen before super.onStop().
		webView.clearCache(true);
		this.jsBridge.naNoticePageStatusChange(true);
		super.onStop();
	}

	@Override
	public void openActivityPage(Intent intent) {
		startActivity(intent);
	}

	@Override
	public void selectPic() {
		try {
			// The view change is posted to the UI thread because the caller's thread is not
			// assumed to be the UI thread.
			this.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					picSelectorSubPannel.setVisibility(View.VISIBLE);
				}
			});
		} catch (Exception e) {
		}
	}

	@Override
	public void setHeaderBar(final int type, final String title) {
		try {
			this.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					if (titleTextView != null) {
						titleTextView.setText(title);
					}
				}
			});
		} catch (Exception e) {
		}
	}
}
