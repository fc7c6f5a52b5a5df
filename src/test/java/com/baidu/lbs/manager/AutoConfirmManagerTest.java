package com.baidu.lbs.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.baidu.lbs.commercialism.zhuangqian_menu.StoreTestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Automatic confirm fetches the new orders and, with no printer connected, confirms none of them. */
@RunWith(RobolectricTestRunner.class)
public class AutoConfirmManagerTest {

    private StoreTestServer server;
    private final List<String> confirmed = new CopyOnWriteArrayList<>();
    private final List<String> failures = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = new StoreTestServer();
        server.on("/crm/mobile/order/neworderlistv1", f -> StoreTestServer.ok("{\"order_count\":1,\"order_list\":["
                + "{\"order_basic\":{\"order_id\":\"1201\",\"status\":\"1\"}}]}"));
        server.on("/crm/mobile/order/confirmorderv1", f -> {
            confirmed.add(f.get("order_id"));
            return StoreTestServer.ok("null");
        });
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void withoutAPrinterTheOrderIsLeftForTheShop() {
        AutoConfirmTaskManager.getInstance().addListener(failures::add);
        AutoConfirmManager.getInstance().startConfirm("test");
        StoreTestServer.waitFor(() -> !failures.isEmpty());
        assertEquals("2", failures.get(0));
        assertTrue(confirmed.isEmpty());
        assertTrue(OrderStatisticManager.getInstance().getAutoConfirmFailCount() >= 1);
    }
}
