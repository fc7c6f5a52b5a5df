/*
 * Checks that a row on the third-party service list opens its page in the app's bridge web
 * activity, with back ends started once per class. After the row is tapped, the test reads the
 * page title from the window's text and finds the WebView by a depth-first search. It then replays
 * the WebView's last loaded URL with a plain HttpURLConnection carrying the cookies CookieManager
 * holds for that URL. Robolectric's WebView loads nothing, so the page's content is checked by
 * fetching it directly.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.thirdservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebView;

import com.baidu.lbs.commercialism.AppFlow;
import com.baidu.lbs.commercialism.HomeActivity;
import com.baidu.lbs.services.bridge.BaseBridgeWebActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import backend.Backends;

/** Third-party services from the store tab: a service's row opens its page in the app's web view. */
@RunWith(RobolectricTestRunner.class)
public class ThirdserviceListActivityTest {

    @BeforeClass
    public static void servers() {
        Backends.start();
    }

    /**
     * The view itself first, then children depth first; null when no WebView is in the tree.
     */
    private static WebView webView(View v) {
        if (v instanceof WebView) {
            return (WebView) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            WebView w = webView(((ViewGroup) v).getChildAt(i));
            if (w != null) {
                return w;
            }
        }
        return null;
    }

    @Test
    public void serviceOpensItsPage() throws Exception {
        HomeActivity home = AppFlow.home();
        AppFlow.tab(home, 2);
        Activity list = AppFlow.tap(home, "第三方服务");
        // The list fills in after the screen opens, so the test waits for the row's text before
        // tapping it.
        AppFlow.waitFor(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                return AppFlow.withText("打印机服务") != null;
            }
        });
        Activity page = AppFlow.tap(list, "打印机服务");
        assertTrue(String.valueOf(page), page instanceof BaseBridgeWebActivity);
        // Runs pending main-looper work so the page's title is set before the window text is read.
        AppFlow.idle();
        assertTrue(AppFlow.text(page.getWindow().getDecorView()).contains("打印机服务|"));

        // the web view's request, with the cookies the app gave it: the service's page
        String url = shadowOf(webView(page.getWindow().getDecorView())).getLastLoadedUrl();
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        // Sends the cookies the app set for this URL, as the web view would send them.
        c.setRequestProperty("Cookie", CookieManager.getInstance().getCookie(url));
        try (InputStream in = c.getInputStream()) {
            String html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(html, html.contains("<h3>打印机服务</h3>"));
        }
        // Called after the body was read, this returns the status of that same request.
        assertEquals(200, c.getResponseCode());
    }
}
