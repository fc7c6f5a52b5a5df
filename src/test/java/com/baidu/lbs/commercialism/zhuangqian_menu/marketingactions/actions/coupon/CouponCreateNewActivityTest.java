package com.baidu.lbs.commercialism.zhuangqian_menu.marketingactions.actions.coupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.commercialism.app.Constant;
import com.baidu.lbs.commercialism.app.DuAppProxy;
import com.baidu.lbs.net.type.CouponActivityInfo;
import com.baidu.lbs.net.type.CouponSuggest;
import com.google.gson.Gson;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import backend.Backends;

/**
 * The smart coupon (智能券) form: the server's suggestion fills it, the form's own checks refuse an
 * incomplete coupon, and a created coupon closes the screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = DuAppProxy.class)
public class CouponCreateNewActivityTest {

    private static final String SUGGEST = "{\"limit_tip_list\":{\"day_limit\":7,\"receive_day_limit\":7,"
            + "\"amount_limit\":{\"suggest_price\":5,\"upper_limit\":50,\"lower_limit\":1,\"tip\":\"金额需在1-50元之间\"},"
            + "\"use_rule\":{\"suggest_price\":20,\"upper_limit\":200,\"lower_limit\":1,\"tip\":\"使用条件需在1-200元之间\"},"
            + "\"sum_stock_limit\":{\"suggest_price\":100,\"upper_limit\":1000,\"lower_limit\":1,\"tip\":\"合计1-1000张\"},"
            + "\"day_stock_limit\":{\"suggest_price\":10,\"upper_limit\":100,\"lower_limit\":1,\"tip\":\"每天1-100张\"},"
            + "\"coupon_start_time\":{\"suggest_price\":1,\"upper_limit\":30,\"lower_limit\":1},"
            + "\"coupon_end_time\":{\"suggest_price\":7,\"upper_limit\":30,\"lower_limit\":1}}}";

    @BeforeClass
    public static void servers() {
        // the screen asks the back end for its suggestion as it opens: keep that on 127.0.0.1
        Backends.start();
    }

    /** Opens the form as the coupon list does, and hands it the suggestion once its own request is answered. */
    private static CouponCreateNewActivity open() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CouponCreateNewActivity.class);
        intent.putExtra(Constant.KEY_COUPON_TYPE, 4);
        CouponCreateNewActivity activity = Robolectric.buildActivity(CouponCreateNewActivity.class, intent).setup().get();
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        new CouponCreateNewActivity$16(activity).onRequestSuccess(0, "", new Gson().fromJson(SUGGEST, CouponSuggest.class));
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void suggestionFillsTheForm() throws InterruptedException {
        CouponCreateNewActivity activity = open();
        assertEquals(4, activity.mCouponCreate.activity_type);
        assertEquals(5, activity.mCouponCreate.coupon_amount);
        assertEquals(20, activity.mCouponCreate.coupon_limit_amount);
        assertEquals(100, activity.mCouponCreate.coupon_stock_total);
        assertEquals("100", ((EditText) activity.findViewById(R.id.coupon_number_et)).getText().toString());
        // seven suggested days, counting both ends
        assertEquals("结束发券(共7天)", ((TextView) activity.findViewById(R.id.coupon_end_time_title_tv)).getText().toString());
        // a smart coupon is valid three days from receipt
        assertEquals(3, activity.mCouponCreate.coupon_invalid_days_since_getting_day);
    }

    @Test
    public void missingAmountIsRefused() throws InterruptedException {
        CouponCreateNewActivity activity = open();
        ((EditText) activity.findViewById(R.id.coupon_price_et)).setText("");
        ((CheckBox) activity.findViewById(R.id.coupon_create_check_cb)).setChecked(true);
        activity.findViewById(R.id.coupon_create_send_btn).performClick();
        assertEquals("请输入优惠券金额", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void ruleCustomersAndAgreementAreAskedFor() throws InterruptedException {
        CouponCreateNewActivity activity = open();
        ((EditText) activity.findViewById(R.id.coupon_price_et)).setText("8");
        activity.findViewById(R.id.coupon_create_send_btn).performClick();
        assertEquals("请选择领取规则", ShadowToast.getTextOfLatestToast());

        // the rule and customer pickers' first rows: 用户分享领取, 全部
        new CouponCreateNewActivity$6(activity).onItemClick(null, null, 0, 0);
        new CouponCreateNewActivity$11(activity).onItemClick(null, null, 0, 0);
        assertEquals(1, activity.mCouponCreate.get_rule);
        activity.findViewById(R.id.coupon_create_send_btn).performClick();
        assertEquals("请阅读并同意《商家自主营销协议》", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void createdCouponClosesTheForm() throws InterruptedException {
        CouponCreateNewActivity activity = open();
        CouponActivityInfo created = new CouponActivityInfo();
        created.activity_state = "1";
        activity.mCreateCouponCallback.onRequestSuccess(0, "", created);
        assertEquals("创建成功", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(activity.isFinishing());
    }
}
