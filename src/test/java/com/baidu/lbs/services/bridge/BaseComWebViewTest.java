package com.baidu.lbs.services.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The web view container inflates its pull-to-refresh layout and bridge; a page's request to stop
 * pull-to-refresh is answered inside the page.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseComWebViewTest {

    /** The shop pages' view forwards websdk actions the same way (BaseProWebView). */
    static class PageView extends BaseComWebView {
        PageView(Activity activity) {
            super(activity);
        }

        /**
         * The returned view is what showLoadingView places in the container, which is why the
         * container then holds exactly one child.
         */
        @Override
        public View createLoadingView() {
            TextView loading = new TextView(getContext());
            loading.setText("加载中");
            return loading;
        }

        /**
         * Left empty, because neither test needs bridge-ready or console handling.
         */
        @Override
        public void dispatchBridgeReadyEvent() {
        }

        @Override
        public void dispatchConsoleMessage(ConsoleMessage consoleMessage) {
        }

        /**
         * Receives the URLs the client intercepts; only action=closePageRefresh is acted on, and
         * its callback id is passed along so the answer can name it.
         */
        @Override
        public void dispatchWebViewUrl(String url) {
            Uri uri = Uri.parse(url);
            if ("closePageRefresh".equals(uri.getQueryParameter("action"))) {
                forbidPullToRefresh(uri.getQueryParameter("callback"));
            }
        }
    }

    @Test
    public void pageRequestIsAnsweredInThePage() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PageView view = new PageView(activity);
        view.setWebSDKSetting("shopkeeper", "basebridge.min.js", new JSONObject());
        view.setLoadUrl("http://127.0.0.1:9/page.html");
        WebView webView = view.mWebView;
        assertNotNull(webView);
        WebViewClient client = shadowOf(webView).getWebViewClient();
        // Confirms that setLoadUrl handed the URL to the web view; nothing beyond the recorded URL
        // is checked.
        assertEquals("http://127.0.0.1:9/page.html", shadowOf(webView).getLastLoadedUrl());

        // true means the client consumed the URL instead of letting the web view navigate to it.
        assertTrue(client.shouldOverrideUrlLoading(webView, "shopkeeper://websdk?action=closePageRefresh&params=%7B%7D&callback=cb_3"));
        String js = shadowOf(webView).getLastEvaluatedJavascript();
        // The answer is the JSON between "_handleMessage(", which is 15 characters long and hence
        // the +15, and the last closing parenthesis.
        JSONObject answer = new JSONObject(js.substring(js.indexOf("_handleMessage(") + 15, js.lastIndexOf(')')));
        assertEquals("cb_3", answer.getString("callbackId"));
        assertEquals(1, answer.getInt("status"));
        // After the page asks to stop pull-to-refresh, the web view no longer allows pulling down.
        assertFalse(view.mWebView.canPullDown());
    }

    @Test
    public void loadingViewCoversThePageUntilHidden() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PageView view = new PageView(activity);
        view.showLoadingView();
        // Showing the loader makes the container visible with the single view createLoadingView
        // returned; hiding it sets the container to GONE.
        assertEquals(View.VISIBLE, view.getViewContainerLl().getVisibility());
        assertEquals(1, view.getViewContainerLl().getChildCount());
        view.hideLoadingView();
        assertEquals(View.GONE, view.getViewContainerLl().getVisibility());
    }
}
