/*
 * Tests TimerSchedule, which calls its callback every period on the main looper and also sets an
 * AlarmManager alarm as a backup. It also tests TimerScheduleClient, whose alarm starts
 * AlarmScheduleService. Time advances only when a test idles Robolectric's main looper, and alarms
 * fire only when the shadow AlarmManager is told to fire them. The counter callback bumps ticks,
 * which setUp zeroes, so each test reads how often the schedule ran. The tests cover the first
 * delay and period, an alarm too soon after a tick being dropped, stop clearing both paths, and
 * the client's alarm reaching the service.
 */
package com.baidu.lbs.comwmlib.timer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** The repeating timer behind the order alarm and the long connection's ping. */
@RunWith(RobolectricTestRunner.class)
public class TimerScheduleTest {

    /**
     * Given to each TimerSchedule, and broadcast by hand after stop to show nothing still ticks on
     * it.
     */
    private static final String ACTION = "com.baidu.lbs.commercialism.action.timerschedule.ring";

    private Application app;
    private int ticks;
    /**
     * Counts each doSchedule call into ticks.
     */
    private final TimerSchedule.TimerScheduleCallback counter = new TimerSchedule.TimerScheduleCallback() {
        @Override
        public void doSchedule() {
            ticks++;
        }
    };

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        ticks = 0;
    }

    @Test
    public void ticksEveryPeriodAndSetsTheBackupAlarm() {
        TimerSchedule schedule = new TimerSchedule(app, ACTION, counter);
        // A first argument of 10000 puts the first tick at 10 s: at 9999 ms nothing has run, and
        // one more millisecond gives the first tick.
        schedule.start(10000, 10000, 10000, 5000);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(9999));
        assertEquals(0, ticks);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(1, ticks);
        // Twenty more seconds at a 10 s period add ticks at 20 s and 30 s, so 1 + 2 = 3.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        assertEquals(3, ticks);

        AlarmManager am = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        assertNotNull(shadowOf(am).peekNextScheduledAlarm());
        schedule.stop();
    }

    @Test
    public void alarmRightAfterATickIsIgnored() {
        TimerSchedule schedule = new TimerSchedule(app, ACTION, counter);
        // A first argument of 0 gives a tick as soon as the looper idles.
        schedule.start(0, 10000, 10000, 5000);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ticks);

        AlarmManager am = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);

        // the alarm fires 2 s after the handler's tick: within the ignore interval
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // fireAlarm sends the alarm's pending intent at once, whatever time it was set for.
        shadowOf(am).fireAlarm(shadowOf(am).peekNextScheduledAlarm());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ticks);

        // 6 s after the tick it counts (the handler was held up, as in deep sleep)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        shadowOf(am).fireAlarm(shadowOf(am).peekNextScheduledAlarm());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, ticks);
        schedule.stop();
    }

    @Test
    public void stopEndsTicksAndCancelsTheAlarm() {
        TimerSchedule schedule = new TimerSchedule(app, ACTION, counter);
        schedule.start(0, 1000, 3000, 500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ticks);

        schedule.stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        // setPackage keeps the broadcast within this app; the count staying at 1 shows the
        // receiver no longer ticks after stop.
        app.sendBroadcast(new Intent(ACTION).setPackage(app.getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, ticks);
        AlarmManager am = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        assertNull(shadowOf(am).peekNextScheduledAlarm());
    }

    @Test
    public void clientAlarmStartsTheScheduleServiceWhichTicks() {
        TimerScheduleClient client = TimerScheduleClient.getInstance(app, counter);
        client.start(60000, 60000, 30000, 1000);

        // the client is process-wide: its alarm goes through the context it was first made with
        AlarmManager am = (AlarmManager) client.mContext.getSystemService(Context.ALARM_SERVICE);
        assertNotNull(shadowOf(am).peekNextScheduledAlarm());
        // The alarm's operation is a PendingIntent whose saved intent names AlarmScheduleService
        // as its component.
        assertEquals(AlarmScheduleService.class.getName(), shadowOf(shadowOf(am).peekNextScheduledAlarm().operation)
                .getSavedIntent().getComponent().getClassName());

        // the service the alarm starts hands the tick to the client
        org.robolectric.Robolectric.buildService(AlarmScheduleService.class).create().startCommand(0, 1);
        assertEquals(1, ticks);
        client.stop();
    }
}
