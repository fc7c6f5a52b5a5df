/*
 * Covers the route a shop that is not yet online takes after login, using backend overrides to
 * choose which data is missing. It also covers two screens built directly with Robolectric, whose
 * clicks are checked through the next started intent instead of launching the target. The first
 * test drives the login form end to end, while the others skip login. DuAppProxy is the
 * application for every test, and backend state persists across tests until reset.
 */
package com.baidu.lbs.commercialism.onlineshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.lbs.commercialism.AppFlow;
import com.baidu.lbs.commercialism.HomeActivity;
import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.commercialism.app.DuApp;
import com.baidu.lbs.commercialism.app.DuAppProxy;
import com.baidu.lbs.commercialism.login.ManualLoginActivity;
import com.baidu.lbs.commercialism.manager.ShopBusinessEditPhoneActivity;
import com.baidu.lbs.commercialism.zhuangqian_menu.shopbusiness.shopopentime.ShopOpenTimeActivity;

import androidx.test.platform.app.InstrumentationRegistry;

import java.util.function.BooleanSupplier;

import backend.Backends;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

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

    @Test
    public void shopNotYetOnlineCompletesItsDataAndGoesOnline() {
        Backends.reset();
        // These two overrides set the starting state: the shop's system status and an empty
        // opening-hours value, so one feed item is incomplete.
        Backends.set("shop.detail.shopBasic.sysStatus", "1");
        Backends.set("shop.detail.shopTrade.takeoutOpenTime.value", "");
        Activity login = AppFlow.loginForm();
        // The seed account's credentials let the login succeed against the backend.
        AppFlow.type(login, "et_username", Backends.account("name"));
        AppFlow.type(login, "et_password", Backends.account("password"));
        Activity shop = AppFlow.tap(login, AppFlow.find(login, "btn_login"));
        assertEquals(OnlineShopActivity.class, shop.getClass());
        ViewGroup feed = (ViewGroup) shop.findViewById(R.id.online_shop_feed_view_list_container);
        // Three feed entries are expected, with the opening-hours row at index 1. The go-online
        // button stays GONE while data is missing.
        assertEquals(3, feed.getChildCount());
        assertEquals(View.GONE, shop.findViewById(R.id.tv_open_shop).getVisibility());
        // the opening hours are still missing: their row leads to the business screen
        assertEquals(OnlineShopBusnessActivity.class, AppFlow.tap(shop, feed.getChildAt(1)).getClass());

        // hours set there (ShopOpenTimeActivity), back on the feed the shop can go online
        Backends.set("shop.detail.shopTrade.takeoutOpenTime.value", "09:30-21:30");
        // A pause then resume mimics coming back from the settings screen. The wait below relies
        // on the feed reloading at that point, with the hours now filled in by the override.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(shop);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(shop);
        AppFlow.waitFor(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                return shop.findViewById(R.id.tv_open_shop).getVisibility() == View.VISIBLE;
            }
        });
        // With the data complete, the go-online button must lead to HomeActivity.
        assertEquals(HomeActivity.class, AppFlow.tap(shop, shop.findViewById(R.id.tv_open_shop)).getClass());
    }

    @Test
    public void logoutGoesBackToLogin() {
        // Built without logging in; setup() runs create, start and resume, so the layout and its
        // views exist.
        OnlineShopActivity activity = Robolectric.buildActivity(OnlineShopActivity.class).setup().get();
        assertNotNull(activity.findViewById(R.id.shopScrollview));
        activity.findViewById(R.id.tv_logout).performClick();
        // The test expects logout to start its activity on the application context, so the intent
        // is read from the application's shadow and not from the activity's.
        Intent next = shadowOf((Application) DuApp.getAppContext()).getNextStartedActivity();
        // Resolving through the package manager covers an intent that names its target by action
        // as well as one that names an explicit component.
        assertEquals(ManualLoginActivity.class.getName(),
                DuApp.getAppContext().getPackageManager().resolveActivity(next, 0).activityInfo.name);
    }

    @Test
    public void businessScreenOpensItsSettings() {
        OnlineShopBusnessActivity activity = Robolectric.buildActivity(OnlineShopBusnessActivity.class).setup().get();
        activity.findViewById(R.id.open_times).performClick();
        // getNextStartedActivity removes the intent it returns, so the second check sees only the
        // intent started by the phone click.
        assertEquals(ShopOpenTimeActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.shop_business_phone).performClick();
        assertEquals(ShopBusinessEditPhoneActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
