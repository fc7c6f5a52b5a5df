/*
 * Checks what the printing code writes to a Bluetooth printer, using Robolectric's Bluetooth
 * shadows. setUp grants the connect permission, enables the adapter, bonds one shadow device and
 * resets the process-wide BlueToothManager. connectPrinter then connects and polls until the
 * manager reports a connection. Each test reads the socket held by the shadow device, drains its
 * output on a background thread and decodes it as GB2312. One test prints from an order card in
 * the home list and checks the ticket text; the other switches off every copy and checks that
 * nothing was written.
 */
package com.baidu.lbs.commercialism.print.printer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.baidu.lbs.commercialism.AppFlow;
import com.baidu.lbs.commercialism.HomeActivity;
import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.commercialism.app.DuApp;
import com.baidu.lbs.manager.BlueToothManager;
import com.baidu.lbs.manager.ManualConfirmManager;
import com.baidu.lbs.manager.SettingsManager;
import com.baidu.lbs.net.type.OrderInfo;
import com.baidu.lbs.net.type.Product;
import com.baidu.lbs.net.type.ShopInfo;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothDevice;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.charset.Charset;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import backend.Backends;

/** A ticket printed for a new order reaches the printer's Bluetooth socket with the order's items and totals. */
@RunWith(RobolectricTestRunner.class)
public class PrinterUtilsTest {

    /**
     * The same address is bonded in setUp and passed to startConnetBluetooth, so the connection
     * finds the shadow device.
     */
    private static final String PRINTER_ADDRESS = "00:11:22:AA:BB:CC";

    /**
     * A whole order in the JSON shape Gson parses into OrderInfo, with prices as strings; only the
     * no-ticket test prints it. Its total count of 3 matches the goods' numbers, 1 + 2.
     */
    private static final String ORDER = "{"
            + "\"order_basic\":{\"order_id\":\"15012345678\",\"order_index\":\"12\",\"user_real_name\":\"张先生\","
            + "\"user_phone\":\"13800000000\",\"user_address\":\"示例路1号\",\"create_time\":\"1418718691\","
            + "\"send_time\":\"立即配送\",\"send_time_print\":\"立即配送\",\"shop_name\":\"示例测试商户\",\"pay_display\":1},"
            + "\"order_goods\":{\"cart_num\":1,\"goods_list\":["
            + "{\"name\":\"宫保鸡丁\",\"number\":\"1\",\"shop_price\":\"10.00\",\"customer_price\":\"12.00\"},"
            + "{\"name\":\"百事可乐\",\"number\":\"2\",\"shop_price\":\"15.00\",\"customer_price\":\"15.00\"}]},"
            + "\"order_meal_fee\":{\"title\":\"餐盒费\",\"price\":\"2.00\"},"
            + "\"takeout_cost\":{\"title\":\"配送费\",\"price\":\"5.00\"},"
            + "\"order_total\":{\"title\":\"合计\",\"number\":\"3\",\"shop_price\":\"28.00\",\"customer_price\":\"34.00\"}"
            + "}";

    private Application app;
    private BluetoothDevice printer;

    @BeforeClass
    public static void servers() {
        Backends.start();
    }

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        new DuApp(app, 7, false, 0, 0, new Intent()).onCreate();
        // The connect permission is granted before the adapter is touched; the adapter is then
        // enabled and bonded to exactly one device.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        printer = ShadowBluetoothDevice.newInstance(PRINTER_ADDRESS);
        shadowOf(adapter).setBondedDevices(Collections.singleton(printer));
        // the manager is process-wide: start each test with the printer disconnected
        BlueToothManager.getInstance().stopConnect();
        // After stopConnect, the stored device name and address are overwritten as well.
        BlueToothManager.getInstance().setsDeviceName("");
        BlueToothManager.getInstance().setsDeviceAddr("");
        // Idling the main looper runs whatever the reset posted, before the test begins.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void connectPrinter() throws Exception {
        BlueToothManager.getInstance().startConnetBluetooth("GP-58MBIII", PRINTER_ADDRESS);
        // Polls at most 100 times with a 20 ms sleep, about two seconds in all, idling the main
        // looper each round so the connection's callbacks can run; the assert then fails the test
        // if no connection came up.
        for (int i = 0; i < 100 && !PrinterUtils.isBlueToothConnected(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(PrinterUtils.isBlueToothConnected());
        // One more idle runs what the connection posted last.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** What the app wrote to the printer's socket, read on another thread (the socket is a pipe). */
    private static ByteArrayOutputStream drain(final InputStream in) {
        // The reader thread writes into out while the test thread reads it, so both sides lock on
        // out.
        final ByteArrayOutputStream out = new ByteArrayOutputStream();
        Thread reader = new Thread(new Runnable() {
            @Override
            public void run() {
                byte[] buf = new byte[4096];
                try {
                    int n;
                    // read returns -1 at the end of the stream, which ends the loop; an exception
                    // from a closed pipe ends it too.
                    while ((n = in.read(buf)) > 0) {
                        synchronized (out) {
                            out.write(buf, 0, n);
                        }
                    }
                } catch (Exception e) {
                    // the pipe closes with the test
                }
            }
        });
        // The reader is a daemon so that a thread still blocked on the pipe does not keep the JVM
        // running.
        reader.setDaemon(true);
        reader.start();
        return out;
    }

    private static String text(ByteArrayOutputStream out) {
        synchronized (out) {
            // Copies the bytes under the lock, so no chunk is taken half-written, and decodes them
            // as GB2312 so Chinese labels compare as Java strings.
            return new String(out.toByteArray(), Charset.forName("GB2312"));
        }
    }

    /**
     * A user with a printer connected, who never saved the ticket settings, signs in; a customer
     * places an order, and the user taps print-and-confirm on its card: the customer ticket of that
     * order (as the back-end stand-in serves it) reaches the printer.
     */
    @Test
    public void customerTicketHoldsTheItemsAndTotals() throws Exception {
        connectPrinter();
        // The shadow keeps the socket in a static field, read by reflection with get(null) only
        // after connectPrinter.
        Field socketField = ShadowBluetoothDevice.class.getDeclaredField("bluetoothSocket");
        socketField.setAccessible(true);
        BluetoothSocket socket = (BluetoothSocket) socketField.get(null);
        // Draining starts before anything prints, so no output is missed.
        ByteArrayOutputStream written = drain(shadowOf(socket).getOutputStreamSink());

        HomeActivity home = AppFlow.home();
        // newOrder returns the new order's id. The wait below lasts until the list has a child and
        // the manager's first order carries that id.
        String id = Backends.newOrder();
        RecyclerView list = home.findViewById(R.id.swipe_target);
        java.util.List<OrderInfo> orders = ManualConfirmManager.getInstance().getOrderInfo().orderInfos;
        AppFlow.waitFor(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                return list.getChildCount() > 0 && !orders.isEmpty() && id.equals(orders.get(0).order_basic.order_id);
            }
        });
        OrderInfo order = orders.get(0);
        View card = list.getChildAt(0);
        // The "#" plus order_index title ties the first card to the first order in the manager's
        // list.
        assertEquals("#" + order.order_basic.order_index, ((TextView) card.findViewById(R.id.order_number)).getText().toString());
        Button print = card.findViewById(R.id.button_left);
        assertEquals("打印并接单", print.getText().toString());
        assertTrue(AppFlow.seen(print));
        print.performClick();

        // A one-element array lets the anonymous class keep the last text it decoded.
        String[] ticket = {""};
        // the ticket ends with its bottom margin
        AppFlow.waitFor(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                // Each poll decodes everything written so far; the four " \n" lines of the bottom
                // margin mark a finished ticket.
                return (ticket[0] = text(written)).endsWith(" \n \n \n \n");
            }
        });
        // Every item name must appear; the delivery line must end with its price; the total line
        // must end with customer_price, not shop_price.
        for (Product goods : order.order_goods.goods_list) {
            assertTrue(ticket[0], ticket[0].contains(goods.name));
        }
        assertTrue(ticket[0], line(ticket[0], order.takeout_cost.title).endsWith(order.takeout_cost.price));
        // the customer copy shows what the customer paid, then the shop's name and phone
        assertTrue(ticket[0], line(ticket[0], order.order_total.title).endsWith(order.order_total.customer_price));
        assertTrue(ticket[0], ticket[0].contains(order.order_basic.shop_name + "\n" + order.order_basic.takeout_phone + "\n"));
        // The text "null" would mean a missing field was printed as a Java null.
        assertFalse(ticket[0], ticket[0].contains("null"));
        // the order's label marked to print (新客) heads the ticket on a line of its own
        assertTrue(ticket[0], ticket[0].contains("\n新客\n"));
    }

    /**
     * Returns the first line that contains the label, or "" when none does, so the caller's
     * endsWith fails instead of throwing a NullPointerException.
     */
    private static String line(String ticket, String label) {
        for (String line : ticket.split("\n")) {
            if (line.contains(label)) {
                return line;
            }
        }
        return "";
    }

    @Test
    public void nothingIsWrittenWhenNoTicketIsEnabled() throws Exception {
        SettingsManager settings = BlueToothManager.getInstance().getSettingsMangager();
        // All three ticket switches are turned off before connecting.
        settings.putBoolean("tick_customer_boolean_new", false);
        settings.putBoolean("tick_shop_boolean_new", false);
        settings.putBoolean("tick_cook_new", false);
        connectPrinter();
        Field socketField = ShadowBluetoothDevice.class.getDeclaredField("bluetoothSocket");
        socketField.setAccessible(true);
        ByteArrayOutputStream written = drain(shadowOf((BluetoothSocket) socketField.get(null)).getOutputStreamSink());

        // Prints ORDER directly through PrinterUtils.print, with an empty ShopInfo.
        PrinterUtils.print(new Gson().fromJson(ORDER, OrderInfo.class), new ShopInfo());
        // With nothing printed there is no end marker to wait for, so a fixed half second gives
        // the print path time to write before the empty check.
        Thread.sleep(500);

        assertTrue(text(written).isEmpty());
    }
}
