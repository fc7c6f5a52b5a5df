package com.baidu.lbs.commercialism.onlineshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.lbs.commercialism.HomeActivity;
import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.commercialism.app.DuApp;
import com.baidu.lbs.commercialism.app.DuAppProxy;
import com.baidu.lbs.commercialism.login.ManualLoginActivity;
import com.baidu.lbs.commercialism.manager.ShopBusinessEditPhoneActivity;
import com.baidu.lbs.commercialism.zhuangqian_menu.shopbusiness.shopopentime.ShopOpenTimeActivity;
import com.baidu.waimai.pass.ui.widget.MixLoginView;
import com.baidu.waimai.pass.ui.widget.MultiModeLoginView;

import backend.Backends;

import org.junit.AfterClass;
import org.junit.BeforeClass;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;

/**
 * A shop that is not online yet (status 1111) gets OnlineShopActivity after the login: its feed
 * leads to what is missing, and once complete it goes online and home; logging out leads back to
 * the login screen. Its business screen opens the opening-hours and phone settings.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = DuAppProxy.class)
public class OnlineShopActivityTest {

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
    public void shopNotYetOnlineCompletesItsDataAndGoesOnline() throws Exception {
        Backends.reset();
        Backends.set("shop.detail.shopBasic.sysStatus", "1");
        Backends.set("shop.detail.shopTrade.takeoutOpenTime.value", "");
        ManualLoginActivity login = Robolectric.buildActivity(ManualLoginActivity.class).setup().get();
        MixLoginView form = ((MultiModeLoginView) ((ViewGroup) login.findViewById(R.id.container)).getChildAt(0))
                .getFirstModeLoginView();
        form.getEtUsername().setText(Backends.account("name"));
        form.getEtPassword().setText(Backends.account("password"));
        form.getBtnLogin().performClick();
        Intent next = settle();
        assertEquals(OnlineShopActivity.class.getName(), next.getComponent().getClassName());

        ActivityController<OnlineShopActivity> controller = Robolectric.buildActivity(OnlineShopActivity.class, next).setup();
        OnlineShopActivity shop = controller.get();
        settle();
        ViewGroup feed = (ViewGroup) shop.findViewById(R.id.online_shop_feed_view_list_container);
        assertEquals(3, feed.getChildCount());
        assertEquals(View.GONE, shop.findViewById(R.id.tv_open_shop).getVisibility());
        // the opening hours are still missing: their row leads to the business screen
        feed.getChildAt(1).performClick();
        assertEquals(OnlineShopBusnessActivity.class.getName(), settle().getComponent().getClassName());

        // hours set there (ShopOpenTimeActivity), back on the feed the shop can go online
        Backends.set("shop.detail.shopTrade.takeoutOpenTime.value", "09:30-21:30");
        controller.pause().resume();
        settle();
        assertEquals(View.VISIBLE, shop.findViewById(R.id.tv_open_shop).getVisibility());
        shop.findViewById(R.id.tv_open_shop).performClick();
        assertEquals(HomeActivity.class.getName(), settle().getComponent().getClassName());
    }

    @Test
    public void logoutGoesBackToLogin() {
        OnlineShopActivity activity = Robolectric.buildActivity(OnlineShopActivity.class).setup().get();
        assertNotNull(activity.findViewById(R.id.shopScrollview));
        activity.findViewById(R.id.tv_logout).performClick();
        Intent next = shadowOf((Application) DuApp.getAppContext()).getNextStartedActivity();
        assertEquals(ManualLoginActivity.class.getName(),
                DuApp.getAppContext().getPackageManager().resolveActivity(next, 0).activityInfo.name);
    }

    @Test
    public void businessScreenOpensItsSettings() {
        OnlineShopBusnessActivity activity = Robolectric.buildActivity(OnlineShopBusnessActivity.class).setup().get();
        activity.findViewById(R.id.open_times).performClick();
        assertEquals(ShopOpenTimeActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.shop_business_phone).performClick();
        assertEquals(ShopBusinessEditPhoneActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
