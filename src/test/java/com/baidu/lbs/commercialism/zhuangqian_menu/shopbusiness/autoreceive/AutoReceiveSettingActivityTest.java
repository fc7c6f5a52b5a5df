/*
 * Drives the auto-receive settings screen end to end from the app's home screen, against back ends
 * that Backends starts once per class and resets before each test. setUp opens home and its tab at
 * index 2. screen() routes to the shop settings and taps the auto-receive row. open() presses the
 * open button, confirms the hint dialog and returns whatever dialog comes next. Without a
 * connected printer the test expects the printer-check dialog, auto-receive still off and the
 * screen still open. With a Bluetooth printer connected first and the every-day way picked, the
 * screen closes and the status manager reports auto mode on, way 1.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.shopbusiness.autoreceive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.commercialism.AppFlow;
import com.baidu.lbs.commercialism.HomeActivity;
import com.baidu.lbs.manager.AutoReceiveStatusManager;
import com.baidu.lbs.commercialism.print.printer.PrinterUtils;
import com.baidu.lbs.manager.BlueToothManager;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import backend.Backends;

/** Auto-receive from the shop settings: it opens only with a printer connected; then the back end
 * takes it, with the way chosen, and the screen closes. */
@RunWith(RobolectricTestRunner.class)
public class AutoReceiveSettingActivityTest {

    @BeforeClass
    public static void servers() {
        // Runs once for the class; each test then starts from Backends.reset() in setUp.
        Backends.start();
    }

    /**
     * Static and reassigned in every setUp; screen() routes from it, so setUp must have run before
     * screen() is called.
     */
    private static HomeActivity home;

    @Before
    public void setUp() {
        Backends.reset();
        home = AppFlow.home();
        AppFlow.tab(home, 2);
    }

    /** The store tab's 店铺设置, then its 自动接单 row. */
    private static AutoReceiveSettingActivity screen() {
        Activity settings = AppFlow.route(home, "shopInfo");
        // AppFlow.tap returns the activity the tap started; the cast fails if the row opens any
        // other screen.
        return (AutoReceiveSettingActivity) AppFlow.tap(settings, settings.findViewById(R.id.sb_auto_confirm_order_setting));
    }

    /** Taps open, then OK on the hint; returns the dialog shown after. */
    private static Dialog open(AutoReceiveSettingActivity activity) {
        Button open = activity.findViewById(R.id.btn_open_auto_receive);
        assertEquals("开启自动接单", open.getText().toString());
        open.performClick();
        // At this point the latest dialog is the hint raised by the open click; clicking its ok
        // view confirms it, and the dialog fetched after that is whatever the confirmation led to.
        Dialog hint = ShadowDialog.getLatestDialog();
        hint.findViewById(R.id.ok).performClick();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void withoutPrinterItAsksForOne() {
        AutoReceiveSettingActivity activity = screen();
        Dialog check = open(activity);
        assertEquals("检查打印机", ((TextView) check.findViewById(R.id.ok)).getText().toString());
        // Auto-receive stays off in the shared AutoReceiveStatusManager singleton when no printer
        // is connected.
        assertFalse(AutoReceiveStatusManager.getInstance().isAuto());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void withPrinterItOpens() {
        // the printer screen's connect, to a paired printer
        BlueToothManager.getInstance().getBlueToothService().connect(BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55"));
        // Calling screen() before PrinterUtils reports the connection would send this test down
        // the printer-less path of the other test.
        AppFlow.waitFor(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                return PrinterUtils.isBlueToothConnected();
            }
        });
        AutoReceiveSettingActivity activity = screen();
        // the two ways are one choice
        RadioButton everyDay = activity.findViewById(R.id.rb_every_day);
        everyDay.performClick();
        // Checking every-day unchecks only-today, so the two radio buttons behave as one choice.
        assertFalse(((RadioButton) activity.findViewById(R.id.rb_only_today)).isChecked());
        open(activity);
        // The screen finishes on its own once the setting is taken, so the test waits on
        // isFinishing instead of a fixed delay.
        AppFlow.waitFor(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                return activity.isFinishing();
            }
        });
        assertEquals("自动接单已开启", ShadowToast.getTextOfLatestToast());
        assertTrue(AutoReceiveStatusManager.getInstance().isAuto());
        // Way 1 is the value that the every-day choice made above produces.
        assertEquals(1, AutoReceiveStatusManager.getInstance().getAutoWay());
    }
}
