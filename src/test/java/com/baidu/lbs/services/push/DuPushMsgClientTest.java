package com.baidu.lbs.services.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.baidu.lbs.commercialism.app.DuApp;
import com.baidu.waimai.link.HostService;
import com.baidu.waimai.polymerpush.WmPushMsgReceiver;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Registration with the polymer push server: the push config picks the "wm" channel, the long
 * connection is started, and once it reports its channel id the device and then the user are bound.
 */
@RunWith(RobolectricTestRunner.class)
public class DuPushMsgClientTest {

    private Application app;
    private HttpServer server;
    private final List<String> requests = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        new DuApp(app, 7, false, 0, 0, new Intent()).onCreate();

        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws java.io.IOException {
                InputStream in = exchange.getRequestBody();
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buf = new byte[1024];
                int n;
                while ((n = in.read(buf)) > 0) {
                    body.write(buf, 0, n);
                }
                String path = exchange.getRequestURI().getPath();
                requests.add(path + " " + URLDecoder.decode(body.toString("UTF-8"), "UTF-8"));
                String answer = "{\"error_no\":0,\"error_msg\":\"\"}";
                if (path.equals("/config/pushconf")) {
                    answer = "{\"error_no\":0,\"error_msg\":\"\",\"data\":{\"push_service\":[\"wm\"]}}";
                } else if (path.equals("/channel/devicebind")) {
                    answer = "{\"error_no\":0,\"error_msg\":\"\",\"data\":{\"channel_id\":\"pc-77\"}}";
                }
                byte[] bytes = answer.getBytes("UTF-8");
                exchange.sendResponseHeaders(200, bytes.length);
                OutputStream out = exchange.getResponseBody();
                out.write(bytes);
                out.close();
            }
        });
        server.start();

        Bundle metaData = new Bundle();
        metaData.putInt("com.baidu.waimai.link.appid", 1004);
        metaData.putString("com.baidu.waimai.link.host", "127.0.0.1");
        metaData.putInt("com.baidu.waimai.link.port", server.getAddress().getPort());
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData = metaData;
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private void waitFor(String path) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            for (String r : requests) {
                if (r.startsWith(path + " ")) {
                    return;
                }
            }
            Thread.sleep(20);
        }
        throw new AssertionError("no request to " + path + ": " + requests);
    }

    @Test
    public void bindsDeviceThenUserThroughTheLongConnectionChannel() throws Exception {
        DuPushMsgClient.bindDevice();
        waitFor("/config/pushconf");
        for (int i = 0; i < 50 && shadowOf(app).peekNextStartedService() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Intent started = shadowOf(app).getNextStartedService();
        assertNotNull("long connection not started", started);
        assertEquals(HostService.class.getName(), started.getComponent().getClassName());

        // the long connection reports its channel id
        Intent bound = new Intent("com.baidu.waimai.link.action.RECEIVE");
        bound.putExtra("type", 0);
        bound.putExtra("cid", "wm-channel-1");
        new WmPushMsgReceiver().onReceive(app, bound);

        waitFor("/channel/devicebind");
        waitFor("/channel/userbind");
        String deviceBind = null;
        for (String r : requests) {
            if (r.startsWith("/channel/devicebind ")) {
                deviceBind = r;
            }
        }
        assertTrue(deviceBind, deviceBind.contains("\"wm\":\"wm-channel-1\""));
        assertTrue(deviceBind, deviceBind.contains("appid=1004"));
        for (int i = 0; i < 50 && !DuPushMsgClient.mIsUserBinded; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(DuPushMsgClient.mIsDeviceBinded);
        assertTrue(DuPushMsgClient.mIsUserBinded);
    }
}
