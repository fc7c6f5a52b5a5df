/*
 * Stand-in for the TPS550 terminal SDK's built-in thermal printer,
 * com.zenridex.tps550.api.printer.ThermalPrinter (not served by any registry). Plain stand-in with
 * no paper path: start/stop open and close it, text added is kept until printString, which hands it
 * to the log and clears it. Any call while the printer is not started fails with
 * DeviceNotOpenException, as on the terminal.
 */
package com.zenridex.tps550.api.printer;

import android.graphics.Bitmap;
import android.util.Log;

import com.zenridex.tps550.api.DeviceNotOpenException;
import com.zenridex.tps550.api.ZenridexException;

public class ThermalPrinter {
    private static final String TAG = "ThermalPrinter";

    private static boolean started = false;
    private static final StringBuilder pending = new StringBuilder();

    public static synchronized void start() throws ZenridexException {
        started = true;
        pending.setLength(0);
    }

    public static synchronized void stop() {
        started = false;
        pending.setLength(0);
    }

    private static void checkStarted() throws DeviceNotOpenException {
        if (!started) {
            throw new DeviceNotOpenException();
        }
    }

    /** Character width and height multiples (1 or 2). */
    public static synchronized void enlargeFontSize(int width, int height) throws ZenridexException {
        checkStarted();
        if (width < 1 || width > 2 || height < 1 || height > 2) {
            throw new IllegalArgumentException();
        }
    }

    /** 0 left, 1 centre, 2 right. */
    public static synchronized void setAlgin(int align) throws ZenridexException {
        checkStarted();
        if (align < 0 || align > 2) {
            throw new IllegalArgumentException();
        }
    }

    public static synchronized void addString(String content) throws ZenridexException {
        checkStarted();
        pending.append(content).append('\n');
    }

    public static synchronized void printLogo(Bitmap logo) throws ZenridexException {
        checkStarted();
        if (logo == null) {
            throw new NullPointerException();
        }
        pending.append("[image ").append(logo.getWidth()).append('x').append(logo.getHeight()).append("]\n");
    }

    public static synchronized void printString() throws ZenridexException {
        checkStarted();
        Log.i(TAG, pending.toString());
        pending.setLength(0);
    }
}
