package com.baidu.lbs.commercialism.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Looper;
import android.os.StrictMode;

import com.baidu.lbs.commercialism.AppFlow;
import com.baidu.lbs.keepalive_service.IndependentService;
import com.baidu.lbs.keepalive_service.InstallApkService;
import com.baidu.lbs.services.tinker.DuTinkerResultService;
import com.baidu.lbs.services.update.UpdateApkService;

import com.tencent.tinker.lib.service.TinkerPatchService;

import backend.Backends;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.InputStream;
import java.time.Duration;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The start after a login schedules the background release check (which downloads the package for
 * the nightly install) and the install check, which hands a newer package to the system's
 * installer; a patch the server has for this version is downloaded and handed to the hot-fix
 * patcher, which reports to DuTinkerResultService.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateServicesTest {

    @BeforeClass
    public static void startBackends() {
        Backends.start();
    }

    @AfterClass
    public static void resetBackends() {
        Backends.reset();
    }

    /** The main looper alone: the services the app starts stay queued for the test to see. */
    private static void idle() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Thread.sleep(50);
    }

    @Test
    public void startChecksReleasesAndPatchesInTheBackground() throws Exception {
        Backends.reset();
        Backends.set("app_release.version", "1.1");
        Application app = AppFlow.home().getApplication();
        Set<String> alarms = new HashSet<>();
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(app.getSystemService(AlarmManager.class)).getScheduledAlarms()) {
            Intent intent = alarm.operation == null ? null : shadowOf(alarm.operation).getSavedIntent();
            if (intent != null && intent.getComponent() != null) {
                alarms.add(intent.getComponent().getClassName());
            }
        }
        assertTrue(alarms.contains(InstallApkService.class.getName()));
        // the hourly release check downloads the package for the nightly install
        assertTrue(alarms.contains(UpdateApkService.class.getName()));
        Robolectric.buildService(UpdateApkService.class).create().startCommand(0, 1);
        File apk = new File(AppEnv.getUpdateFileDir() + "/xdzg.apk");
        for (int i = 0; i < 100 && apk.length() == 0; i++) {
            idle();
        }
        assertTrue(apk.length() > 0);
        // what the platform reads from a real package: release 1.1 of this app, signed as it is
        Signature[] signatures = {new Signature("0102")};
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures = signatures;
        PackageInfo release = new PackageInfo();
        release.packageName = app.getPackageName();
        release.versionName = "1.1";
        release.signatures = signatures;
        shadowOf(app.getPackageManager()).setPackageArchiveInfo(apk.getPath(), release);
        // as the platform does for an app whose targetSdkVersion is 24 or more: a file: address
        // handed to another app throws
        ReflectionHelpers.callStaticMethod(StrictMode.class, "enableDeathOnFileUriExposure");
        Robolectric.buildService(InstallApkService.class).create().startCommand(0, 2);
        // the night's install hands the package to the system's installer through a content:
        // address it may read
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("content", install.getData().getScheme());
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        InputStream in = app.getContentResolver().openInputStream(install.getData());
        assertEquals(apk.length(), in.available());
        in.close();

        // the independent service asks for a patch of this version
        Robolectric.buildService(IndependentService.class).create().startCommand(0, 3);
        JobScheduler jobs = app.getSystemService(JobScheduler.class);
        for (int i = 0; i < 100 && jobs.getAllPendingJobs().isEmpty(); i++) {
            idle();
        }
        List<JobInfo> pending = jobs.getAllPendingJobs();
        assertEquals(1, pending.size());
        assertEquals(AppEnv.getBugfixDir() + "/patch.zip", pending.get(0).getExtras().getString("patch_path_extra"));
        assertEquals(DuTinkerResultService.class.getName(), pending.get(0).getExtras().getString("patch_result_class"));
        // the system runs the job: the patcher tries the patch and reports to the result service
        Robolectric.buildService(TinkerPatchService.JobServiceRunner.class).create().get().onStartJob(new JobParameters(
                null, null, pending.get(0).getId(), pending.get(0).getExtras(), null, null, 0, false, false, false, null, null, null));
        Intent result = null;
        for (int i = 0; i < 100 && result == null; i++) {
            idle();
            for (Intent started = shadowOf(app).getNextStartedService(); started != null; started = shadowOf(app).getNextStartedService()) {
                if (started.getComponent() != null && started.getComponent().getClassName().equals(DuTinkerResultService.class.getName())) {
                    result = started;
                }
            }
        }
        assertNotNull(result);
    }
}
