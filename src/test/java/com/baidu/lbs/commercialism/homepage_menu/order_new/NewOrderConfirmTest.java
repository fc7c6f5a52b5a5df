package com.baidu.lbs.commercialism.homepage_menu.order_new;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.commercialism.zhuangqian_menu.StoreTestServer;
import com.baidu.lbs.manager.ManualConfirmManager;
import com.baidu.lbs.net.type.OrderInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** New orders: the list comes from the back end; confirming one by hand takes it out of the list. */
@RunWith(RobolectricTestRunner.class)
public class NewOrderConfirmTest {

    private StoreTestServer server;
    private final List<String> waiting = new ArrayList<>(Arrays.asList("4001", "4002"));

    private String list() {
        StringBuilder sb = new StringBuilder("{\"order_count\":" + waiting.size() + ",\"is_can_use_zhongbao\":0,\"order_list\":[");
        for (int i = 0; i < waiting.size(); i++) {
            sb.append(i > 0 ? "," : "").append("{\"order_basic\":{\"order_id\":\"").append(waiting.get(i))
                    .append("\",\"status\":\"1\",\"order_index\":\"").append(i + 1)
                    .append("\",\"create_time\":\"1700000000\",\"user_real_name\":\"李女士\"},\"order_total\":{\"shop_price\":\"25.00\"}}");
        }
        return StoreTestServer.ok(sb.append("]}").toString());
    }

    @Before
    public void setUp() throws Exception {
        server = new StoreTestServer();
        server.on("/crm/mobile/order/neworderlistv1", f -> list());
        server.on("/crm/mobile/order/confirmorderv1", f -> {
            waiting.remove(f.get("order_id"));
            return StoreTestServer.ok("null");
        });
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private List<OrderInfo> newOrders() {
        return ManualConfirmManager.getInstance().getOrderInfo().orderInfos;
    }

    @Test
    public void confirmingAnOrderTakesItOutOfTheNewList() {
        ManualConfirmManager.getInstance().refreshData("");
        StoreTestServer.waitFor(() -> newOrders().size() == 2);

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FirstPageOrderViewSimpleCard card = new FirstPageOrderViewSimpleCard(activity);
        card.setOrderInfo(newOrders().get(0));
        card.findViewById(R.id.button_right).performClick();

        StoreTestServer.waitFor(() -> newOrders().size() == 1);
        assertEquals("4002", newOrders().get(0).order_basic.order_id);
        assertEquals("接单成功", String.valueOf(ShadowToast.getTextOfLatestToast()));

        long asked = server.paths.stream().filter(p -> p.contains("neworderlist")).count();
        ManualConfirmManager.getInstance().refreshData("");
        StoreTestServer.waitFor(() -> server.paths.stream().filter(p -> p.contains("neworderlist")).count() > asked);
        StoreTestServer.waitFor(() -> newOrders().size() == 1);
        assertEquals("4002", newOrders().get(0).order_basic.order_id);
    }
}
