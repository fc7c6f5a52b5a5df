package com.baidu.lbs.commercialism.zhuangqian_menu.shopbusiness.shopopentime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.commercialism.zhuangqian_menu.StoreTestServer;
import com.baidu.lbs.manager.ShopInfoDetailManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Opening hours: an added time range is saved to the back end and read back; saving unchanged hours is refused. */
@RunWith(RobolectricTestRunner.class)
public class ShopOpenTimeActivityTest {

    private StoreTestServer server;
    private String openTime = "10:00-14:00";
    private String savedOpenTime;

    @Before
    public void setUp() throws Exception {
        server = new StoreTestServer();
        server.on("/crm/mobile/shop/getshopinfov1", f -> StoreTestServer.ok(
                "{\"shopMd5\":\"m" + openTime + "\",\"shopTrade\":{"
                        + "\"takeoutOpenTime\":{\"isglobal\":\"0\",\"value\":\"" + openTime + "\"},"
                        + "\"takeoutDispatchTime\":{\"isglobal\":\"0\",\"value\":\"" + openTime + "\"}}}"));
        server.on("/crm/mobile/shop/updateshopv1", f -> {
            savedOpenTime = f.get("takeout_open_time");
            openTime = savedOpenTime;
            return StoreTestServer.ok("null");
        });
        ShopInfoDetailManager.getInstance().getShopInfoDetailNet();
        // the manager is a singleton: wait for this test's answer, not one an earlier test left
        StoreTestServer.waitFor(() -> ShopInfoDetailManager.getInstance().getShopInfoDetail() != null
                && ("m" + openTime).equals(ShopInfoDetailManager.getInstance().getShopInfoDetail().shopMd5));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static int rows(ShopOpenTimeActivity activity) {
        ListView list = activity.findViewById(R.id.business_time_listview);
        return list.getAdapter().getCount() - list.getFooterViewsCount();
    }

    @Test
    public void addedRangeIsSavedAndReadBack() {
        ShopOpenTimeActivity activity = Robolectric.buildActivity(ShopOpenTimeActivity.class).setup().get();
        assertEquals(1, rows(activity));
        activity.findViewById(R.id.business_time_listview).findViewById(R.id.business_time_add).performClick();
        assertEquals(2, rows(activity));
        activity.findViewById(R.id.btn_save).performClick();
        StoreTestServer.waitFor(activity::isFinishing);
        assertNotNull(savedOpenTime);
        assertTrue(savedOpenTime, savedOpenTime.contains("10:00-14:00") && savedOpenTime.contains("08:00-20:00"));

        ShopOpenTimeActivity reopened = Robolectric.buildActivity(ShopOpenTimeActivity.class).setup().get();
        assertEquals(2, rows(reopened));
    }

    @Test
    public void unchangedHoursAreNotSent() {
        ShopOpenTimeActivity activity = Robolectric.buildActivity(ShopOpenTimeActivity.class).setup().get();
        activity.findViewById(R.id.btn_save).performClick();
        assertEquals("营业时间没有修改", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertTrue(server.paths.stream().noneMatch(p -> p.contains("updateshop")));
    }
}
