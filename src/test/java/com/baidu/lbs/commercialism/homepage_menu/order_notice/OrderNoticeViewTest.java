/*
 * Opens the home screen's order-notice view and clicks each notice tab in turn, checking that each
 * lists the order whose customer phone belongs to that kind. All tabs are checked in one test on
 * one home screen, each click waiting in shows() until the customer appears. Two checks read the
 * view's text itself: the booked order's expected delivery time must lie 135 minutes after its
 * order time, and the reminder must show a waiting time with a reply button but no reply time.
 */
package com.baidu.lbs.commercialism.homepage_menu.order_notice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.baidu.lbs.commercialism.AppFlow;
import com.baidu.lbs.commercialism.HomeActivity;
import com.baidu.lbs.commercialism.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

import backend.Backends;

/** Order notices (the home tab's 订单提醒): each notice list lists the stand-in's orders of its kind. */
@RunWith(RobolectricTestRunner.class)
public class OrderNoticeViewTest {

    @BeforeClass
    public static void servers() {
        Backends.start();
    }

    /**
     * Clicks the tab labelled tab and polls the view's whole text for the customer's phone, so a
     * list that loads late still passes.
     */
    private static void shows(View notice, String tab, String customer) {
        AppFlow.clickText(notice, tab);
        AppFlow.waitFor(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                return AppFlow.text(notice).contains(customer);
            }
        });
    }

    @Test
    public void eachListListsItsOrders() {
        HomeActivity home = AppFlow.home();
        ((ViewGroup) home.findViewById(R.id.title_tab)).getChildAt(1).performClick();
        View notice = home.findViewById(R.id.order_notice_view);
        AppFlow.waitFor(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                return AppFlow.seen(notice);
            }
        });
        shows(notice, "预订单(1)", "13177778888");
        // booked 2 h after it was placed 15 min ago, both in the app's zone
        java.util.regex.Matcher booked = java.util.regex.Pattern.compile("(\\d\\d):(\\d\\d)\\|期望送达\\|(?:[^|]*\\|)*?(\\d\\d):(\\d\\d) 下单").matcher(AppFlow.text(notice));
        assertTrue(AppFlow.text(notice), booked.find());
        // Clock minutes of delivery minus clock minutes of ordering; for example, 01:05 and 22:50
        // give 65 - 1370 = -1305.
        int minutes = Integer.parseInt(booked.group(1)) * 60 + Integer.parseInt(booked.group(2))
                - Integer.parseInt(booked.group(3)) * 60 - Integer.parseInt(booked.group(4));
        // Adding a day and taking the remainder turns -1305 into 135, so a pair of times on either
        // side of midnight gives the same result as two times on one day.
        assertEquals(135, (minutes + 24 * 60) % (24 * 60));
        shows(notice, "自配送(1)", "13288889999");
        shows(notice, "申请取消(1)", "13955556666");
        shows(notice, "部分退款(1)", "13844445555");
        shows(notice, "催单(1)", "13733334444");
        // the customer has waited since ordering, 30 min ago; the reminder waits for its reply
        String remind = AppFlow.text(notice);
        // (?s) lets .* run across line breaks, and 3\d accepts any wait from 30 to 39 minutes,
        // leaving room for the time the run itself takes.
        assertTrue(remind, remind.matches("(?s).*顾客已等待3\\d分钟.*") && remind.contains("|回复|") && !remind.contains("回复时间"));
        // Only the text of the last tab shown is checked for the 网络不给力 message.
        assertFalse(AppFlow.text(notice).contains("网络不给力"));
    }
}
