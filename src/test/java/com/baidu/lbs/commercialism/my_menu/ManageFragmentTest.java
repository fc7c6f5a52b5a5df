package com.baidu.lbs.commercialism.my_menu;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.lbs.commercialism.HomeActivity;
import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.commercialism.app.DuApp;
import com.baidu.lbs.commercialism.login.ManualLoginActivity;
import com.baidu.waimai.pass.ui.widget.MixLoginView;
import com.baidu.waimai.pass.ui.widget.MultiModeLoginView;

import backend.Backends;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

/** The me tab, reached by logging in with the seed account: it shows the shop and draws. */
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

    private static Intent settle() throws InterruptedException {
        Application app = (Application) DuApp.getAppContext();
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(50);
        }
        return null;
    }

    @Test
    public void meTabShowsTheShopAndDraws() throws Exception {
        ManualLoginActivity login = Robolectric.buildActivity(ManualLoginActivity.class).setup().get();
        MixLoginView form = ((MultiModeLoginView) ((ViewGroup) login.findViewById(R.id.container)).getChildAt(0))
                .getFirstModeLoginView();
        form.getEtUsername().setText(Backends.account("name"));
        form.getEtPassword().setText(Backends.account("password"));
        form.getBtnLogin().performClick();
        Intent next = settle();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        ((ViewGroup) home.findViewById(R.id.pager_view_title)).getChildAt(3).performClick();
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        assertEquals("老王家常菜（中关村店）", ((TextView) home.findViewById(R.id.shop_name)).getText().toString());
        View shopIcon = home.findViewById(R.id.shop_icon);
        Bitmap bitmap = Bitmap.createBitmap(shopIcon.getWidth(), shopIcon.getHeight(), Bitmap.Config.ARGB_8888);
        shopIcon.draw(new Canvas(bitmap));
    }
}
