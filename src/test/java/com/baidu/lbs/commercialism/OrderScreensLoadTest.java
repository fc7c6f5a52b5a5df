package com.baidu.lbs.commercialism;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import com.baidu.lbs.commercialism.homepage_menu.order_new.crowdsourcing.CrowdSourcingCancelActivity;
import com.baidu.lbs.commercialism.order_detail.PartRefundApplyActivity;
import com.baidu.lbs.commercialism.order_detail.PartRefundDetailActivity;
import com.baidu.lbs.commercialism.starbucks.PrepareOrderActivity;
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

/** The order screens reached from the notices and the detail open and ask the back end for their orders. */
@RunWith(RobolectricTestRunner.class)
public class OrderScreensLoadTest {

    private StoreTestServer server;
    private final Map<String, Map<String, String>> asked = new ConcurrentHashMap<>();

    @Before
    public void setUp() throws Exception {
        server = new StoreTestServer();
        for (String path : new String[]{"/crm/mobile/order/getdeliverynearshopremindorderlistv1",
                "/crm/mobile/order/getzhongbaocancelorderlistv1", "/crm/main/partrefundsubmit",
                "/crm/mobile/order/orderinfov1"}) {
            server.on(path, f -> {
                asked.put(path, f);
                return StoreTestServer.ok(path.endsWith("orderinfov1")
                        ? "{\"order_basic\":{\"order_id\":\"1301\",\"status\":\"5\"}}" : "null");
            });
        }
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private Map<String, String> open(Class<? extends Activity> screen, String path, String orderId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        if (orderId != null) {
            intent.putExtra("key_order_id", orderId);
        }
        Robolectric.buildActivity(screen, intent).setup();
        StoreTestServer.waitFor(() -> asked.containsKey(path));
        return asked.get(path);
    }

    @Test
    public void prepareOrders() {
        assertEquals("1", open(PrepareOrderActivity.class, "/crm/mobile/order/getdeliverynearshopremindorderlistv1", null).get("page"));
    }

    @Test
    public void crowdsourcingCancelled() {
        assertEquals("1", open(CrowdSourcingCancelActivity.class, "/crm/mobile/order/getzhongbaocancelorderlistv1", null)
                .get("is_need_detail"));
    }

    @Test
    public void partRefundApplyPreviews() {
        Map<String, String> f = open(PartRefundApplyActivity.class, "/crm/main/partrefundsubmit", "1301");
        assertEquals("0", f.get("is_confirm"));
        assertEquals("1301", f.get("order_id"));
    }

    @Test
    public void partRefundDetailReadsTheOrder() {
        assertEquals("1301", open(PartRefundDetailActivity.class, "/crm/mobile/order/orderinfov1", "1301").get("order_id"));
    }
}
