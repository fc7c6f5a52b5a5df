package com.baidu.lbs.waimai.woodylibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import com.baidu.lbs.commercialism.app.DuAppProxy;
import com.baidu.lbs.services.woody.WoodyHelper;
import com.baidu.lbs.waimai.woodylibrary.net.UploadCallback;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The app starts Woody (DuApp -> WoodyHelper.initWoody); log lines go to one file per day, and
 * uploading a day's file sends it to the log host and deletes it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = DuAppProxy.class)
public class WoodyLogTest {
    private HttpServer mServer;
    private final AtomicReference<String> mReceived = new AtomicReference<>();
    private final AtomicReference<String> mQuery = new AtomicReference<>();

    @Before
    public void setUp() throws Exception {
        mServer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        mServer.createContext("/clog/upload", exchange -> {
            InputStream in = exchange.getRequestBody();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int len;
            while ((len = in.read(buffer)) != -1) {
                body.write(buffer, 0, len);
            }
            mQuery.set(exchange.getRequestURI().getQuery());
            mReceived.set(body.toString("UTF-8"));
            byte[] answer = "{\"error_no\":0,\"error_msg\":\"\",\"data\":{}}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, answer.length);
            OutputStream out = exchange.getResponseBody();
            out.write(answer);
            out.close();
        });
        mServer.start();
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        Bundle metaData = new Bundle();
        metaData.putString("com.baidu.waimai.woody.upload.host", "127.0.0.1");
        metaData.putInt("com.baidu.waimai.woody.upload.port", mServer.getAddress().getPort());
        metaData.putInt("com.baidu.waimai.woody.appid", 1004);
        info.applicationInfo.metaData = metaData;
    }

    @After
    public void tearDown() {
        mServer.stop(0);
    }

    @Test
    public void todaysLogIsWrittenAndUploaded() throws Exception {
        WoodyHelper.getNetLog().t("NetInterface", "confirm order 42");
        String today = WoodyLogFileHelper.mSimpleDateFormat.format(new Date());
        List<String> dates = WoodyHelper.getLocalLogDate();
        assertEquals(today, dates.get(0));
        File file = WoodyLogFileHelper.getInstance().getProcessLogFile(today);
        assertTrue(WoodyConfig.getTodayFileSize() > 0);

        final AtomicReference<String> outcome = new AtomicReference<>();
        WoodyHelper.uploadLog(dates, new UploadCallback() {
            @Override
            public void start() {
            }

            @Override
            public void onSuccess(String message) {
                outcome.set(message);
            }

            @Override
            public void onFailure(String message) {
                outcome.set(message);
            }
        });
        long end = System.currentTimeMillis() + 20000;
        while (outcome.get() == null && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertEquals("上传成功", outcome.get());
        assertTrue(mReceived.get(), mReceived.get().contains("module_net|NetInterface|confirm order 42"));
        assertTrue(mQuery.get(), mQuery.get().contains("service=1004"));
        // an uploaded file is deleted
        assertTrue(!file.exists());
        assertNull(WoodyLogFileHelper.getInstance().getProcessLogFile(today));
    }

    @Test
    public void aDayWithoutLogFileIsSkippedNotFailed() throws Exception {
        final AtomicReference<String> outcome = new AtomicReference<>();
        LogUtil.upLoadLog(RuntimeEnvironment.getApplication(), java.util.Arrays.asList("19990101"), new UploadCallback() {
            @Override
            public void start() {
            }

            @Override
            public void onSuccess(String message) {
                outcome.set(message);
            }

            @Override
            public void onFailure(String message) {
                outcome.set(message);
            }
        });
        long end = System.currentTimeMillis() + 20000;
        while (outcome.get() == null && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        assertEquals("上传成功", outcome.get());
        assertNull(mReceived.get());
    }
}
