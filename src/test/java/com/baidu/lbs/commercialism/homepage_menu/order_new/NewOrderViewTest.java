package com.baidu.lbs.commercialism.homepage_menu.order_new;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.commercialism.zhuangqian_menu.StoreTestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The home tab's new-order view lists the orders waiting at the back end as cards. */
@RunWith(RobolectricTestRunner.class)
public class NewOrderViewTest {

    private StoreTestServer server;

    @Before
    public void setUp() throws Exception {
        server = new StoreTestServer();
        server.on("/crm/mobile/order/neworderlistv1", f -> StoreTestServer.ok("{\"order_count\":2,\"is_can_use_zhongbao\":0,"
                + "\"order_list\":[{\"order_basic\":{\"order_id\":\"1401\",\"status\":\"1\",\"order_index\":\"1\"},"
                + "\"order_total\":{\"shop_price\":\"18.00\"}},{\"order_basic\":{\"order_id\":\"1402\",\"status\":\"1\","
                + "\"order_index\":\"2\"},\"order_total\":{\"shop_price\":\"22.00\"}}]}"));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void waitingOrdersAreShownAsCards() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        NewOrderView view = new NewOrderView(activity);
        activity.setContentView(view);
        view.onCreate(null);
        view.onResume();
        view.onSelect();
        RecyclerView list = view.findViewById(R.id.swipe_target);
        StoreTestServer.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 2);
        assertTrue(server.paths.contains("/crm/mobile/order/neworderlistv1"));
        assertEquals(android.view.View.VISIBLE, list.getVisibility());
    }
}
