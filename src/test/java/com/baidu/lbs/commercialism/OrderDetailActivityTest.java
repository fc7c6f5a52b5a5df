package com.baidu.lbs.commercialism;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

import backend.Backends;

/**
 * Order detail, opened from the order-management list: the stand-in's order fills the body and
 * the title names its state; the action bar follows it.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailActivityTest {

    @BeforeClass
    public static void servers() {
        Backends.start();
    }

    @Test
    public void confirmedAndFinishedOrdersShowTheirDetail() {
        HomeActivity home = AppFlow.home();
        AppFlow.tab(home, 1);
        AppFlow.clickRow(home, "13733334444");
        Activity detail = AppFlow.next(home);
        assertTrue(detail instanceof OrderDetailActivity);
        TextView title = detail.findViewById(R.id.common_top_title);
        AppFlow.waitFor(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                return title.getText().toString().startsWith("#9");
            }
        });
        assertEquals("#9已接单", title.getText().toString());
        AppFlow.waitFor(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                return AppFlow.seen(detail.findViewById(R.id.user_info));
            }
        });
        assertTrue(AppFlow.seen(detail.findViewById(R.id.view_order_option_confirmed)));
        String body = AppFlow.text(detail.getWindow().getDecorView());
        assertTrue(body, body.contains("海淀区知春路11号") && body.contains("宫保鸡丁"));
        assertFalse(body, body.contains("null") || body.contains("%s") || body.contains("01月01日"));
        // the order's labels under the customer, side by side with room
        android.view.View labels = detail.findViewById(R.id.order_label);
        assertTrue(body, AppFlow.seen(labels) && "准时达|老顾客|".equals(AppFlow.text(labels)));
        // the total in ￥, clear of the action bar once scrolled to the end
        assertTrue(body, body.contains("|￥|27|"));
        android.widget.ScrollView scroll = detail.findViewById(R.id.scrollview);
        android.view.View price = detail.findViewById(R.id.order_total_price);
        int[] total = new int[2];
        int[] bar = new int[2];
        AppFlow.waitFor(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                scroll.fullScroll(android.view.View.FOCUS_DOWN);
                price.getLocationInWindow(total);
                detail.findViewById(R.id.view_options_wrapper).getLocationInWindow(bar);
                return scroll.getScrollY() > 0 && total[1] + price.getHeight() <= bar[1];
            }
        });
    }

    private static Activity detail(String orderId, String title) {
        android.content.Intent intent = new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), OrderDetailActivity.class);
        intent.putExtra("key_order_id", orderId);
        Activity detail = org.robolectric.Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
        AppFlow.waitFor(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                return title.equals(((TextView) detail.findViewById(R.id.common_top_title)).getText().toString());
            }
        });
        return detail;
    }

    /** The title and rider line of a delivering order, the cancel line of an invalid one, and no
     * rider actions on a new one (the detail as the order lists open it). */
    @Test
    public void statesOfTheDetail() {
        AppFlow.home();
        String delivering = AppFlow.text(detail("15011005", "#11已接单").getWindow().getDecorView());
        assertTrue(delivering, delivering.contains("配送中") && delivering.matches("(?s).*\\|出餐时间：\\d\\d:\\d\\d\\|.*"));
        String cancelled = AppFlow.text(detail("15011006", "#3无效").getWindow().getDecorView());
        assertTrue(cancelled, cancelled.contains("取消原因：联系不上用户；损失承担方：商家"));
        Activity fresh = detail("15011001", "#12待接单");
        assertFalse(AppFlow.seen(fresh.findViewById(R.id.order_rider_evaluate)) || AppFlow.seen(fresh.findViewById(R.id.layout_order_rider_disable_btn)));
    }

    /** The date picker: after a pick of yesterday, the 已完成 tab lists yesterday's order; the
     * customer's part refund on it opens the refund detail. */
    @Test
    public void yesterdaysOrdersAfterADatePick() {
        HomeActivity home = AppFlow.home();
        AppFlow.tab(home, 1);
        ((android.view.ViewGroup) ((android.view.ViewGroup) home.findViewById(R.id.title_item_view)).getChildAt(0))
                .getChildAt(1).performClick();
        AppFlow.touch(home, ((android.view.View) home.findViewById(R.id.title_item_view).getParent()).findViewById(R.id.common_top_left));
        java.util.Calendar yesterday = java.util.Calendar.getInstance();
        yesterday.add(java.util.Calendar.DAY_OF_MONTH, -1);
        AppFlow.pickDay(yesterday);
        AppFlow.clickRow(home, "13844445555");
        Activity refund = AppFlow.next(home);
        assertTrue(refund instanceof com.baidu.lbs.commercialism.order_detail.PartRefundDetailActivity);
        AppFlow.waitFor(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                return AppFlow.text(refund.getWindow().getDecorView()).contains("#5");
            }
        });
        String body = AppFlow.text(refund.getWindow().getDecorView());
        assertTrue(body, body.contains("顾客申请部分退款") && body.contains("鱼香肉丝"));
        // the shop's answer buttons show; the request's time as a day and time, the time left running
        AppFlow.waitFor(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                return AppFlow.seen(refund.findViewById(R.id.part_refund_btn_accept)) && AppFlow.seen(refund.findViewById(R.id.part_refund_btn_reject));
            }
        });
        assertTrue(body, body.matches("(?s).*\\|\\d\\d月\\d\\d日 \\d\\d:\\d\\d\\|.*") && !body.contains("|00:00|"));
    }
}
