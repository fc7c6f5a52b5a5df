package com.baidu.lbs.services.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Vibrator;
import android.support.v7.widget.RecyclerView;

import com.baidu.lbs.commercialism.app.FromLauncher;
import com.baidu.lbs.manager.SettingsManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Backends;

/**
 * After sign-in the app asks the push config, which picks the long connection ("wm"); the link
 * service connects to the push server, and a new-order message pushed there makes the app fetch
 * the new orders, list the new one and ring (with vibration when the shop turned it on); a
 * customer's reminder becomes a notice.
 */
@RunWith(RobolectricTestRunner.class)
public class DuPushMsgClientTest {

    @BeforeClass
    public static void servers() {
        Backends.start();
    }

    @Test
    public void newOrderAndReminderPushesActAfterSignIn() throws Exception {
        Activity home = FromLauncher.signIn();
        for (int i = 0; i < 100 && Backends.linkConnections() == 0; i++) {
            FromLauncher.idle(100);
        }
        assertTrue(Backends.linkConnections() >= 1);
        for (int i = 0; i < 100 && !DuPushMsgClient.mIsUserBinded; i++) {
            FromLauncher.idle(100);
        }
        assertTrue(DuPushMsgClient.mIsDeviceBinded && DuPushMsgClient.mIsUserBinded);

        RecyclerView list = (RecyclerView) FromLauncher.find(home, "swipe_target");
        int before = list.getAdapter().getItemCount();
        new SettingsManager(home).putBoolean("sound_vibrate", true);
        Vibrator vibrator = (Vibrator) home.getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.cancel();

        Backends.newOrder();
        String id = Backends.push("{\"notification_type\":\"1001\",\"msg_content\":\"您有新的订单\"}", "新订单", "");
        assertNotNull(id);
        for (int i = 0; i < 100 && list.getAdapter().getItemCount() == before; i++) {
            FromLauncher.idle(100);
        }
        assertTrue(Backends.pushAcked(id));
        assertEquals(before + 1, list.getAdapter().getItemCount());
        assertTrue(shadowOf(vibrator).isVibrating());

        // a customer's reminder, with the app in the background, is a notice
        String remind = Backends.push("{\"notification_type\":\"2001\",\"msg_content\":\"顾客催单：15011001号订单\"}", "催单", "");
        NotificationManager nm = (NotificationManager) home.getSystemService(Context.NOTIFICATION_SERVICE);
        boolean shown = false;
        for (int i = 0; i < 100 && !shown; i++) {
            FromLauncher.idle(100);
            for (Notification n : shadowOf(nm).getAllNotifications()) {
                shown |= String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT)).contains("顾客催单");
            }
        }
        assertTrue(Backends.pushAcked(remind));
        assertTrue(shown);
    }
}
