/*
 * Drives HostService, the app's long-connection service, under Robolectric against the local
 * servers that Backends.start() brings up before any test runs. Each test that builds the service
 * marks the device as bound through the static mAppId and mDeviceBind fields, and it resets
 * mDeviceBind in a finally block because those statics outlive the test. Connection effects are
 * observed by polling Backends.linkConnections() through AppFlow.waitFor, always against a count
 * taken before the service starts. Started services and sent broadcasts are read back from the
 * shadowed Application. The reminder test instead runs the app's full home flow and checks the
 * screen that a pushed message opens.
 */
package com.baidu.waimai.link;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.baidu.lbs.commercialism.AppFlow;
import com.baidu.lbs.commercialism.HomeActivity;
import com.baidu.lbs.commercialism.activity.OrderNoticeMsgActivity;
import com.baidu.lbs.comwmlib.DeviceInfo;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import backend.Backends;

/**
 * The long connection on the push stand-in (backend.Backends): after the sign-in HostService
 * connects to the server the manifest's meta-data names, and a reminder pushed while the app is in
 * front opens the order notice screen. The host starts its guard, which starts the host again.
 */
@RunWith(RobolectricTestRunner.class)
public class HostServiceTest {

    @BeforeClass
    public static void servers() {
        // The tests below call Backends.start() again, but only to read the link port it returns.
        Backends.start();
    }

    @Test
    public void hostStartsItsGuardWhichRestartsTheHost() {
        Application app = RuntimeEnvironment.getApplication();
        // the device is bound already for this app id (the bind request is the channel HTTP API's part)
        HostService.mAppId = "1004";
        HostService.mDeviceBind.set(true);
        // startCommand(0, 1) runs onStartCommand after onCreate with flags 0 and start id 1, using
        // the intent from createStartIntent.
        ServiceController<HostService> host = Robolectric.buildService(HostService.class, LinkManager.createStartIntent(app))
                .create().startCommand(0, 1);
        try {
            // getNextStartedService removes the oldest start request recorded on the application,
            // so this is the first service the host asked to start.
            Intent guard = shadowOf(app).getNextStartedService();
            assertEquals(GuardService.class.getName(), guard.getComponent().getClassName());
            assertEquals(GuardService.FROMHOSTCOMMAND, guard.getAction());

            // the guard, destroyed, starts the host again
            Robolectric.buildService(GuardService.class, guard).create().startCommand(0, 1).destroy();
            // The guard's intent was already taken off the queue above, so this reads the next
            // request, the one made by the destroyed guard.
            Intent again = shadowOf(app).getNextStartedService();
            assertEquals(HostService.class.getName(), again.getComponent().getClassName());
            assertEquals("com.baidu.waimai.link.action.BIND_DEVICE", again.getAction());
        } finally {
            // The host is never destroyed in this test, so its queued handler work is cleared and
            // any open socket is closed by hand. mWsInterface stays null when no connection was
            // made.
            host.get().mHandler.removeCallbacksAndMessages(null);
            if (host.get().mWsInterface != null) {
                host.get().mWsInterface.close();
            }
            HostService.mDeviceBind.set(false);
        }
    }

    @Test
    public void destroyedHostClosesItsConnection() {
        Application app = RuntimeEnvironment.getApplication();
        HostService.mAppId = "1004";
        HostService.mDeviceBind.set(true);
        // another run may hold the manifest's push port: the app's meta-data then names the one in use
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData.putInt("com.baidu.waimai.link.port", Backends.start().link);
        // The count is taken before the service starts, and the waits compare against it rather
        // than against zero. Other tests or runs may already hold connections to the same server.
        int connections = Backends.linkConnections();
        ServiceController<HostService> host = Robolectric.buildService(HostService.class, LinkManager.createStartIntent(app))
                .create().startCommand(0, 1);
        try {
            // The first wait makes sure the server has seen the new connection before destroy().
            // Otherwise the second wait could pass at once.
            AppFlow.waitFor(new BooleanSupplier() {
                @Override
                public boolean getAsBoolean() {
                    return Backends.linkConnections() > connections;
                }
            });
            // Destroying the host must bring the server's count back to the baseline: for example
            // 2 before, 3 while connected, and 2 again after.
            host.destroy();
            AppFlow.waitFor(new BooleanSupplier() {
                @Override
                public boolean getAsBoolean() {
                    return Backends.linkConnections() == connections;
                }
            });
        } finally {
            HostService.mDeviceBind.set(false);
        }
    }

    @Test
    public void reminderInFrontOpensTheOrderNoticeScreen() throws Exception {
        int connections = Backends.linkConnections();
        // AppFlow.home() runs the app up to its home screen, and that flow opens the link
        // connection itself. That is why the test waits for a count above the baseline.
        HomeActivity home = AppFlow.home();
        AppFlow.waitFor(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                return Backends.linkConnections() > connections;
            }
        });
        // DeviceInfo decides "in front" from the running tasks; it is process-wide and keeps the
        // context it was made with
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(home, HomeActivity.class);
        // mContext is private, so it is read by reflection. This puts the task list on the
        // ActivityManager shadow that DeviceInfo itself queries, which need not be the home
        // activity's.
        Field deviceContext = DeviceInfo.class.getDeclaredField("mContext");
        deviceContext.setAccessible(true);
        Context context = (Context) deviceContext.get(DeviceInfo.getInstance(home));
        shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));

        // what the sign-in's polls bring up (the seed's cancel request) shows first
        Activity front = AppFlow.follow(home);

        // Notification type 2001 carries the reminder text that the notice screen is expected to
        // show.
        Backends.push("{\"notification_type\":\"2001\",\"msg_content\":\"顾客催单：15011001号订单\"}", "催单", "");
        // AppFlow.next(front) gives the activity started after front, here the one the pushed
        // message opened.
        Activity notice = AppFlow.next(front);
        assertEquals(OrderNoticeMsgActivity.class, notice.getClass());
        assertEquals("顾客催单：15011001号订单", notice.getIntent().getStringExtra("key_msg_content"));
    }

    @Test
    public void pushedMessageIsHandedOnlyToTheAppAndNotKept() {
        final Application app = RuntimeEnvironment.getApplication();
        HostService.mAppId = "1004";
        HostService.mDeviceBind.set(true);
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData.putInt("com.baidu.waimai.link.port", Backends.start().link);
        final int connections = Backends.linkConnections();
        ServiceController<HostService> host = Robolectric.buildService(HostService.class, LinkManager.createStartIntent(app))
                .create().startCommand(0, 1);
        try {
            AppFlow.waitFor(new BooleanSupplier() {
                @Override
                public boolean getAsBoolean() {
                    return Backends.linkConnections() > connections;
                }
            });
            // A notification type other than the reminder's, which should only be passed on as a
            // broadcast.
            Backends.push("{\"notification_type\":\"9001\",\"msg_content\":\"店铺消息\"}", "", "");
            AppFlow.waitFor(new BooleanSupplier() {
                @Override
                public boolean getAsBoolean() {
                    // The message arrives over the socket after the push call returns, so the test
                    // polls for the broadcast instead of checking once.
                    return messageBroadcast(app) != null;
                }
            });
            Intent sent = messageBroadcast(app);
            // The broadcast is addressed to the app's own package.
            assertEquals(app.getPackageName(), sent.getPackage());
            // a receiver registered afterwards gets no copy of the message
            IntentFilter filter = new IntentFilter(sent.getAction());
            for (String category : sent.getCategories()) {
                filter.addCategory(category);
            }
            // registerReceiver with a null receiver returns the current sticky intent that matches
            // the filter, or null. Null here shows the message went out as a normal broadcast, not
            // a sticky one.
            assertNull(app.registerReceiver(null, filter));
        } finally {
            // destroy() closes the connection this test opened.
            host.destroy();
            HostService.mDeviceBind.set(false);
        }
    }

    /**
     * Returns the first recorded broadcast with the pass-through action, or null when none has
     * been sent yet. It scans the whole recorded list on each call.
     */
    private static Intent messageBroadcast(Application app) {
        for (Intent intent : shadowOf(app).getBroadcastIntents()) {
            if ("com.baidu.waimai.link.action.PASSTHROUGH_MESSAGE".equals(intent.getAction())) {
                return intent;
            }
        }
        return null;
    }
}
