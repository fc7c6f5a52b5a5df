/*
 * setUp gets a bridge for a fresh WebView, sets its scheme to shopkeeper, and registers a
 * listener. The listener records each message and answers it at once through sendMessage, using
 * the url's callback id, status 1 and the echoed action. A WMWebViewClient wraps the bridge and is
 * the WebView's client, so tests call its shouldOverrideUrlLoading and onPageFinished directly, as
 * the WebView would. Results are read from the last JavaScript the shadowed WebView evaluated.
 */
package com.baidu.waimai.websdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.webkit.ConsoleMessage;
import android.webkit.WebView;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * A page calls native by loading scheme://...; the bridge hands the url to its listener, and the
 * listener's answer goes back into the page as JavaScript.
 */
@RunWith(RobolectricTestRunner.class)
public class WMBridgeManagerTest {
    private WebView mWebView;
    private WMBridgeManager mBridge;
    private WMWebViewClient mClient;
    /**
     * Messages the listener received, in arrival order.
     */
    private final List<String> mMessages = new ArrayList<>();
    /**
     * Counts onBridgeReady calls; after one finished page it must be exactly one.
     */
    private int mReady;

    @Before
    public void setUp() {
        mWebView = new WebView(RuntimeEnvironment.getApplication());
        mBridge = WMBridgeManager.getBridge(RuntimeEnvironment.getApplication(), mWebView);
        mBridge.getBridgeSettings().scheme("shopkeeper").JSFileName("basebridge.min.js");
        mBridge.registerOnBridgeEventListener(new WMBridgeManager.OnBridgeEventListener() {
            @Override
            public void onBridgeReady() {
                mReady++;
            }

            @Override
            public void onReceiveMessage(String message) {
                mMessages.add(message);
                // the native side answers the page's callback, as BaseProWebView does
                Uri uri = Uri.parse(message);
                try {
                    JSONObject data = new JSONObject().put("action", uri.getQueryParameter("action"));
                    // Echoing the action lets the test tie the answer to this call. Any exception
                    // becomes a test failure through the AssertionError.
                    mBridge.sendMessage(uri.getQueryParameter("callback"), 1, data);
                } catch (Exception e) {
                    throw new AssertionError(e);
                }
            }

            @Override
            public void onReceiveConsole(ConsoleMessage message) {
            }
        });
        mClient = new WMWebViewClient(mBridge);
        mWebView.setWebViewClient(mClient);
    }

    @Test
    public void pageCallReachesNativeAndAnswerComesBack() throws Exception {
        String call = "shopkeeper://websdk?action=getNetwork&params=%7B%7D&callback=cb_1";
        // A true result means the client took the url itself instead of letting the WebView
        // navigate to it.
        assertTrue(mClient.shouldOverrideUrlLoading(mWebView, call));
        assertEquals(1, mMessages.size());
        assertEquals(call, mMessages.get(0));
        String js = shadowOf(mWebView).getLastEvaluatedJavascript();
        assertTrue(js, js.startsWith("window.WMAppBridge&&WMAppBridge._handleMessage("));
        // Everything between the first '(' and the last ')' is parsed as the answer: an object
        // holding callbackId cb_1, status 1 and data with action getNetwork.
        JSONObject answer = new JSONObject(js.substring(js.indexOf('(') + 1, js.lastIndexOf(')')));
        assertEquals("cb_1", answer.getString("callbackId"));
        assertEquals(1, answer.getInt("status"));
        assertEquals("getNetwork", answer.getJSONObject("data").getString("action"));
    }

    @Test
    public void finishedPageGetsBridgeAndDataThenReady() throws Exception {
        // Base data set before the page finishes is written into the injected script as
        // window.WMAppBridge.baseData.
        mBridge.getBridgeBaseData().initData(new JSONObject().put("from", "android")).pageData("{\"id\":3}");
        // onPageFinished injects the bridge script and then signals ready once.
        mClient.onPageFinished(mWebView, "https://shop.example/page.html");
        String js = shadowOf(mWebView).getLastEvaluatedJavascript();
        assertTrue(js.contains("window.WMAppBridge=b;"));
        assertTrue(js.contains("window.WMAppBridge.scheme=\"shopkeeper\";"));
        assertTrue(js.contains("window.WMAppBridge.baseData={\"from\":\"android\"};"));
        assertEquals(1, mReady);
    }

    @Test
    public void otherUrlsStayWithTheWebView() {
        // An https url does not use the shopkeeper scheme, so the client returns false and the
        // listener receives nothing.
        assertFalse(mClient.shouldOverrideUrlLoading(mWebView, "https://shop.example/next.html"));
        assertTrue(mMessages.isEmpty());
    }

    @Test
    public void eventsAndEmptyCallbacks() throws Exception {
        mBridge.notifyListener("onPageRefresh", null);
        String js = shadowOf(mWebView).getLastEvaluatedJavascript();
        // Null data is written as JSON null inside the notify call.
        assertTrue(js, js.contains("_notify({\"event\":\"onPageRefresh\",\"data\":null})"));
        // no callback id: nothing is sent to the page
        mBridge.sendMessage("", 1, new JSONObject());
        // The last evaluated script is still the one from the notify call, so the empty id caused
        // no new evaluation.
        assertEquals(js, shadowOf(mWebView).getLastEvaluatedJavascript());
    }
}
