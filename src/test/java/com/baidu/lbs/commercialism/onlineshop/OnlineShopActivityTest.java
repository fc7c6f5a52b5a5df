package com.baidu.lbs.commercialism.onlineshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.commercialism.app.DuApp;
import com.baidu.lbs.commercialism.app.DuAppProxy;
import com.baidu.lbs.commercialism.login.ManualLoginActivity;
import com.baidu.lbs.commercialism.manager.ShopBusinessEditPhoneActivity;
import com.baidu.lbs.commercialism.zhuangqian_menu.shopbusiness.shopopentime.ShopOpenTimeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A shop that is not online yet (status 1111) gets OnlineShopActivity; logging out leads back to
 * the login screen. Its business screen opens the opening-hours and phone settings.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = DuAppProxy.class)
public class OnlineShopActivityTest {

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
