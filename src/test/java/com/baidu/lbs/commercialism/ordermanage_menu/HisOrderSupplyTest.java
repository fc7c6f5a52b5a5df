package com.baidu.lbs.commercialism.ordermanage_menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.baidu.lbs.commercialism.zhuangqian_menu.StoreTestServer;
import com.baidu.lbs.net.type.OrderInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/** Order history by day, page by page: pages are merged until the day's total is reached. */
@RunWith(RobolectricTestRunner.class)
public class HisOrderSupplyTest {

    private StoreTestServer server;
    private final List<Map<String, String>> asked = new CopyOnWriteArrayList<>();
    private List<OrderInfo> orders;
    private int count;
    private boolean more;
    private int answers;

    private static String page(String md5, String... ids) {
        StringBuilder sb = new StringBuilder("{\"order_count\":3,\"total_price\":\"75.00\",\"order_md5\":\"" + md5 + "\",\"order_list\":[");
        for (int i = 0; i < ids.length; i++) {
            sb.append(i > 0 ? "," : "").append("{\"order_basic\":{\"order_id\":\"").append(ids[i]).append("\"}}");
        }
        return StoreTestServer.ok(sb.append("]}").toString());
    }

    @Before
    public void setUp() throws Exception {
        server = new StoreTestServer();
        server.on("/crm/mobile/order/orderlistv1", f -> {
            asked.add(f);
            return "2".equals(f.get("page")) ? page("b", "8003") : page("a", "8001", "8002");
        });
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void pagesAreMergedUntilTheTotal() {
        HisOrderSupply supply = new HisOrderSupply();
        supply.addListener((list, orderCount, totalPrice, errorId, errorMsg, canLoadMore) -> {
            orders = list;
            count = orderCount;
            more = canLoadMore;
            answers++;
        });
        supply.getHisOrder("2026-12-16", "2026-12-16", 1, "9", "", "", "", "");
        StoreTestServer.waitFor(() -> answers == 1);
        assertEquals(2, orders.size());
        assertEquals(3, count);
        assertTrue(more);
        assertEquals("2026-12-16", asked.get(0).get("start_time"));
        assertEquals("9", asked.get(0).get("order_status"));

        supply.getHisOrder("2026-12-16", "2026-12-16", 2, "9", "", "", "", "");
        StoreTestServer.waitFor(() -> answers == 2);
        assertEquals(3, orders.size());
        assertEquals("8003", orders.get(2).order_basic.order_id);
        assertFalse(more);
        assertEquals("a", asked.get(1).get("order_md5"));
    }
}
