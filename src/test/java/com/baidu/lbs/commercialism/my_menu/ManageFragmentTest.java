/*
 * Drives the logged-in home screen to its me tab (index 3 in AppFlow.tab) against backends started
 * once for the class, and checks what that tab renders and where its rows lead. Server data
 * reaches the views asynchronously, so tests poll with AppFlow.waitFor before asserting. page
 * links WebViews to real HTTP: it takes the last URL a WebView was asked to load and fetches it
 * with the app's cookies, so the served content can be checked. Backend state is shared by every
 * test here and reset after the class.
 */
package com.baidu.lbs.commercialism.my_menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.TextView;

import com.baidu.lbs.commercialism.AppFlow;
import com.baidu.lbs.commercialism.HomeActivity;
import com.baidu.lbs.commercialism.R;

import backend.Backends;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

/** The me tab, reached by logging in with the seed account: it shows the shop and draws; its help rows open served pages. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ManageFragmentTest {

    @BeforeClass
    public static void startBackends() {
        // Started once per class, so every test here shares one running backend and the seed data
        // the assertions expect.
        Backends.start();
    }

    @AfterClass
    public static void resetBackends() {
        // Resetting afterwards keeps overrides made with Backends.set from reaching later test
        // classes.
        Backends.reset();
    }

    @Test
    public void meTabShowsTheShopAndDraws() throws Exception {
        HomeActivity home = AppFlow.home();
        AppFlow.tab(home, 3);
        // The shop name arrives from the server after the tab opens. Polling until it matches the
        // seed shop means the other views below have been filled too.
        AppFlow.waitFor(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                return "老王家常菜（中关村店）".equals(((TextView) home.findViewById(R.id.shop_name)).getText().toString());
            }
        });
        View shopIcon = home.findViewById(R.id.shop_icon);
        // The offscreen bitmap takes the icon's laid-out size. createBitmap throws on a zero width
        // or height, so the icon must already be laid out. Nothing is asserted on the pixels:
        // drawing must only not throw under native graphics.
        Bitmap bitmap = Bitmap.createBitmap(shopIcon.getWidth(), shopIcon.getHeight(), Bitmap.Config.ARGB_8888);
        shopIcon.draw(new Canvas(bitmap));
        // The unread badge is made of a background child and a count child, and each must pass
        // AppFlow.seen.
        assertTrue(AppFlow.seen(home.findViewById(R.id.tv_manage_dot_notify).findViewById(R.id.bg)));
        // the seed's two unread messages
        assertEquals("2", ((TextView) home.findViewById(R.id.tv_manage_dot_notify).findViewById(R.id.count)).getText().toString());
        assertTrue(AppFlow.seen(home.findViewById(R.id.tv_manage_dot_notify).findViewById(R.id.count)));
        // length() counts the characters of the title's text, so an empty rating title fails even
        // when the container is visible.
        assertTrue(AppFlow.seen(home.findViewById(R.id.rate_container)) && ((TextView) home.findViewById(R.id.txt_rate_title)).length() > 0);
        // the manager's number shows at the row's right end, clear of its title; a touch on the row offers to call it
        View business = home.findViewById(R.id.manage_item_business);
        // Passing true asks for an immediate scroll, so the window positions compared below are
        // taken with the row on screen.
        business.requestRectangleOnScreen(new android.graphics.Rect(0, 0, business.getWidth(), business.getHeight()), true);
        int[] title = new int[2];
        int[] phone = new int[2];
        business.findViewById(R.id.tv_comset_item_title).getLocationInWindow(title);
        business.findViewById(R.id.tv_comset_item_right).getLocationInWindow(phone);
        // The phone's left edge must lie past the title's right edge. For example, a title at x=40
        // with width 200 needs the phone to start beyond x=240.
        assertTrue(phone[0] > title[0] + business.findViewById(R.id.tv_comset_item_title).getWidth());
        AppFlow.touch(home, business);
        assertEquals("13900139000", ((TextView) AppFlow.shown(home).findViewById(R.id.content)).getText().toString());
    }

    @Test
    public void shopLabelFromTheServerIsShown() {
        // Resetting first makes this label the only change from the seed, whatever an earlier test
        // left behind.
        Backends.reset();
        Backends.set("shop.detail.shopBasic.label", "品牌");
        HomeActivity home = AppFlow.home();
        AppFlow.tab(home, 3);
        AppFlow.waitFor(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                return "品牌".equals(((TextView) home.findViewById(R.id.tv_shop_icon)).getText().toString());
            }
        });
        assertTrue(AppFlow.seen(home.findViewById(R.id.tv_shop_icon)));
        // Reset again, because the other tests in this class share the backend and expect the seed
        // label.
        Backends.reset();
    }

    /** What the page's WebView (webViewId) loads, fetched with the cookies the app gave it (the WebView draws nothing here). */
    private static String page(Activity activity, String webViewId) throws Exception {
        // The URL recorded by the WebView's shadow goes through URI.toASCIIString, which
        // percent-encodes non-ASCII characters, so it can be fetched and used as the cookie lookup
        // key.
        String url = new URL(shadowOf((WebView) AppFlow.view(activity, webViewId)).getLastLoadedUrl()).toURI().toASCIIString();
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        // getCookie gives null when nothing is stored for the URL; the Cookie header is then left
        // out instead of being sent empty.
        String cookie = CookieManager.getInstance().getCookie(url);
        if (cookie != null) {
            c.setRequestProperty("Cookie", cookie);
        }
        // The URL is the failure message, so a non-200 answer names the page that failed.
        assertEquals(url, 200, c.getResponseCode());
        try (InputStream in = c.getInputStream()) {
            // Decoding as UTF-8 lets callers match the Chinese text of the page.
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void helpRowsOpenServedPages() throws Exception {
        HomeActivity home = AppFlow.home();
        AppFlow.tab(home, 3);
        // Each help row opens a screen with its own WebView id. The second page must contain the
        // seed shop's name.
        assertTrue(page(AppFlow.tap(home, "帮助与反馈"), "common_webview").contains("订单问题"));
        assertTrue(page(AppFlow.tap(home, "在线帮助"), "yy_webview").contains("老王家常菜（中关村店）"));
    }
}
