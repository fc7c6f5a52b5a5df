package com.baidu.waimai.websdk.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.baidu.lbs.manager.CheckNewVersionManager;
import com.baidu.waimai.websdk.model.WebPluginModel;
import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import backend.Backends;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * The plug-in list from the version check is downloaded, checked against its md5 and unpacked; a
 * shopkeeper://plugin link then opens the unpacked page.
 */
@RunWith(RobolectricTestRunner.class)
public class WebPluginManagerTest {

    @BeforeClass
    public static void servers() {
        Backends.start();
    }

    private HttpServer mServer;
    private byte[] mZip;

    @Before
    public void setUp() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ZipOutputStream zip = new ZipOutputStream(bytes);
        zip.putNextEntry(new ZipEntry("config.json"));
        zip.write("{\"pages\":[{\"name\":\"index\",\"file\":\"/index.html\"}]}".getBytes(StandardCharsets.UTF_8));
        zip.closeEntry();
        zip.putNextEntry(new ZipEntry("index.html"));
        zip.write("<html><body>plugin</body></html>".getBytes(StandardCharsets.UTF_8));
        zip.closeEntry();
        zip.close();
        mZip = bytes.toByteArray();
        mServer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        mServer.createContext("/plugin.zip", exchange -> {
            exchange.sendResponseHeaders(200, mZip.length);
            OutputStream out = exchange.getResponseBody();
            out.write(mZip);
            out.close();
        });
        mServer.start();
        WebPluginManager.getInstance().init(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        mServer.stop(0);
    }

    private WebPluginModel model(String allMd5, String pluginId, String md5) {
        String json = "{\"md5\":\"" + allMd5 + "\",\"plugin_list\":[{\"md5\":\"" + md5 + "\",\"url\":\"http://127.0.0.1:"
                + mServer.getAddress().getPort() + "/plugin.zip\",\"plugin_id\":\"" + pluginId + "\"}]}";
        return new Gson().fromJson(json, WebPluginModel.class);
    }

    private static void waitForAllMd5(String expected) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!expected.equals(WebPluginSharedPreferences.getAllPlugMd5()) && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
    }

    @Test
    public void pluginOfTheVersionCheckIsDownloadedUnpackedAndOpened() throws Exception {
        // the app's version check lists the back end's plugins; each is downloaded and unpacked
        CheckNewVersionManager.getInstance().checkNewVersionRequest();
        Application app = RuntimeEnvironment.getApplication();
        File page = new File(app.getFilesDir() + File.separator + "WMPlugins" + File.separator + "shop_help", "index.html");
        long end = System.currentTimeMillis() + 10000;
        while (!page.isFile() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(page.isFile());
        assertEquals("file://" + page.getPath() + "?pluginId=shop_help&pageName=index&id=5",
                WebPluginOpen.getPluginOpenUrl("shopkeeper://plugin?pluginId=shop_help&pageName=index&id=5"));
        // an unknown page of an installed plug-in opens nothing
        assertEquals("", WebPluginOpen.getPluginOpenUrl("shopkeeper://plugin?pluginId=shop_help&pageName=other"));
    }

    @Test
    public void packageWithWrongMd5IsNotInstalled() throws Exception {
        WebPluginManager.getInstance().startUpdate(model("all-2", "bad.plugin", "00000000000000000000000000000000"));
        Thread.sleep(1000);
        assertFalse("all-2".equals(WebPluginSharedPreferences.getAllPlugMd5()));
        assertFalse(new File(RuntimeEnvironment.getApplication().getFilesDir(), "WMPlugins/bad.plugin").exists());
        assertEquals("", WebPluginOpen.getPluginOpenUrl("shopkeeper://plugin?pluginId=bad.plugin&pageName=index"));
    }
}
