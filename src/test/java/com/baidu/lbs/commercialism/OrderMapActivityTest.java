package com.baidu.lbs.commercialism;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.baidu.lbs.commercialism.zhuangqian_menu.StoreTestServer;
import com.baidu.lbs.net.type.OrderInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The order map: the customer panel with the riding time, or the rider panel with his live position and a call. */
@RunWith(RobolectricTestRunner.class)
public class OrderMapActivityTest {

    private StoreTestServer server;
    private final java.util.Map<String, String> asked = new java.util.concurrent.ConcurrentHashMap<>();

    @Before
    public void setUp() throws Exception {
        server = new StoreTestServer();
        server.on("/crm/mobile/logistics/getdeliverylocation", f -> {
            asked.putAll(f);
            return StoreTestServer.ok("{\"location\":{\"lat\":\"39.9100\",\"lng\":\"116.4100\"}}");
        });
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static OrderInfo.OrderBasic basic() {
        OrderInfo info = new OrderInfo();
        OrderInfo.OrderBasic b = info.new OrderBasic();
        b.order_id = "3001";
        b.order_index = "12";
        b.distance = "1.2km";
        b.user_address = "北京市海淀区上地十街10号";
        b.user_address_lat = "40.0500";
        b.user_address_lng = "116.3000";
        b.shop_info = info.new StoreInfo();
        b.shop_info.shop_address = "上地店";
        b.shop_info.location_shop = b.shop_info.new ShopLocation();
        b.shop_info.location_shop.latitude = "40.0400";
        b.shop_info.location_shop.longitude = "116.3000";
        b.delivery_name = "张三";
        b.delivery_staff_phone = "13800000000";
        return b;
    }

    private OrderMapActivity open(boolean showUser) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderMapActivity.class);
        intent.putExtra("orderBasic", basic());
        intent.putExtra("isShowUserInfo", showUser);
        intent.putExtra("isBaiduDelivery", false);
        OrderMapActivity activity = Robolectric.buildActivity(OrderMapActivity.class, intent).setup().visible().get();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void customerPanelShowsTheRidingTime() {
        OrderMapActivity activity = open(true);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.order_map_info_panel).getVisibility());
        assertEquals("#12", ((TextView) activity.findViewById(R.id.order_map_order_num)).getText().toString());
        String spend = ((TextView) activity.findViewById(R.id.order_map_time_spend)).getText().toString();
        assertTrue(spend, spend.startsWith("预计花费") && spend.contains("分钟"));
    }

    @Test
    public void riderPanelFetchesThePositionAndCalls() {
        OrderMapActivity activity = open(false);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.baidu_delivery_rider_panel).getVisibility());
        StoreTestServer.waitFor(() -> "3001".equals(asked.get("order_id")));
        assertEquals("13800000000", ((TextView) activity.findViewById(R.id.rider_tel_num)).getText().toString());

        activity.findViewById(R.id.call_rider_btn).performClick();
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, call.getAction());
        assertEquals("tel://13800000000", call.getDataString());
    }
}
