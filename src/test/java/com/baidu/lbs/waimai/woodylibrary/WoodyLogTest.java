/*
 * Drives the app's Woody log from end to end under Robolectric. A line written through the net log
 * must put today's date first in the list of local log dates. Uploading that list must then report
 * the success text, reach the log host that Backends started, and remove the day's file. The
 * second test uploads a date that has no file and expects the same success text with nothing sent.
 * Each test's setup points the app's upload-port meta-data at the port the host actually got.
 */
package com.baidu.lbs.waimai.woodylibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageInfo;

import com.baidu.lbs.commercialism.app.DuAppProxy;
import com.baidu.lbs.services.woody.WoodyHelper;
import com.baidu.lbs.waimai.woodylibrary.net.UploadCallback;
import backend.Backends;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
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

    @BeforeClass
    public static void servers() {
        // Started once for the class so the log host is listening before any upload; the per-test
        // setup calls start again only to read its link field.
        Backends.start();
    }

    @Before
    public void logHostPort() {
        // another run may hold the manifest's port: the app's meta-data then names the one in use
        int port = Backends.start().link;
        // The meta-data is written only when the port in use differs from LINK_PORT, so the
        // manifest value stays when the expected port was free.
        if (port != Backends.LINK_PORT) {
            Application app = RuntimeEnvironment.getApplication();
            // Robolectric's mutable package info is edited in place, so the running application's
            // package manager reports the new port.
            PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
            info.applicationInfo.metaData.putInt("com.baidu.waimai.woody.upload.port", port);
        }
    }

    @Test
    public void todaysLogIsWrittenAndUploaded() throws Exception {
        // After this one line, the test expects today to head the local log dates and the day's
        // file size to be above zero.
        WoodyHelper.getNetLog().t("NetInterface", "confirm order 42");
        // Uses the formatter the file helper itself uses, so the date string matches the key the
        // helper files the log under.
        String today = WoodyLogFileHelper.mSimpleDateFormat.format(new Date());
        List<String> dates = WoodyHelper.getLocalLogDate();
        assertEquals(today, dates.get(0));
        // Kept before the upload so its name can be matched in the host's record and its deletion
        // checked afterwards.
        File file = WoodyLogFileHelper.getInstance().getProcessLogFile(today);
        assertTrue(WoodyConfig.getTodayFileSize() > 0);

        // The callback may run off the test thread, so the message is held in an AtomicReference.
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
        // Polls for up to 20 seconds, idling the main looper every 20 ms so callbacks posted to
        // the main thread can run; the loop stops as soon as either callback sets a message.
        long end = System.currentTimeMillis() + 20000;
        while (outcome.get() == null && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        // onFailure stores its message in the same place, so only the text tells success from
        // failure here.
        assertEquals("上传成功", outcome.get());
        String uploads = Backends.logUploads();
        // The host's record must name service 1004 and the uploaded file; the whole record is the
        // assertion message so a mismatch shows what arrived.
        assertTrue(uploads, uploads.contains("\"service\":\"1004\"") && uploads.contains(file.getName()));
        // an uploaded file is deleted
        assertTrue(!file.exists());
        // With the file gone, the helper returns null for today.
        assertNull(WoodyLogFileHelper.getInstance().getProcessLogFile(today));
    }

    @Test
    public void aDayWithoutLogFileIsSkippedNotFailed() throws Exception {
        // Snapshot of the host's upload record, compared after the call to show that no request
        // went out.
        String before = Backends.logUploads();
        final AtomicReference<String> outcome = new AtomicReference<>();
        // Calls LogUtil directly with a 1999 date for which no file exists.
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
        // Unlike the first test, this loop does not idle the main looper, so the callback is
        // expected to arrive without it.
        long end = System.currentTimeMillis() + 20000;
        while (outcome.get() == null && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        assertEquals("上传成功", outcome.get());
        assertEquals(before, Backends.logUploads());
    }
}
