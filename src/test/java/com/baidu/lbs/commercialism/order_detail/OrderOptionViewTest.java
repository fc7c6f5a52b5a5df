/*
 * Tests OrderOptionView on a bare Activity. OrderInfo objects are built in code so that each order
 * state can be matched to the visible sub-panel. Two further tests run full flows through the app
 * and backend: accepting a new order by hand, and agreeing to a cancel request. setUp makes a
 * fresh view before each test, while the backend is started once and shared by the class.
 */
package com.baidu.lbs.commercialism.order_detail;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.commercialism.AppFlow;
import com.baidu.lbs.commercialism.HomeActivity;
import com.baidu.lbs.net.type.OrderInfo;

import org.junit.BeforeClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import backend.Backends;
import com.baidu.lbs.manager.ManualConfirmManager;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;


/**
 * The order's action bar: the panel follows the order's state; "接单" confirms a new order at the
 * stand-in; a customer's cancel request, opened from the notices, is agreed to.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderOptionViewTest {

    /**
     * Reassigned in setUp before every test, so one test's settings never reach another.
     */
    private OrderOptionView view;

    @BeforeClass
    public static void servers() {
        Backends.start();
    }

    @Before
    public void setUp() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A plain Activity hosts the view, so it is checked apart from the order detail screen.
        view = new OrderOptionView(activity);
    }

    /**
     * OrderBasic is an inner class and needs the outer instance (info.new). Only the id and status
     * are filled; every other field keeps its default.
     */
    private static OrderInfo order(String status) {
        OrderInfo info = new OrderInfo();
        info.order_basic = info.new OrderBasic();
        info.order_basic.order_id = "15011001";
        info.order_basic.status = status;
        return info;
    }

    private int shown(int id) {
        // Returns VISIBLE, INVISIBLE or GONE for the child with that id.
        return view.findViewById(id).getVisibility();
    }

    @Test
    public void newOrderIsConfirmedByHand() {
        // The home screen is opened first here, unlike the state-only test, because this test
        // sends the accept to the backend.
        AppFlow.home();
        view.setOrderInfo(order("1"), "");
        assertEquals(View.VISIBLE, shown(R.id.view_order_option_to_confirm));
        assertEquals(View.GONE, shown(R.id.view_order_option_confirmed));

        view.findViewById(R.id.receive).performClick();
        // String.valueOf turns a missing toast (null) into "null", so the check just fails until
        // the success toast appears.
        AppFlow.waitFor(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                return "接单成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast()));
            }
        });
        // After the refresh, waiting until order 15011001 drops out of the manual-confirm list
        // shows the backend recorded the accept, not just that a toast was shown.
        ManualConfirmManager.getInstance().refreshData("");
        AppFlow.waitFor(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                return ManualConfirmManager.getInstance().getOrderInfo().orderInfos.stream()
                        .noneMatch(new Predicate<OrderInfo>() {
                            @Override
                            public boolean test(OrderInfo o) {
                                return "15011001".equals(o.order_basic.order_id);
                            }
                        });
            }
        });
    }

    @Test
    public void aCancelRequestIsAgreedTo() {
        HomeActivity home = AppFlow.home();
        ((android.view.ViewGroup) home.findViewById(R.id.title_tab)).getChildAt(1).performClick();
        View notice = home.findViewById(R.id.order_notice_view);
        // The label's count is 1 before agreeing and must drop to 0 afterwards, which the final
        // wait checks.
        AppFlow.clickText(notice, "申请取消(1)");
        AppFlow.clickRow(home, "13955556666");
        Activity detail = AppFlow.next(home);
        AppFlow.clickText(detail.getWindow().getDecorView(), "同意取消");
        // ShadowDialog.getLatestDialog returns the most recently shown dialog, the one opened by
        // 同意取消; its ok button confirms.
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        AppFlow.waitFor(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                return AppFlow.text(notice).contains("申请取消(0)");
            }
        });
    }

    @Test
    public void panelFollowsTheOrderState() {
        // Status "5" shows the confirmed panel and hides the to-confirm one.
        view.setOrderInfo(order("5"), "");
        assertEquals(View.VISIBLE, shown(R.id.view_order_option_confirmed));
        assertEquals(View.GONE, shown(R.id.view_order_option_to_confirm));

        OrderInfo applying = order("5");
        // With the same status, apply_cancel_status 1 replaces the confirmed panel with the cancel
        // tip line.
        applying.order_basic.apply_cancel_status = 1;
        view.setOrderInfo(applying, "");
        assertEquals(View.VISIBLE, shown(R.id.apply_cancel_even_tip_line));
        assertEquals(View.GONE, shown(R.id.view_order_option_confirmed));

        OrderInfo remind = order("5");
        remind.order_basic.remind_replied = "0";
        // With the "remind" argument, an unreplied reminder ("0") shows the deal panel. The same
        // object marked replied ("1") hides the whole view.
        view.setOrderInfo(remind, "remind");
        assertEquals(View.VISIBLE, shown(R.id.view_order_option_deal));

        remind.order_basic.remind_replied = "1";
        view.setOrderInfo(remind, "remind");
        assertEquals(View.GONE, view.getVisibility());
    }
}
