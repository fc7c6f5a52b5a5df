/*
 * Calls startCheckNewVersion and inspects the alarm it records: a one-hour repeat interval, a
 * first trigger no earlier than the call, and a PendingIntent aimed at UpdateApkService.
 */
package com.baidu.lbs.services.update;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;

import com.baidu.lbs.commercialism.app.DuAppProxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;

/** The app looks for a new version from now on, once an hour, through UpdateApkService. */
@RunWith(RobolectricTestRunner.class)
@Config(application = DuAppProxy.class)
public class UpdateApkManagerTest {

    @Test
    public void versionCheckIsScheduledHourly() {
        // Read before the call, so a first trigger taken from the clock during
        // startCheckNewVersion is at or after it; a trigger fixed in the past would fail.
        long before = System.currentTimeMillis();
        UpdateApkManager.getInstance().startCheckNewVersion();
        AlarmManager am = (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
        // The earliest recorded alarm is taken to be the version check.
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(am).getNextScheduledAlarm();
        assertEquals(AlarmManager.INTERVAL_HOUR, alarm.getIntervalMs());
        assertEquals(true, alarm.getTriggerAtMs() >= before);
        assertEquals(UpdateApkService.class.getName(),
                shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
    }
}
