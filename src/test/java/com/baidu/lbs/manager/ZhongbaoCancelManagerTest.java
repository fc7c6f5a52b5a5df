package com.baidu.lbs.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.baidu.lbs.commercialism.zhuangqian_menu.StoreTestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Crowdsourcing riders cancelling delivery: only a rising count alerts; falling to 0 silences it. */
@RunWith(RobolectricTestRunner.class)
public class ZhongbaoCancelManagerTest {

    private StoreTestServer server;

    @Before
    public void setUp() throws Exception {
        server = new StoreTestServer();
        ZhongbaoCancelManager.getInstance().clearAll();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private int notifications() {
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(nm).getAllNotifications().size();
    }

    @Test
    public void aRiseNotifiesInTheBackgroundAndRefreshesTheNotices() {
        ZhongbaoCancelManager.getInstance().dealReceiveData(2);
        assertEquals(2, ZhongbaoCancelManager.getInstance().getSwitchselfCount());
        assertEquals(1, notifications());
        Notification n = ((NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE)).getActiveNotifications()[0].getNotification();
        assertEquals("众包骑士取消配送，请切换为商家自配送", shadowOf(n).getContentText().toString());
        StoreTestServer.waitFor(() -> server.paths.stream().anyMatch(p -> p.contains("notice")));
    }

    @Test
    public void theSameCountAgainDoesNothing() {
        ZhongbaoCancelManager m = ZhongbaoCancelManager.getInstance();
        m.dealReceiveData(1);
        m.setCanplay(true);
        int before = notifications();
        m.dealReceiveData(1);
        assertTrue(m.canplaySound());
        assertEquals(before, notifications());
    }

    @Test
    public void fallingToZeroStopsTheRing() {
        ZhongbaoCancelManager m = ZhongbaoCancelManager.getInstance();
        m.dealReceiveData(3);
        m.setCanplay(true);
        m.dealReceiveData(0);
        assertFalse(m.canplaySound());
        assertEquals(0, m.getSwitchselfCount());
    }
}
