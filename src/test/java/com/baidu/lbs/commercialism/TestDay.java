package com.baidu.lbs.commercialism;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * The seed's orders of today were made up to an hour before the start ("now-3600"). In the first two
 * hours after midnight (GMT+8) they would fall on the day before, and the tests that read today's
 * orders would find none; in those hours the tests run in a zone whose day is not about to turn.
 * Registered as surefire's listener, so it is set before any test class starts.
 */
public class TestDay extends RunListener {

    @Override
    public void testRunStarted(Description description) {
        if (Calendar.getInstance(TimeZone.getTimeZone("GMT+8")).get(Calendar.HOUR_OF_DAY) < 2) {
            TimeZone.setDefault(TimeZone.getTimeZone("GMT+2"));
        }
    }
}
