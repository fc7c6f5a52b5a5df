package com.baidu.lbs.commercialism.zhuangqian_menu.marketingactions.actions.manjian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.CheckBox;
import android.widget.TextView;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.commercialism.app.DuAppProxy;
import com.baidu.lbs.net.type.ManJianCreateInfo;
import com.baidu.lbs.net.type.ManJianSuggestInfo;
import com.google.gson.Gson;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import backend.Backends;

/** The spend-and-save (满减) form: each tier needs both amounts, and a reduction above its threshold is refused. */
@RunWith(RobolectricTestRunner.class)
@Config(application = DuAppProxy.class)
public class ManJianCreateActivityTest {

    private static final String SUGGEST = "{\"limit_tip_list\":{\"day_limit\":7,\"receive_day_limit\":7,"
            + "\"coupon_start_time\":{\"suggest_price\":1,\"upper_limit\":30,\"lower_limit\":1},"
            + "\"coupon_end_time\":{\"suggest_price\":7,\"upper_limit\":30,\"lower_limit\":1}}}";

    @BeforeClass
    public static void servers() {
        Backends.start();
    }

    @Test
    public void tiersAreCheckedBeforePublishing() throws InterruptedException {
        ManJianCreateActivity activity = Robolectric.buildActivity(ManJianCreateActivity.class).setup().get();
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // the form is built from the back end's suggestion
        new ManJianCreateActivity.ManJianSuggestCallback(activity).onRequestSuccess(0, "", new Gson().fromJson(SUGGEST, ManJianSuggestInfo.class));
        shadowOf(Looper.getMainLooper()).idle();
        ManJianAddPriceLayout prices = (ManJianAddPriceLayout) activity.findViewById(R.id.create_add_price_ly);
        List<ManJianCreateInfo.ManJianPrice> tiers = prices.getData();
        if (tiers.isEmpty()) {
            tiers.add(new ManJianCreateInfo().new ManJianPrice());
        }
        ((CheckBox) activity.findViewById(R.id.coupon_check)).setChecked(true);
        ManJianCreateInfo.ManJianPrice tier = tiers.get(0);

        tier.man = null;
        tier.shop_rate = null;
        activity.findViewById(R.id.create_send).performClick();
        assertEquals("请填写满减金额", ShadowToast.getTextOfLatestToast());

        tier.man = "20";
        tier.shop_rate = "25";
        activity.findViewById(R.id.create_send).performClick();
        assertEquals("减免金额过高", ShadowToast.getTextOfLatestToast());

        // 满20减5 passes the checks: the publish confirmation opens
        tier.shop_rate = "5";
        activity.findViewById(R.id.create_send).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("是否发布满减", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.content)).getText().toString());
    }
}
