/*
 * Drives DuPushMsgReceiver directly with pass-through push intents and checks where each one ends
 * up. A 2001 reminder opens OrderNoticeMsgActivity when the app is on top, and it posts one
 * notification when the app is not. A 9001 message and an intent without a message produce
 * neither. setUp starts a DuApp and redirects the receipt report, and topTask fakes the foreground
 * state before each onReceive. Idling the main looper then runs whatever the receiver posted there
 * before the assertions look.
 */
package com.baidu.lbs.services.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.baidu.lbs.commercialism.activity.OrderNoticeMsgActivity;
import com.baidu.lbs.commercialism.app.DuApp;
import com.baidu.lbs.comwmlib.DeviceInfo;
import com.baidu.lbs.manager.PlatformEnvironmentManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** A push message handed to the app's receiver is routed by the first digit of its notification_type. */
@RunWith(RobolectricTestRunner.class)
public class DuPushMsgReceiverTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // DuApp.onCreate runs before every test, so the receiver is always exercised on an
        // initialised application.
        new DuApp(app, 7, false, 0, 0, new Intent()).onCreate();
        // the receipt report goes to the back end: point it at a closed local port
        PlatformEnvironmentManager.getInstance().setCrmProtocol("http://");
        PlatformEnvironmentManager.getInstance().setCrmDomain("127.0.0.1:9");
    }

    /**
     * The action, a key_receive_msg JSON whose apns.ext carries notification_type and msg_content,
     * and push service wm. The content is inserted without escaping, so it must not contain quotes
     * or backslashes.
     */
    private static Intent pushIntent(String type, String content) {
        Intent intent = new Intent("com.baidu.waimai.polymerpush.action.receive.PASS_THROUGH_MSG");
        intent.putExtra("key_receive_msg", "{\"apns\":{\"mid\":\"m1\",\"msg_id\":\"41\",\"ext\":{"
                + "\"notification_type\":\"" + type + "\",\"msg_content\":\"" + content + "\"}}}");
        intent.putExtra("key_receive_push_service", "wm");
        return intent;
    }

    /**
     * Sets the tasks that DeviceInfo (which decides whether the app is in the foreground) sees: it
     * is process-wide and keeps the context it was first made with.
     */
    private void topTask(boolean appOnTop) throws Exception {
        // mContext is private, so it is read by reflection; the ActivityManager to shadow must
        // come from that context, which can differ from app when DeviceInfo was first made in an
        // earlier test.
        Field f = DeviceInfo.class.getDeclaredField("mContext");
        f.setAccessible(true);
        Context context = (Context) f.get(DeviceInfo.getInstance(app));
        List<ActivityManager.RunningTaskInfo> tasks = new ArrayList<>();
        // With appOnTop false the task list stays empty, so no top activity exists; with true
        // there is one task whose top activity is this package's HomeActivity.
        if (appOnTop) {
            ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
            task.topActivity = new ComponentName(app, "com.baidu.lbs.commercialism.HomeActivity");
            tasks.add(task);
        }
        shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(tasks);
    }

    private void appInForeground() throws Exception {
        topTask(true);
    }

    @Test
    public void remindPushInForegroundOpensTheOrderNoticeScreen() throws Exception {
        appInForeground();

        new DuPushMsgReceiver().onReceive(app, pushIntent("2001", "顾客催单：12号订单"));
        // Runs anything onReceive posted to the main looper now, so a started activity or a
        // notification already exists when the checks run.
        shadowOf(Looper.getMainLooper()).idle();

        // getNextStartedActivity removes the recorded intent, so each test reads it only once.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(OrderNoticeMsgActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("顾客催单：12号订单", started.getStringExtra("key_msg_content"));
        assertEquals("2001", started.getStringExtra("key_msg_type"));
    }

    @Test
    public void remindPushInBackgroundPostsANotification() throws Exception {
        topTask(false);
        new DuPushMsgReceiver().onReceive(app, pushIntent("2001", "顾客催单：12号订单"));
        shadowOf(Looper.getMainLooper()).idle();

        // In the background no activity starts, and exactly one notification is posted instead.
        assertNull(shadowOf(app).getNextStartedActivity());
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(nm).size());
    }

    @Test
    public void unknownTypeIsDropped() throws Exception {
        appInForeground();

        // 9001 is not a routed type, so neither a screen nor a notification may appear even in the
        // foreground.
        new DuPushMsgReceiver().onReceive(app, pushIntent("9001", "未知消息"));
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(shadowOf(app).getNextStartedActivity());
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(0, shadowOf(nm).size());
    }

    @Test
    public void emptyMessageIsDroppedBeforeParsing() throws Exception {
        appInForeground();
        // The key_receive_msg extra is absent, so the receiver has no message text and must stop
        // before parsing anything.
        Intent intent = new Intent("com.baidu.waimai.polymerpush.action.receive.PASS_THROUGH_MSG");

        new DuPushMsgReceiver().onReceive(app, intent);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(shadowOf(app).getNextStartedActivity() == null);
    }
}
