package com.baidu.waimai.websdk.plugin;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.baidu.lbs.commercialism.AppFlow;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Backends;

import java.io.File;
import java.util.function.BooleanSupplier;

/**
 * The plug-ins of the version check that home makes after the sign-in are downloaded, checked
 * against their md5 and unpacked; a shopkeeper://plugin link then opens the unpacked page.
 */
@RunWith(RobolectricTestRunner.class)
public class WebPluginManagerTest {

    @BeforeClass
    public static void servers() {
        Backends.start();
    }

    @Test
    public void pluginOfTheVersionCheckIsDownloadedUnpackedAndOpened() {
        Application app = AppFlow.home().getApplication();
        File page = new File(app.getFilesDir() + File.separator + "WMPlugins" + File.separator + "shop_help", "index.html");
        AppFlow.waitFor(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                return page.isFile();
            }
        });
        assertEquals("file://" + page.getPath() + "?pluginId=shop_help&pageName=index&id=5",
                WebPluginOpen.getPluginOpenUrl("shopkeeper://plugin?pluginId=shop_help&pageName=index&id=5"));
        // an unknown page of an installed plug-in opens nothing
        assertEquals("", WebPluginOpen.getPluginOpenUrl("shopkeeper://plugin?pluginId=shop_help&pageName=other"));
    }
}
