/*
 * Tests GuidePopActivity.showGuidePop. A key is shown once for the running app version, a second
 * call with the same key starts nothing, and a version other than the app's starts nothing. The
 * intent from the first call is then used to build the pop-up, whose topmost view is tapped to
 * close it.
 */
package com.baidu.lbs.widget.guidepop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.comwmlib.DeviceInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Feature guide pop-up: shown once per key for the running app version, closed by a tap. */
@RunWith(RobolectricTestRunner.class)
public class GuidePopActivityTest {

    @Test
    public void shownOnceForThisVersionAndClosedByATap() {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        // The app's own version name, so the version check passes.
        String version = DeviceInfo.getInstance(RuntimeEnvironment.getApplication()).getAppVersionName();

        GuidePopActivity.showGuidePop(home, "RiderDisableGuide", R.drawable.guide_rider_deliver_disable, version);
        Intent shown = shadowOf(home).getNextStartedActivity();
        assertEquals(GuidePopActivity.class.getName(), shown.getComponent().getClassName());

        GuidePopActivity.showGuidePop(home, "RiderDisableGuide", R.drawable.guide_rider_deliver_disable, version);
        // getNextStartedActivity already consumed the first intent, so null here means the second
        // call started nothing.
        assertNull(shadowOf(home).getNextStartedActivity());

        // Built from the captured intent, so the pop-up receives the same extras the show call put
        // in.
        GuidePopActivity pop = Robolectric.buildActivity(GuidePopActivity.class, shown).setup().get();
        ViewGroup content = pop.findViewById(android.R.id.content);
        // The tap goes to the topmost child of the content frame, and the pop-up must then be
        // finishing.
        content.getChildAt(content.getChildCount() - 1).performClick();
        assertTrue(pop.isFinishing());
    }

    @Test
    public void otherVersionsShowNothing() {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        // The version passed does not match the running one, so nothing is started.
        GuidePopActivity.showGuidePop(home, "StoreOperateFragment", R.drawable.guide_rider_deliver_disable, "0.0.1-other");
        assertNull(shadowOf(home).getNextStartedActivity());
    }
}
