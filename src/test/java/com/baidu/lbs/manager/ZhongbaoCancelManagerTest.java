package com.baidu.lbs.manager;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.baidu.lbs.commercialism.AppFlow;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import backend.Backends;

/** Crowdsourcing riders cancelling delivery: the order poll's rising count notifies the shop
 * (the app is in the background here); the same count again does not. */
@RunWith(RobolectricTestRunner.class)
public class ZhongbaoCancelManagerTest {

    @BeforeClass
    public static void servers() {
        Backends.start();
    }

    private static int notices() {
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        int n = 0;
        for (Notification shown : shadowOf(nm).getAllNotifications()) {
            n += "改为自配送，请确认".equals(String.valueOf(shadowOf(shown).getContentText())) ? 1 : 0;
        }
        return n;
    }

    @Test
    public void theSeedsSwitchSelfOrderIsNoticedOnce() {
        // the seed holds an order whose rider cancelled, waiting for the shop to deliver it itself
        AppFlow.home();
        AppFlow.waitFor(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                return notices() == 1;
            }
        });
        ((NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
        // the polls of the next 6 s (one each 3 s) bring the same count
        for (int i = 0; i < 60; i++) {
            AppFlow.idle();
        }
        assertEquals(0, notices());
    }
}
