package com.baidu.lbs.commercialism.about;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.lbs.commercialism.HomeActivity;
import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.commercialism.app.DuApp;
import com.baidu.lbs.commercialism.login.ManualLoginActivity;
import com.baidu.waimai.pass.ui.widget.MixLoginView;
import com.baidu.waimai.pass.ui.widget.MultiModeLoginView;
import com.liulishuo.filedownloader.services.FileDownloadService;

import backend.Backends;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.time.Duration;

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

    public static Intent settle() throws InterruptedException {
        Application app = (Application) DuApp.getAppContext();
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(50);
        }
        return null;
    }

    /** Logs in with the seed account and opens home; the disk has room and the downloader's
     * service is bound as the system binds it. */
    public static HomeActivity home() throws InterruptedException {
        Application app = (Application) DuApp.getAppContext();
        ShadowStatFs.registerStats("/", 262144, 262144, 262144);
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, FileDownloadService.SeparateProcessService.class),
                Robolectric.buildService(FileDownloadService.SeparateProcessService.class).create().get().onBind(new Intent()));
        ManualLoginActivity login = Robolectric.buildActivity(ManualLoginActivity.class).setup().get();
        MixLoginView form = ((MultiModeLoginView) ((ViewGroup) login.findViewById(R.id.container)).getChildAt(0))
                .getFirstModeLoginView();
        form.getEtUsername().setText(Backends.account("name"));
        form.getEtPassword().setText(Backends.account("password"));
        form.getBtnLogin().performClick();
        return Robolectric.buildActivity(HomeActivity.class, settle()).setup().get();
    }

    @Test
    public void newerReleaseIsDownloadedAndInstalled() throws Exception {
        Backends.reset();
        Backends.set("app_release.version", "1.1");
        home();
        settle();
        Dialog update = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) update.findViewById(R.id.call_dialog_title)).getText().toString().contains("修复已知问题"));
        update.findViewById(R.id.call_dialog_ok).performClick();

        Intent install = settle();
        // the release's own size (the seed's 3 MB package)
        assertTrue(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.callUpTitle)).getText().toString().endsWith("/3.00MB"));
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(new File(install.getData().getPath()).length() > 0);
    }
}
