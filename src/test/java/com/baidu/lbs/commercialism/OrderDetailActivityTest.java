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
        AppFlow.waitFor(() -> title.getText().toString().startsWith("#9"));
        assertEquals("#9已接单", title.getText().toString());
        AppFlow.waitFor(() -> AppFlow.seen(detail.findViewById(R.id.user_info)));
        assertTrue(AppFlow.seen(detail.findViewById(R.id.view_order_option_confirmed)));
        String body = AppFlow.text(detail.getWindow().getDecorView());
        assertTrue(body, body.contains("海淀区知春路11号") && body.contains("宫保鸡丁"));
        assertFalse(body, body.contains("null") || body.contains("%s") || body.contains("01月01日"));

    }

    /** The date picker: after a pick of yesterday, the 已完成 tab lists yesterday's order; the
     * customer's part refund on it opens the refund detail. */
    @Test
    public void yesterdaysOrdersAfterADatePick() {
        HomeActivity home = AppFlow.home();
        AppFlow.tab(home, 1);
        ((android.view.ViewGroup) ((android.view.ViewGroup) home.findViewById(R.id.title_item_view)).getChildAt(0))
                .getChildAt(1).performClick();
        ((android.view.View) home.findViewById(R.id.title_item_view).getParent()).findViewById(R.id.common_top_left).performClick();
        java.util.Calendar yesterday = java.util.Calendar.getInstance();
        yesterday.add(java.util.Calendar.DAY_OF_MONTH, -1);
        AppFlow.pickDay(yesterday.get(java.util.Calendar.DAY_OF_MONTH));
        AppFlow.clickRow(home, "13844445555");
        Activity refund = AppFlow.next(home);
        assertTrue(refund instanceof com.baidu.lbs.commercialism.order_detail.PartRefundDetailActivity);
        AppFlow.waitFor(() -> AppFlow.text(refund.getWindow().getDecorView()).contains("#5"));
        String body = AppFlow.text(refund.getWindow().getDecorView());
        assertTrue(body, body.contains("顾客申请部分退款") && body.contains("鱼香肉丝"));
    }
}
