package com.baidu.lbs.commercialism.my_menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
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

/** The me tab, reached by logging in with the seed account: it shows the shop and draws; its help rows open served pages. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ManageFragmentTest {

    @BeforeClass
    public static void startBackends() {
        Backends.start();
    }

    @AfterClass
    public static void resetBackends() {
        Backends.reset();
    }

    @Test
    public void meTabShowsTheShopAndDraws() throws Exception {
        HomeActivity home = AppFlow.home();
        AppFlow.tab(home, 3);
        AppFlow.waitFor(() -> "老王家常菜（中关村店）".equals(((TextView) home.findViewById(R.id.shop_name)).getText().toString()));
        View shopIcon = home.findViewById(R.id.shop_icon);
        Bitmap bitmap = Bitmap.createBitmap(shopIcon.getWidth(), shopIcon.getHeight(), Bitmap.Config.ARGB_8888);
        shopIcon.draw(new Canvas(bitmap));
        assertTrue(AppFlow.seen(home.findViewById(R.id.tv_manage_dot_notify).findViewById(R.id.bg)));
    }

    /** What the page's WebView loads, fetched with the cookies the app gave it (the WebView draws nothing here). */
    private static String page(Activity activity) throws Exception {
        WebView web = webView(activity.getWindow().getDecorView());
        String url = new URL(shadowOf(web).getLastLoadedUrl()).toURI().toASCIIString();
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        String cookie = CookieManager.getInstance().getCookie(url);
        if (cookie != null) {
            c.setRequestProperty("Cookie", cookie);
        }
        assertEquals(url, 200, c.getResponseCode());
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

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
    public void helpRowsOpenServedPages() throws Exception {
        HomeActivity home = AppFlow.home();
        AppFlow.tab(home, 3);
        AppFlow.clickText(home.getWindow().getDecorView(), "帮助与反馈");
        assertTrue(page(AppFlow.next(home)).contains("订单问题"));

        AppFlow.clickText(home.getWindow().getDecorView(), "在线帮助");
        assertTrue(page(AppFlow.next(home)).contains("老王家常菜（中关村店）"));
    }
}
