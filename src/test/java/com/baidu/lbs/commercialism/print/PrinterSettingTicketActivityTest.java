/*
 * Drives the ticket-settings screen under Robolectric, clicking its plus and minus buttons and
 * reading the count labels back. Two tests build the activity directly after starting the app
 * object. The first checks that OK writes the checked flag and the counts into the SettingsManager
 * that BlueToothManager exposes, and that the screen then finishes. The third test reaches the
 * screen through the home flow instead and checks its defaults. The back ends start once for the
 * class, before any test runs.
 */
package com.baidu.lbs.commercialism.print;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import com.baidu.lbs.commercialism.AppFlow;
import com.baidu.lbs.commercialism.HomeActivity;
import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.commercialism.app.DuApp;
import com.baidu.lbs.manager.BlueToothManager;
import com.baidu.lbs.manager.SettingsManager;

import backend.Backends;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Ticket settings: which copies print and how many of each, saved for the printer. */
@RunWith(RobolectricTestRunner.class)
public class PrinterSettingTicketActivityTest {

    @BeforeClass
    public static void servers() {
        Backends.start();
    }

    @Test
    public void savesTheCheckedCopiesAndTheirCounts() {
        // DuApp is created and its onCreate run inside each test, before the screen is built.
        new DuApp(RuntimeEnvironment.getApplication(), 7, false, 0, 0, new Intent()).onCreate();
        PrinterSettingTicketActivity activity =
                Robolectric.buildActivity(PrinterSettingTicketActivity.class).setup().get();
        ((CheckBox) activity.findViewById(R.id.check_shop)).setChecked(true);
        // The shop count starts at 1, so two clicks reach the 3 asserted below; the cook copy's
        // single click takes it from 1 to 2.
        activity.findViewById(R.id.img_bt_plus_shop).performClick();
        activity.findViewById(R.id.img_bt_plus_shop).performClick();
        activity.findViewById(R.id.img_bt_plus_cook).performClick();
        assertEquals("3", ((TextView) activity.findViewById(R.id.text_count_shop)).getText().toString());

        // OK saves the settings and closes the screen, so the keys are read back after this click.
        activity.findViewById(R.id.ok).performClick();

        // the printer reads the ticket settings through BlueToothManager
        SettingsManager settings = BlueToothManager.getInstance().getSettingsMangager();
        assertTrue(settings.getBoolean("tick_shop_boolean_new"));
        assertEquals(3, settings.getInt("tick_shop_count_new"));
        assertEquals(2, settings.getInt("tick_cook_count_new"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void countsStayWithinOneToFive() {
        new DuApp(RuntimeEnvironment.getApplication(), 7, false, 0, 0, new Intent()).onCreate();
        PrinterSettingTicketActivity activity =
                Robolectric.buildActivity(PrinterSettingTicketActivity.class).setup().get();
        // Seven clicks go two past the top: without the cap, 1 + 7 would show 8, so "5" proves the
        // clamp.
        for (int i = 0; i < 7; i++) {
            activity.findViewById(R.id.img_bt_plus_customer).performClick();
        }
        assertEquals("5", ((TextView) activity.findViewById(R.id.text_count_customer)).getText().toString());
        // From 5, seven minus clicks would reach -2 if nothing stopped them, so "1" proves the
        // floor.
        for (int i = 0; i < 7; i++) {
            activity.findViewById(R.id.img_bt_minus_customer).performClick();
        }
        assertEquals("1", ((TextView) activity.findViewById(R.id.text_count_customer)).getText().toString());
    }

    /** A new shop's ticket settings, reached from the me tab, tick the one 顾客联 the printer prints by default. */
    @Test
    public void theCustomerCopyShowsTickedByDefault() {
        // Signs in, switches to tab index 3 and touches the print item, so the defaults checked
        // are those a user sees on this route.
        HomeActivity home = AppFlow.home();
        AppFlow.tab(home, 3);
        Activity tickets = AppFlow.touch(home, home.findViewById(R.id.manage_item_print));
        assertTrue(((CheckBox) tickets.findViewById(R.id.check_customer)).isChecked());
        assertEquals("1", ((TextView) tickets.findViewById(R.id.text_count_customer)).getText().toString());
    }
}
