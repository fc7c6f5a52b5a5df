/*
 * Tests NumericWheelAdapter in two modes. Plain mode gives one item per value from min to max,
 * formatted with the pattern. Custom mode lists four quarter steps whatever the max.
 */
package com.baidu.lbs.widget.timepick;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The time wheels' numbers: every value in plain mode, quarter steps in custom mode. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NumericWheelAdapterTest {

    @Test
    public void hoursListEveryValueWithTheFormat() {
        NumericWheelAdapter hours = new NumericWheelAdapter(RuntimeEnvironment.getApplication(), 0, 23, "%02d");
        // 0 to 23 inclusive gives 24 items; index 24 is past the end and returns null.
        assertEquals(24, hours.getItemsCount());
        assertEquals("05", hours.getItemText(5));
        assertEquals("23", hours.getItemText(23));
        assertNull(hours.getItemText(24));
    }

    @Test
    public void customModeShowsQuarterStepsAndIgnoresMax() {
        NumericWheelAdapter minutes = new NumericWheelAdapter(RuntimeEnvironment.getApplication(), 0, 59, "%02d", true);
        // Even with max 59, custom mode gives 4 items, 00, 15, 30 and 45, so index 3 is 45 and
        // index 4 is null.
        assertEquals(4, minutes.getItemsCount());
        assertEquals("00", minutes.getItemText(0));
        assertEquals("45", minutes.getItemText(3));
        assertNull(minutes.getItemText(4));
    }
}
