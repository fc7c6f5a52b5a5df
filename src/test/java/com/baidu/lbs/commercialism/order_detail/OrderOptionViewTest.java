package com.baidu.lbs.commercialism.order_detail;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.commercialism.zhuangqian_menu.StoreTestServer;
import com.baidu.lbs.net.type.OrderInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

/** The order's action bar: the panel follows the order's state, and "接单" confirms it at the back end. */
@RunWith(RobolectricTestRunner.class)
public class OrderOptionViewTest {

    private StoreTestServer server;
    private final Map<String, String> confirmed = new HashMap<>();
    private OrderOptionView view;

    @Before
    public void setUp() throws Exception {
        server = new StoreTestServer();
        server.on("/crm/mobile/order/confirmorderv1", f -> {
            confirmed.putAll(f);
            return StoreTestServer.ok("null");
        });
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        view = new OrderOptionView(activity);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static OrderInfo order(String status) {
        OrderInfo info = new OrderInfo();
        info.order_basic = info.new OrderBasic();
        info.order_basic.order_id = "2001";
        info.order_basic.status = status;
        return info;
    }

    private int shown(int id) {
        return view.findViewById(id).getVisibility();
    }

    @Test
    public void newOrderIsConfirmedByHand() {
        view.setOrderInfo(order("1"), "");
        assertEquals(View.VISIBLE, shown(R.id.view_order_option_to_confirm));
        assertEquals(View.GONE, shown(R.id.view_order_option_confirmed));

        view.findViewById(R.id.receive).performClick();
        StoreTestServer.waitFor(() -> "2001".equals(confirmed.get("order_id")));
        StoreTestServer.waitFor(() -> "接单成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void panelFollowsTheOrderState() {
        view.setOrderInfo(order("5"), "");
        assertEquals(View.VISIBLE, shown(R.id.view_order_option_confirmed));
        assertEquals(View.GONE, shown(R.id.view_order_option_to_confirm));

        OrderInfo applying = order("5");
        applying.order_basic.apply_cancel_status = 1;
        view.setOrderInfo(applying, "");
        assertEquals(View.VISIBLE, shown(R.id.apply_cancel_even_tip_line));
        assertEquals(View.GONE, shown(R.id.view_order_option_confirmed));

        OrderInfo remind = order("5");
        remind.order_basic.remind_replied = "0";
        view.setOrderInfo(remind, "remind");
        assertEquals(View.VISIBLE, shown(R.id.view_order_option_deal));

        remind.order_basic.remind_replied = "1";
        view.setOrderInfo(remind, "remind");
        assertEquals(View.GONE, view.getVisibility());
    }
}
