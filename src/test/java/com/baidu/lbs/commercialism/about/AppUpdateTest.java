package com.baidu.lbs.commercialism.about;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.StrictMode;
import android.widget.TextView;

import com.baidu.lbs.commercialism.AppFlow;
import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.commercialism.app.AppEnv;

import backend.Backends;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.InputStream;
import java.util.function.BooleanSupplier;

/**
 * A newer release on the server: home shows the update dialog, its download fetches the package
 * and hands it to the system's installer.
 */
@RunWith(RobolectricTestRunner.class)
public class AppUpdateTest {

    @BeforeClass
    public static void startBackends() {
        Backends.start();
    }

    @AfterClass
    public static void resetBackends() {
        Backends.reset();
    }

    @Test
    public void newerReleaseIsDownloadedAndInstalled() throws Exception {
        Backends.reset();
        Backends.set("app_release.version", "1.1");
        Application app = AppFlow.home().getApplication();
        AppFlow.waitFor(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
            }
        });
        Dialog update = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) update.findViewById(R.id.call_dialog_title)).getText().toString().contains("修复已知问题"));
        // as the platform does for an app whose targetSdkVersion is 24 or more: a file: address
        // handed to another app throws
        ReflectionHelpers.callStaticMethod(StrictMode.class, "enableDeathOnFileUriExposure");
        update.findViewById(R.id.call_dialog_ok).performClick();

        // the installer is the system's: its screen is looked at, not opened
        AppFlow.waitFor(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                return shadowOf(app).peekNextStartedActivity() != null;
            }
        });
        Intent install = shadowOf(app).getNextStartedActivity();
        // the release's own size (the seed's 3 MB package)
        assertTrue(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.callUpTitle)).getText().toString().endsWith("/3.00MB"));
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // through a content: address the installer may read, the downloaded package
        assertEquals("content", install.getData().getScheme());
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        InputStream in = app.getContentResolver().openInputStream(install.getData());
        long read = 0;
        while (in.read() != -1) {
            read++;
        }
        in.close();
        assertTrue(read > 0);
        assertEquals(new File(AppEnv.getUpdateFileDir() + "/xdzg.apk").length(), read);
    }
}
