package com.baidu.lbs.commercialism.homepage_menu.order_notice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.lbs.commercialism.homepage_menu.order_notice.order_partly_refund.DealedPartRefundActivity;
import com.baidu.lbs.commercialism.homepage_menu.order_notice.order_partly_refund.OrderNoticePartRefundListView;
import com.baidu.lbs.commercialism.zhuangqian_menu.StoreTestServer;
import com.baidu.lbs.manager.OrderNoticeManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Order notices: the counts come from the back end; the partial-refund tab leads to the handled refunds. */
@RunWith(RobolectricTestRunner.class)
public class OrderNoticeViewTest {

    private StoreTestServer server;

    @Before
    public void setUp() throws Exception {
        server = new StoreTestServer();
        server.on("/crm/mobile/main/ordernoticev1", f -> StoreTestServer.ok("{\"total_remind_num\":4,"
                + "\"reserve_order_count\":1,\"remind_count\":1,\"part_refund_count\":2,\"switchself_count\":0}"));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static TextView find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return (TextView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = find(((ViewGroup) v).getChildAt(i), text);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    @Test
    public void countsAndHandledRefunds() {
        OrderNoticeManager.getInstance().refreshOrderNotice();
        StoreTestServer.waitFor(() -> OrderNoticeManager.getInstance().getmPartRefundCount() == 2);
        assertEquals(1, OrderNoticeManager.getInstance().getBookOrderCount());
        assertEquals(1, OrderNoticeManager.getInstance().getRemindOrderCount());

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        OrderNoticePartRefundListView refunds = new OrderNoticePartRefundListView(activity);
        activity.setContentView(refunds);
        TextView handled = find(refunds, "已处理的部分退款");
        handled.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DealedPartRefundActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(server.paths.contains("/crm/mobile/main/ordernoticev1"));
    }
}
