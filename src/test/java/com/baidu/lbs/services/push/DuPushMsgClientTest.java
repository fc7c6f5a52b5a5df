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

import com.baidu.lbs.commercialism.AppFlow;
import com.baidu.lbs.manager.SettingsManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

import backend.Backends;

/**
 * After sign-in the app asks the push config, which picks the long connection ("wm"); the link
 * service connects to the push server, and a new-order message pushed there makes the app fetch
 * the new orders, list the new one and ring (with vibration when the shop turned it on); one pushed
 * right after is listed as well; a customer's reminder becomes a notice.
 */
@RunWith(RobolectricTestRunner.class)
public class DuPushMsgClientTest {

    @BeforeClass
    public static void servers() {
        Backends.start();
    }

    @Test
    public void newOrderAndReminderPushesActAfterSignIn() throws Exception {
        Activity home = AppFlow.home();
        AppFlow.waitFor(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                return Backends.linkConnections() >= 1;
            }
        });
        AppFlow.waitFor(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                return DuPushMsgClient.mIsUserBinded;
            }
        });
        assertTrue(DuPushMsgClient.mIsDeviceBinded && DuPushMsgClient.mIsUserBinded);

        RecyclerView list = (RecyclerView) AppFlow.find(home, "swipe_target");
        int before = list.getAdapter().getItemCount();
        new SettingsManager(home).putBoolean("sound_vibrate", true);
        Vibrator vibrator = (Vibrator) home.getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.cancel();

        Backends.newOrder();
        String id = Backends.push("{\"notification_type\":\"1001\",\"msg_content\":\"您有新的订单\"}", "新订单", "");
        assertNotNull(id);
        AppFlow.waitFor(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                return list.getAdapter().getItemCount() > before;
            }
        });
        assertTrue(Backends.pushAcked(id));
        assertEquals(before + 1, list.getAdapter().getItemCount());
        assertTrue(shadowOf(vibrator).isVibrating());

        // another order right after the first is listed too
        Backends.newOrder();
        String next = Backends.push("{\"notification_type\":\"1001\",\"msg_content\":\"您有新的订单\"}", "新订单", "");
        AppFlow.waitFor(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                return list.getAdapter().getItemCount() > before + 1;
            }
        });
        assertTrue(Backends.pushAcked(next));

        // a customer's reminder, with the app in the background, is a notice
        String remind = Backends.push("{\"notification_type\":\"2001\",\"msg_content\":\"顾客催单：15011001号订单\"}", "催单", "");
        NotificationManager nm = (NotificationManager) home.getSystemService(Context.NOTIFICATION_SERVICE);
        AppFlow.waitFor(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                for (Notification n : shadowOf(nm).getAllNotifications()) {
                    if (String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT)).contains("顾客催单")) {
                        return true;
                    }
                }
                return false;
            }
        });
        assertTrue(Backends.pushAcked(remind));
    }
}
