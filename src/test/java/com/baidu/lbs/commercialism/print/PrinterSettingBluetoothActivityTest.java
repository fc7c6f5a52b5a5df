/*
 * Sets up a Bluetooth adapter shadow with one bonded printer and the needed permissions, and
 * resets the process-wide BlueToothManager. It then opens the printer setting screen, taps the
 * listed printer and waits for the connection. The test treats connecting as asynchronous,
 * alternating short sleeps with idling the main looper until the service state changes. Finally it
 * checks the manager's status, the saved printer address and the row's refreshed label.
 */
package com.baidu.lbs.commercialism.print;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.commercialism.app.DuApp;
import com.baidu.lbs.manager.BlueToothManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothDevice;

import java.util.Collections;

/** Pairing a printer: the bonded printers are listed, and tapping one connects it over Bluetooth. */
@RunWith(RobolectricTestRunner.class)
public class PrinterSettingBluetoothActivityTest {

    /**
     * The address given to the shadow device; the saved printer_addr setting is compared against
     * it.
     */
    private static final String PRINTER_ADDRESS = "00:11:22:AA:BB:CC";

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // DuApp is built over the Robolectric application and onCreate is called by hand, as this
        // class sets no application in @Config.
        new DuApp(app, 7, false, 0, 0, new Intent()).onCreate();
        // Granted up front, since Bluetooth connect and scan calls need these runtime permissions
        // on recent API levels.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice printer = ShadowBluetoothDevice.newInstance(PRINTER_ADDRESS);
        shadowOf(printer).setName("GP-58MBIII");
        // The adapter reports exactly this device as bonded, so the bonded list should show one
        // row.
        shadowOf(adapter).setBondedDevices(Collections.singleton(printer));
        // the manager is process-wide: start each test with the printer disconnected
        BlueToothManager.getInstance().stopConnect();
        BlueToothManager.getInstance().setsDeviceName("");
        BlueToothManager.getInstance().setsDeviceAddr("");
        // Idling runs any main-looper work posted by the reset before the activity opens.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void tappingABondedPrinterConnectsIt() throws Exception {
        PrinterSettingBluetoothActivity activity =
                Robolectric.buildActivity(PrinterSettingBluetoothActivity.class).setup().get();
        ListView bonded = (ListView) activity.findViewById(R.id.bluetooth_bonded_list);
        // populateItems makes the ListView create its row views, so getChildAt(0) has a row to
        // read.
        shadowOf(bonded).populateItems();
        assertEquals(1, bonded.getCount());
        View row = bonded.getChildAt(0);
        assertEquals("GP-58MBIII", ((TextView) row.findViewById(R.id.bluetooth_device_name)).getText().toString());
        assertEquals(activity.getString(R.string.settings_printer_disconnected),
                ((TextView) row.findViewById(R.id.bluetooth_device_connect_status)).getText().toString());

        shadowOf(bonded).performItemClick(0);
        // Polls at most 100 times, 20 ms apart (about 2 s), idling the main looper each round so
        // posted callbacks run, until the service reports state 3.
        for (int i = 0; i < 100 && BlueToothManager.getInstance().getBlueToothService().getState() != 3; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // One more idle delivers anything posted after the state change.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(BlueToothManager.getInstance().getBlueConnecteStatus());
        assertEquals(PRINTER_ADDRESS, BlueToothManager.getInstance().getSettingsMangager().getString("printer_addr"));
        // Rows are rebuilt so the status label reflects the new connection.
        shadowOf(bonded).populateItems();
        row = bonded.getChildAt(0);
        assertEquals(activity.getString(R.string.settings_printer_connected),
                ((TextView) row.findViewById(R.id.bluetooth_device_connect_status)).getText().toString());
    }
}
