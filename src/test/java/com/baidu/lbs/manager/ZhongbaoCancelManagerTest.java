package com.baidu.lbs.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;


import org.junit.BeforeClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import backend.Backends;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Crowdsourcing riders cancelling delivery: only a rising count alerts; falling to 0 silences it
 * (the stand-ins answer the notice refresh it starts). */
@RunWith(RobolectricTestRunner.class)
public class ZhongbaoCancelManagerTest {

    @BeforeClass
    public static void servers() {
        Backends.start();
    }

    @Before
    public void setUp() throws Exception {
        ZhongbaoCancelManager.getInstance().clearAll();
    }

    private int notifications() {
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(nm).getAllNotifications().size();
    }

    @Test
    public void aRiseNotifiesInTheBackground() {
        ZhongbaoCancelManager.getInstance().dealReceiveData(2);
        assertEquals(2, ZhongbaoCancelManager.getInstance().getSwitchselfCount());
        assertEquals(1, notifications());
        Notification n = ((NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE)).getActiveNotifications()[0].getNotification();
        assertEquals("改为自配送，请确认", shadowOf(n).getContentText().toString());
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
