package com.baidu.lbs.commercialism.homepage_menu.order_notice;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import com.baidu.lbs.commercialism.homepage_menu.order_notice.order_partly_refund.DealedPartRefundActivity;
import com.baidu.lbs.commercialism.homepage_menu.order_notice.order_zipeisong.DealtZiPeiSongActivity;
import com.baidu.lbs.commercialism.zhuangqian_menu.StoreTestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The handled partial refunds and self-delivery orders, grouped by day as the back end lists them. */
@RunWith(RobolectricTestRunner.class)
public class DealtNoticeScreensTest {

    private static final String DEALT = StoreTestServer.ok("{\"order_count\":2,\"order_list\":["
            + "{\"count\":1,\"date\":\"12月16日\",\"list\":[{\"order_basic\":{\"order_id\":\"1101\",\"status\":\"9\"}}]},"
            + "{\"count\":1,\"date\":\"12月15日\",\"list\":[{\"order_basic\":{\"order_id\":\"1102\",\"status\":\"9\"}}]}]}");

    private StoreTestServer server;

    @Before
    public void setUp() throws Exception {
        server = new StoreTestServer();
        server.on("/crm/mobile/order/getshopcrmpartrefundlistv1", f -> DEALT);
        server.on("/crm/mobile/order/getswitchselforderlistv1", f -> DEALT);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static ExpandableListView list(View v) {
        if (v instanceof ExpandableListView) {
            return (ExpandableListView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ExpandableListView l = list(((ViewGroup) v).getChildAt(i));
                if (l != null) {
                    return l;
                }
            }
        }
        return null;
    }

    private void listsTwoDays(Class<? extends Activity> screen) {
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        ExpandableListView l = list(activity.getWindow().getDecorView());
        StoreTestServer.waitFor(() -> l.getExpandableListAdapter() != null && l.getExpandableListAdapter().getGroupCount() == 2);
        assertEquals(1, l.getExpandableListAdapter().getChildrenCount(0));
    }

    @Test
    public void dealtPartialRefunds() {
        listsTwoDays(DealedPartRefundActivity.class);
    }

    @Test
    public void dealtSelfDelivery() {
        listsTwoDays(DealtZiPeiSongActivity.class);
    }
}
