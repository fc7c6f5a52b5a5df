package com.baidu.lbs.commercialism.ordermanage_menu;

import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentActivity;

import com.baidu.lbs.commercialism.zhuangqian_menu.StoreTestServer;
import com.baidu.lbs.uilib.calendar.CalendarAdapter.OnCalendarSelectedListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/** Order management: the confirmed orders of today are asked for; picking another day asks for that day. */
@RunWith(RobolectricTestRunner.class)
public class ManageOrderFragmentTest {

    private StoreTestServer server;
    private final List<Map<String, String>> asked = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = new StoreTestServer();
        server.on("/crm/mobile/order/orderlistv1", f -> {
            asked.add(f);
            return StoreTestServer.ok("{\"order_count\":0,\"total_price\":\"0.00\",\"order_list\":[]}");
        });
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void ordersOfThePickedDay() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ManageOrderFragment fragment = new ManageOrderFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        fragment.onSelect();
        StoreTestServer.waitFor(() -> asked.stream().anyMatch(f -> "5".equals(f.get("order_status"))));

        Field f = ManageOrderFragment.class.getDeclaredField("mOnCalendarSelectedListener");
        f.setAccessible(true);
        ((OnCalendarSelectedListener) f.get(fragment)).onCalendarSelected(2026, 12, 1);
        StoreTestServer.waitFor(() -> asked.stream().anyMatch(x -> "2026-12-01".equals(x.get("start_time"))));
        assertTrue(asked.stream().anyMatch(x -> "2026-12-01".equals(x.get("end_time"))));
    }
}
