/*
 * Checks the nightly install schedule. startCheckInstallApk records a repeating alarm with a
 * one-day interval, a first trigger at 03:00 local time, and a PendingIntent aimed at
 * InstallApkService. Starting that service when nothing has been downloaded starts no activity.
 */
package com.baidu.lbs.services.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;

import com.baidu.lbs.commercialism.app.DuAppProxy;
import com.baidu.lbs.keepalive_service.InstallApkService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.Calendar;

/** A downloaded update is installed at night: InstallApkService runs daily at 03:00 and installs only a newer apk. */
@RunWith(RobolectricTestRunner.class)
@Config(application = DuAppProxy.class)
public class InstallApkManagerTest {

    @Test
    public void installCheckIsScheduledDailyAtThree() {
        InstallApkManager.getInstance().startCheckInstallApk();
        AlarmManager am = (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
        // getNextScheduledAlarm returns the earliest alarm the shadow recorded, so these checks
        // assume the install alarm is first.
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(am).getNextScheduledAlarm();
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
        // Calendar.getInstance uses the default time zone, so the hour and minute compared are
        // local time.
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.getTriggerAtMs());
        assertEquals(3, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(0, at.get(Calendar.MINUTE));
        assertEquals(InstallApkService.class.getName(),
                shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void withoutADownloadedApkNothingIsInstalled() {
        // create then startCommand with start id 1 runs the service as the alarm would; with no
        // downloaded apk no activity may start.
        Robolectric.buildService(InstallApkService.class, new Intent()).create().startCommand(0, 1);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
