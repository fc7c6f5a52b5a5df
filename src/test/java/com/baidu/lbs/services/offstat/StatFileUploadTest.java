/*
 * Checks the offline statistics pipeline at three levels. The first test drives the running app's
 * poll until the back end has logged uploads on two paths, counted from Backends.dump(). The
 * second uses a FileManager with a recording UploadStrategy: records from a queue are saved to a
 * cache file, startUpload passes a gzipped history file to the strategy, and success deletes that
 * file. The third places two history files and calls UploadManager.uploadStatFiles twice, clearing
 * the saved last-upload time before each pass.
 */
package com.baidu.lbs.services.offstat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.baidu.lbs.commercialism.AppFlow;
import com.baidu.lbs.manager.NoticeManager;
import com.baidu.lbs.manager.SharedPrefManager;
import com.baidu.lbs.services.offstat.protobuf.confirmOrderProtobuf.ConfirmOrderProto;
import com.baidu.lbs.services.stat.StatUploadStrategy;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import backend.Backends;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.zip.GZIPInputStream;

/**
 * Records are saved to the cache file, moved gzipped into history by startUpload and handed to the
 * upload strategy; the receiver gets back the same delimited records.
 */
@RunWith(RobolectricTestRunner.class)
public class StatFileUploadTest {

    @BeforeClass
    public static void servers() {
        Backends.start();
    }

    /**
     * Counts how often the back end logged a request to the path, from the JSON it dumps; no logs
     * object, or a path not logged yet, gives 0.
     */
    private static int uploads(String path) {
        JsonObject logs = new JsonParser().parse(Backends.dump()).getAsJsonObject().getAsJsonObject("logs");
        return logs != null && logs.has(path) ? logs.get(path).getAsInt() : 0;
    }

    @Test
    public void orderAndTrafficRecordsOfTheRunningAppReachTheBackEnd() throws Exception {
        AppFlow.home();
        // the switches the back end serves with the order poll are kept, on
        assertTrue(LogSwitchControl.getSwitch("order").open);
        assertTrue(LogSwitchControl.getSwitch("net_traffic").open);
        // each poll adds order records (request and answer) and a traffic record, until a file is full
        for (int i = 0; i < 80 && (uploads("data/main/logupload") == 0 || uploads("data/main/networklog") == 0); i++) {
            // a minute has passed since the last upload
            SharedPrefManager.saveLong(UploadStrategy.LAST_UPLOAD_TIME, 0L);
            // Each round notices, then idles three times so that posted work can run before the
            // counts are read again.
            NoticeManager.getInstance().notice();
            AppFlow.idle();
            AppFlow.idle();
            AppFlow.idle();
        }
        assertTrue(uploads("data/main/logupload") > 0);
        assertTrue(uploads("data/main/networklog") > 0);
    }

    /**
     * One length-delimited ConfirmOrder with fixed fields; with one-character logids such as "1"
     * and "2", two records have the same length.
     */
    private static byte[] record(String logid) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ConfirmOrderProto.ConfirmOrder.newBuilder().setLogid(logid).setShopid("100").setCuid("c").setType("1")
                .setTimestamp("1").setFrontback("front").build().writeDelimitedTo(out);
        return out.toByteArray();
    }

    /**
     * Reads the whole file into memory in chunks of 4096 bytes.
     */
    private static byte[] read(File file) throws Exception {
        InputStream in = new FileInputStream(file);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int len;
        while ((len = in.read(buffer)) != -1) {
            out.write(buffer, 0, len);
        }
        in.close();
        return out.toByteArray();
    }

    /**
     * Polls for up to 10 s, draining the main looper every 20 ms; it returns quietly on timeout,
     * so callers assert non-null afterwards.
     */
    private static void waitFor(AtomicReference<?> ref) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (ref.get() == null && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void savedRecordsReachTheUploadGzippedAndParseBack() throws Exception {
        final AtomicReference<byte[]> uploaded = new AtomicReference<>();
        final AtomicReference<File> uploadedFile = new AtomicReference<>();
        UploadStrategy strategy = new UploadStrategy() {
            @Override
            public void onSendRequest(File statFile, UploadFileCallback callback) {
                try {
                    // The bytes are copied before onSuccess, because success deletes the file, as
                    // the assertions below check.
                    uploaded.set(read(statFile));
                } catch (Exception e) {
                    // A read failure fails the test instead of passing an empty upload.
                    throw new AssertionError(e);
                }
                uploadedFile.set(statFile);
                // Reporting success is what leads the manager to delete the history file.
                callback.onSuccess();
            }
        };
        final AtomicReference<Long> saved = new AtomicReference<>();
        File dir = new File(RuntimeEnvironment.getApplication().getFilesDir(), "order_stat");
        FileManager fileManager = new FileManager(new UploadManager(strategy), dir.getPath(),
                new FileManager.FileSavedListener() {
                    @Override
                    public void onFileSaved(long fileSize, boolean needForceUpload) {
                        saved.set(fileSize);
                    }
                });
        LinkedBlockingQueue<byte[]> queue = new LinkedBlockingQueue<>();
        queue.add(record("1"));
        queue.add(record("2"));
        // writeData drains the queue, which is checked just below, and saves the records; the
        // listener then reports the saved size.
        fileManager.writeData(true, queue, CacheManageType.CacheBytes);
        assertTrue(queue.isEmpty());
        waitFor(saved);
        assertNotNull(saved.get());
        // Two records of equal length, so the saved size is exactly twice one record: only the
        // delimited records are written.
        assertEquals(record("1").length * 2, saved.get().longValue());

        // startUpload moves the cache file into history, gzipped, and passes it to the strategy.
        fileManager.startUpload();
        waitFor(uploaded);
        assertNotNull(uploaded.get());
        // the cache file is gone, and an uploaded history file is deleted on success
        assertFalse(new File(fileManager.mFileCachePath).exists());
        assertFalse(uploadedFile.get().exists());
        // Gunzips the uploaded bytes and parses the records back in the order they were written.
        InputStream in = new GZIPInputStream(new ByteArrayInputStream(uploaded.get()));
        assertEquals("1", ConfirmOrderProto.ConfirmOrder.parseDelimitedFrom(in).getLogid());
        assertEquals("2", ConfirmOrderProto.ConfirmOrder.parseDelimitedFrom(in).getLogid());
    }

    /** Two batches in history, one pass within the minute: the batch the minute holds back goes up on the next pass. */
    @Test
    public void aBatchHeldBackByTheMinuteGoesUpOnTheNextPass() throws Exception {
        AppFlow.home();
        final File history = new File(RuntimeEnvironment.getApplication().getFilesDir(), "stat_batches");
        history.mkdirs();
        // Two history files, each holding a short text body, so that one pass has two batches to
        // consider.
        for (String name : new String[] {"1000_0.dat", "2000_0.dat"}) {
            FileOutputStream out = new FileOutputStream(new File(history, name));
            out.write("stat\n".getBytes());
            out.close();
        }
        final int before = uploads("data/main/offlinecollect");
        UploadManager manager = new UploadManager(new StatUploadStrategy());
        // Clearing the last upload time makes the minute count as passed before this first pass.
        SharedPrefManager.saveLong(UploadStrategy.LAST_UPLOAD_TIME, 0L);
        manager.uploadStatFiles(history.listFiles());
        // one batch is sent; the other waits with no attempt counted
        assertTrue(new File(history, "1000_0.dat").exists() || new File(history, "2000_0.dat").exists());
        AppFlow.waitFor(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                return uploads("data/main/offlinecollect") == before + 1;
            }
        });
        // a minute later, the next pass sends it
        SharedPrefManager.saveLong(UploadStrategy.LAST_UPLOAD_TIME, 0L);
        // Lists the folder again so the second pass only sees the file that is left.
        manager.uploadStatFiles(history.listFiles());
        AppFlow.waitFor(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                // Done once the back end has logged one more upload and the history folder is
                // empty.
                return uploads("data/main/offlinecollect") == before + 2 && history.listFiles().length == 0;
            }
        });
    }
}
