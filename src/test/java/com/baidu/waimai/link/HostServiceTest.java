package com.baidu.waimai.link;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.baidu.lbs.commercialism.activity.OrderNoticeMsgActivity;
import com.baidu.lbs.commercialism.app.DuApp;
import com.baidu.lbs.comwmlib.DeviceInfo;
import com.baidu.lbs.manager.PlatformEnvironmentManager;

import org.java_websocket.WebSocket;
import org.java_websocket.framing.Framedata;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * The long connection: HostService opens the websocket to the push server named in the manifest's
 * meta-data, pings it, acks each message frame and hands the message on to the polymer push client.
 */
@RunWith(RobolectricTestRunner.class)
public class HostServiceTest {

    private Application app;
    private PushServer server;
    private ServiceController<HostService> controller;

    /** A websocket stand-in for the push server on 127.0.0.1. */
    static class PushServer extends WebSocketServer {
        final CountDownLatch opened = new CountDownLatch(1);
        final CountDownLatch pinged = new CountDownLatch(1);
        final BlockingQueue<String> received = new LinkedBlockingQueue<>();
        volatile WebSocket conn;
        volatile String query;

        PushServer(int port) {
            super(new InetSocketAddress("127.0.0.1", port));
        }

        @Override
        public void onOpen(WebSocket conn, ClientHandshake handshake) {
            this.conn = conn;
            query = handshake.getResourceDescriptor();
            opened.countDown();
        }

        @Override
        public void onClose(WebSocket conn, int code, String reason, boolean remote) {
        }

        @Override
        public void onMessage(WebSocket conn, String message) {
            received.add(message);
        }

        @Override
        public void onError(WebSocket conn, Exception ex) {
        }

        @Override
        public void onWebsocketPing(WebSocket conn, Framedata f) {
            super.onWebsocketPing(conn, f);
            pinged.countDown();
        }
    }

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        int port;
        try (ServerSocket s = new ServerSocket(0)) {
            port = s.getLocalPort();
        }
        Bundle metaData = new Bundle();
        metaData.putInt("com.baidu.waimai.link.appid", 1004);
        metaData.putString("com.baidu.waimai.link.host", "127.0.0.1");
        metaData.putInt("com.baidu.waimai.link.port", port);
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData = metaData;

        server = new PushServer(port);
        server.start();
        Thread.sleep(200);
    }

    @After
    public void tearDown() throws Exception {
        if (controller != null) {
            controller.get().mHandler.removeCallbacksAndMessages(null);
            if (controller.get().mWsInterface != null) {
                controller.get().mWsInterface.close();
            }
        }
        HostService.mDeviceBind.set(false);
        // Java-WebSocket 1.3.0's stop() can deadlock with a closing connection: stop in the background
        Thread stopper = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    server.stop();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        stopper.setDaemon(true);
        stopper.start();
    }

    private void idleUntil(CountDownLatch latch) throws InterruptedException {
        for (int i = 0; i < 100 && latch.getCount() > 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            latch.await(50, TimeUnit.MILLISECONDS);
        }
        assertEquals("timed out", 0, latch.getCount());
    }

    private void startBoundService() {
        // the device is bound already for this app id (the bind request is the channel HTTP API's part)
        HostService.mAppId = "1004";
        HostService.mDeviceBind.set(true);
        Intent start = LinkManager.createStartIntent(app);
        controller = Robolectric.buildService(HostService.class, start).create().startCommand(0, 1);
    }

    @Test
    public void hostStartsItsGuardWhichRestartsTheHost() {
        startBoundService();

        Intent guard = shadowOf(app).getNextStartedService();
        assertEquals(GuardService.class.getName(), guard.getComponent().getClassName());
        assertEquals(GuardService.FROMHOSTCOMMAND, guard.getAction());

        // the guard, destroyed, starts the host again
        Robolectric.buildService(GuardService.class, guard).create().startCommand(0, 1).destroy();
        Intent host = shadowOf(app).getNextStartedService();
        assertEquals(HostService.class.getName(), host.getComponent().getClassName());
        assertEquals("com.baidu.waimai.link.action.BIND_DEVICE", host.getAction());
    }

    @Test
    public void connectsToTheConfiguredServerAndPings() throws Exception {
        startBoundService();

        idleUntil(server.opened);
        assertTrue(server.query.startsWith("/websocket?"));
        assertTrue(server.query.contains("appid=1004"));
        idleUntil(server.pinged);
    }

    @Test
    public void messageFrameIsAckedAndReachesThePolymerPushClient() throws Exception {
        // WmPushMsgReceiver takes the long connection's broadcasts (the manifest registers it)
        startBoundService();
        idleUntil(server.opened);

        String reqArgs = "{\"apns\":{\"mid\":\"m41\",\"msg_id\":\"41\",\"ext\":{\"notification_type\":\"2001\","
                + "\"msg_content\":\"顾客催单\"}}}";
        server.conn.send("{\"ver\":\"1.0\",\"req_type\":\"3\",\"req_id\":\"2\",\"appid\":\"1004\",\"msg_type\":\"2\","
                + "\"msg_id\":\"41\",\"mid\":\"m41\",\"is_notice\":\"0\",\"req_args\":" + reqArgs + "}");

        String ack = null;
        for (int i = 0; i < 100 && ack == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            String frame = server.received.poll(50, TimeUnit.MILLISECONDS);
            if (frame != null && "4".equals(new JSONObject(frame).optString("req_type"))) {
                ack = frame;
            }
        }
        assertNotNull("no ack frame", ack);
        JSONObject ackJson = new JSONObject(ack);
        assertEquals("m41", ackJson.getString("mid"));
        assertEquals(6, new JSONObject(ackJson.getString("response")).getInt("status"));

        Intent delivered = null;
        for (int i = 0; i < 100 && delivered == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            List<Intent> sent = shadowOf(app).getBroadcastIntents();
            for (Intent intent : sent) {
                if ("com.baidu.waimai.polymerpush.action.receive.PASS_THROUGH_MSG".equals(intent.getAction())) {
                    delivered = intent;
                }
            }
            Thread.sleep(20);
        }
        assertNotNull("message not handed to the polymer push client", delivered);
        assertEquals("wm", delivered.getStringExtra("key_receive_push_service"));
        assertEquals(new JSONObject(reqArgs).toString(),
                new JSONObject(delivered.getStringExtra("key_receive_msg")).toString());
    }

    @Test
    public void remindFrameOpensTheOrderNoticeScreen() throws Exception {
        new DuApp(app, 7, false, 0, 0, new Intent()).onCreate();
        PlatformEnvironmentManager.getInstance().setCrmProtocol("http://");
        PlatformEnvironmentManager.getInstance().setCrmDomain("127.0.0.1:9");
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(app, "com.baidu.lbs.commercialism.HomeActivity");
        // DeviceInfo decides "foreground"; it is process-wide and keeps the context it was made with
        Field deviceContext = DeviceInfo.class.getDeclaredField("mContext");
        deviceContext.setAccessible(true);
        Context context = (Context) deviceContext.get(DeviceInfo.getInstance(app));
        shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE))
                .setTasks(Collections.singletonList(task));
        startBoundService();
        idleUntil(server.opened);

        server.conn.send("{\"ver\":\"1.0\",\"req_type\":\"3\",\"req_id\":\"2\",\"appid\":\"1004\",\"msg_type\":\"2\","
                + "\"msg_id\":\"42\",\"mid\":\"m42\",\"is_notice\":\"0\",\"req_args\":{\"apns\":{\"mid\":\"m42\","
                + "\"msg_id\":\"42\",\"ext\":{\"notification_type\":\"2001\",\"msg_content\":\"顾客催单：8号订单\"}}}}");

        Intent screen = null;
        for (int i = 0; i < 100 && screen == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent() != null
                    && OrderNoticeMsgActivity.class.getName().equals(next.getComponent().getClassName())) {
                screen = next;
            }
            Thread.sleep(20);
        }
        assertNotNull("the push did not reach its screen", screen);
        assertEquals("顾客催单：8号订单", screen.getStringExtra("key_msg_content"));
    }
}
