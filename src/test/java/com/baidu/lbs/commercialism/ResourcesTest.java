package com.baidu.lbs.commercialism;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The resource step: ids the code uses as numbers, and the ids the first commit's R files pinned. */
@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

    @Test
    public void numericLayoutIdInflatesWithItsViews() {
        Application app = RuntimeEnvironment.getApplication();
        // AutoLoginActivity calls setContentView(2130903113), then finds R.id.tv_version in it
        View root = LayoutInflater.from(app).inflate(2130903113, null);
        assertTrue(root.findViewById(R.id.tv_version) instanceof TextView);
        assertEquals("版本 1.0", String.format(app.getString(2131230781), "1.0"));
    }

    @Test
    public void pinnedIdsKeepTheirNames() {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals(0x7f070000, R.raw.autoconfirm_fail);
        assertEquals("autoconfirm_fail", app.getResources().getResourceEntryName(0x7f070000));
        assertEquals("abc_max_action_buttons", app.getResources().getResourceEntryName(0x7f0c0000));
    }
}
