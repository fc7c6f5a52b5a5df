package com.baidu.lbs.commercialism.zhuangqian_menu.marketingactions.actions.coupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.webkit.CookieManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.baidu.lbs.commercialism.AppFlow;
import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.commercialism.app.DuAppProxy;
import com.baidu.lbs.commercialism.zhuangqian_menu.marketingactions.MarketingActivity;
import com.baidu.lbs.commercialism.zhuangqian_menu.marketingactions.createdlist.MarketingCreatedListView;
import com.baidu.lbs.net.type.MarketingCreatedList;
import com.baidu.lbs.services.bridge.BaseShopKeeperWebView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import backend.Backends;

import java.net.URL;
import java.net.URLConnection;
import java.util.function.BooleanSupplier;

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

    /** The marketing screen's create list (its route, as the store tab's link opens it). */
    private static MarketingActivity marketing;

    /** Its 智能券 row's create button opens the form. */
    private static CouponCreateNewActivity openFromMarketing() {
        marketing = (MarketingActivity) AppFlow.route(AppFlow.home(), "marketingCreateList");
        View title = AppFlow.withText("智能券");
        assertNotNull("the create list offers the smart coupon", title);
        View create = null;
        for (View p = title; create == null; p = (View) p.getParent()) {
            create = p.findViewById(R.id.bt_marketing_create_shop_create);
        }
        return (CouponCreateNewActivity) AppFlow.tap(marketing, create);
    }

    @Test
    public void smartCouponIsRefusedUntilCompleteThenCreatedAndListed() throws Exception {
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

        AppFlow.tap(form, form.findViewById(R.id.coupon_get_rule_line_view));
        AppFlow.tap(form, "用户分享领取");
        form.findViewById(R.id.coupon_create_send_btn).performClick();
        assertEquals("请选择适用顾客", ShadowToast.getTextOfLatestToast());

        AppFlow.tap(form, form.findViewById(R.id.coupon_guest_line_view));
        AppFlow.tap(form, "全部");
        // the suggestion's two cells share its row once laid out: the second is not squeezed to 0 px
        final android.view.ViewGroup cells = form.findViewById(R.id.content_view_2);
        AppFlow.waitFor(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                return cells.getChildCount() == 2 && !cells.isLayoutRequested();
            }
        });
        assertTrue(cells.getChildAt(1).getWidth() > 0);
        form.findViewById(R.id.coupon_create_send_btn).performClick();
        assertEquals("请阅读并同意《商家自主营销协议》", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
        // the agreement's link opens the page the back end serves (fetched with the app's cookies)
        Activity agreement = AppFlow.tap(form, form.findViewById(R.id.coupon_create_proctral_tv));
        String url = shadowOf(((BaseShopKeeperWebView) AppFlow.view(agreement, "bridge_webview")).getWebView()).getLastLoadedUrl();
        URLConnection c = new URL(url).openConnection();
        c.setRequestProperty("Cookie", CookieManager.getInstance().getCookie(url));
        assertTrue(url, new String(c.getInputStream().readAllBytes(), "UTF-8").contains("<h3>商家自主营销协议</h3>"));
        agreement.finish();

        // 领取之日起 5 天内有效, set on the validity's wheel
        AppFlow.tap(form, form.findViewById(R.id.coupon_valid_date_line_view));
        form.mEffectiveDateWindow.setEffectiveDate(5);
        AppFlow.tap(form, AppFlow.shown().findViewById(R.id.dialog_btn_ok));
        ((CheckBox) form.findViewById(R.id.coupon_create_check_cb)).setChecked(true);
        AppFlow.tap(form, form.findViewById(R.id.coupon_create_send_btn));
        AppFlow.tap(form, "确认发布");
        AppFlow.waitFor(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                return form.isFinishing();
            }
        });
        assertEquals("创建成功", ShadowToast.getTextOfLatestToast());

        // the created coupon is listed on the marketing screen's created page, which the form opens
        MarketingCreatedListView created = marketing.findViewById(R.id.marketing_created_list_view);
        AppFlow.waitFor(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                android.widget.ListView list = AppFlow.list(created);
                for (int i = 0; list != null && i < list.getAdapter().getCount(); i++) {
                    Object item = list.getAdapter().getItem(i);
                    if (item instanceof MarketingCreatedList.MarketingCreated
                            && String.valueOf(((MarketingCreatedList.MarketingCreated) item).coupon_tip).endsWith("减6元")
                            // running from today: 进行中
                            && "1".equals(((MarketingCreatedList.MarketingCreated) item).activity_state)
                            && "领券后5天内有效".equals(((MarketingCreatedList.MarketingCreated) item).coupon_effective_tip)) {
                        return true;
                    }
                }
                return false;
            }
        });
        // its card's 带来访问 explains itself at a touch
        AppFlow.touch(marketing, AppFlow.withText("带来访问"));
        assertEquals("通过平台发券渠道给店铺首页带来的访问顾客数", ShadowToast.getTextOfLatestToast());
    }

    /** A supplier's smart coupon asks for its shops on the 加入门店 row. */
    @Test
    public void aSuppliersShopRowAsksForItsShops() throws Exception {
        Backends.set("shop.info.is_supplier", "true");
        try {
            Activity form = AppFlow.route(AppFlow.home(), "createIntelligentCoupon");
            TextView value = (TextView) AppFlow.view(form, "coupon_join_line_view").findViewById(R.id.coupon_value_tv);
            assertTrue(AppFlow.seen(value) && "请选择门店".equals(String.valueOf(value.getHint())));
        } finally {
            Backends.set("shop.info.is_supplier", "false");
        }
    }
}
