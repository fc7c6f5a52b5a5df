package com.baidu.lbs.commercialism;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.baidu.lbs.commercialism.zhuangqian_menu.StoreTestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Order detail: the order is read from the back end by its id and its action bar follows its state. */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailActivityTest {

    private StoreTestServer server;
    private final Map<String, String> asked = new ConcurrentHashMap<>();

    @Before
    public void setUp() throws Exception {
        server = new StoreTestServer();
        server.on("/crm/mobile/order/orderinfov1", f -> {
            asked.putAll(f);
            return StoreTestServer.ok("{\"order_basic\":{\"order_id\":\"9001\",\"status\":\"1\",\"order_index\":\"3\",\"apply_partrefund_status\":\"0\",\"request_side\":\"0\","
                    + "\"user_real_name\":\"王先生\",\"user_phone\":\"13900000000\",\"user_address\":\"上地十街10号\","
                    + "\"create_time\":\"1700000000\"},\"order_total\":{\"shop_price\":\"32.50\"}}");
        });
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void newOrderDetailOffersConfirm() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class);
        intent.putExtra("key_order_id", "9001");
        intent.putExtra("key_page_from", "neworderlist");
        OrderDetailActivity activity = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
        StoreTestServer.waitFor(() -> "9001".equals(asked.get("order_id")));
        StoreTestServer.waitFor(() -> {
            View v = activity.findViewById(R.id.view_order_option_to_confirm);
            return v != null && v.isShown();
        });
        assertEquals("neworderlist", asked.get("page_from"));
    }
}
