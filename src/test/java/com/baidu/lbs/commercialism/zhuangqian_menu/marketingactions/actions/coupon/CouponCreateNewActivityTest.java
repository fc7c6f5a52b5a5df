package com.baidu.lbs.commercialism.zhuangqian_menu.marketingactions.actions.coupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.commercialism.app.DuAppProxy;
import com.baidu.lbs.commercialism.zhuangqian_menu.marketingactions.MarketingActivity;
import com.baidu.lbs.commercialism.zhuangqian_menu.marketingactions.createdlist.MarketingCreatedListView;
import com.baidu.lbs.commercialism.login.LoginManager;
import com.baidu.lbs.net.type.MarketingCreatedList;
import com.baidu.waimai.pass.PassManager;
import com.baidu.waimai.pass.http.LoginCallback;
import com.baidu.waimai.pass.model.PassAccount;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import backend.Backends;

/**
 * The smart coupon (智能券): opened from the marketing screen's create list, filled from the back end's
 * suggestion, refused while incomplete, and once sent listed among the shop's created actions.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = DuAppProxy.class, qualifiers = "w400dp-h1400dp")
public class CouponCreateNewActivityTest {

    @BeforeClass
    public static void servers() {
        Backends.start();
    }

    /** Signs in with the seed account through the app's sign-in service, as the login screen does. */
    @Before
    public void signIn() throws InterruptedException {
        final StringBuilder log = new StringBuilder();
        PassManager.getInstance().getService().loginCaptcha(Backends.account("name"), Backends.account("password"), "", "",
                new LoginCallback() {
                    @Override
                    public void onLogin(PassAccount account) {
                        log.append("login");
                    }

                    @Override
                    public void onFail(int errorNo, String errorMsg) {
                        log.append("fail");
                    }
                });
        for (int i = 0; i < 500 && (log.length() == 0 || LoginManager.getInstance().getShopId().isEmpty()); i++) {
            if (log.length() > 0 && i % 50 == 0) {
                LoginManager.getInstance().checkLogin();
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals("login", log.toString());
    }

    private static void settle() throws InterruptedException {
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
    }

    private static View byText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = byText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static android.widget.ListView listIn(View v) {
        if (v instanceof android.widget.ListView) {
            return (android.widget.ListView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                android.widget.ListView found = listIn(((ViewGroup) v).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Picks a row of the form's latest single-select pop window by its text. */
    private static void pick(String text) throws InterruptedException {
        settle();
        View row = byText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), text);
        while (!(row.getParent() instanceof AdapterView)) {
            row = (View) row.getParent();
        }
        AdapterView<?> list = (AdapterView<?>) row.getParent();
        int pos = list.getPositionForView(row);
        list.performItemClick(row, pos, list.getItemIdAtPosition(pos));
        settle();
    }

    /** The marketing screen's create list, as the store tab opens it; its 智能券 row opens the form. */
    private static MarketingActivity marketing;

    private static CouponCreateNewActivity openFromMarketing() throws InterruptedException {
        marketing = Robolectric.buildActivity(MarketingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MarketingActivity.class)).setup().get();
        settle();
        View title = byText(marketing.getWindow().getDecorView(), "智能券");
        assertNotNull("the create list offers the smart coupon", title);
        View create = null;
        for (View p = title; create == null; p = (View) p.getParent()) {
            create = p.findViewById(R.id.bt_marketing_create_shop_create);
        }
        create.performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CouponCreateNewActivity.class.getName(), next.getComponent().getClassName());
        CouponCreateNewActivity form = Robolectric.buildActivity(CouponCreateNewActivity.class, next).setup().get();
        settle();
        return form;
    }

    @Test
    public void smartCouponIsRefusedUntilCompleteThenCreatedAndListed() throws InterruptedException {
        CouponCreateNewActivity form = openFromMarketing();
        // the back end's suggestion fills amount, use rule and stock
        EditText price = form.findViewById(R.id.coupon_price_et);
        assertFalse(price.getText().toString().isEmpty());
        assertEquals("结束发券(共7天)", ((TextView) form.findViewById(R.id.coupon_end_time_title_tv)).getText().toString());
        // the form's own checks refuse an incomplete coupon, one field at a time
        price.setText("");
        form.findViewById(R.id.coupon_create_send_btn).performClick();
        assertEquals("请输入优惠券金额", ShadowToast.getTextOfLatestToast());

        price.setText("6");
        form.findViewById(R.id.coupon_create_send_btn).performClick();
        assertEquals("请选择领取规则", ShadowToast.getTextOfLatestToast());

        form.findViewById(R.id.coupon_get_rule_line_view).performClick();
        pick("用户分享领取");
        form.findViewById(R.id.coupon_create_send_btn).performClick();
        assertEquals("请选择适用顾客", ShadowToast.getTextOfLatestToast());

        form.findViewById(R.id.coupon_guest_line_view).performClick();
        pick("全部");
        form.findViewById(R.id.coupon_create_send_btn).performClick();
        assertEquals("请阅读并同意《商家自主营销协议》", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());

        ((CheckBox) form.findViewById(R.id.coupon_create_check_cb)).setChecked(true);
        form.findViewById(R.id.coupon_create_send_btn).performClick();
        settle();
        Dialog confirm = ShadowDialog.getLatestDialog();
        byText(confirm.getWindow().getDecorView(), "确认发布").performClick();
        settle();
        assertEquals("创建成功", ShadowToast.getTextOfLatestToast());
        assertTrue(form.isFinishing());

        // the created coupon is listed on the marketing screen's created page, which the form opens
        MarketingCreatedListView created = marketing.findViewById(R.id.marketing_created_list_view);
        settle();
        android.widget.ListView list = listIn(created);
        boolean listed = false;
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            listed |= item instanceof MarketingCreatedList.MarketingCreated
                    && String.valueOf(((MarketingCreatedList.MarketingCreated) item).coupon_tip).endsWith("减6元")
                    // running from today: 进行中
                    && "1".equals(((MarketingCreatedList.MarketingCreated) item).activity_state);
        }
        assertTrue("the new smart coupon is listed", listed);
    }
}
