/*
 * Sends a text string to a Bluetooth device over an RFCOMM socket through one process-wide
 * instance. printOnDevice stores the device, then connect() closes any earlier socket, opens a new
 * one and keeps its output stream, and print() encodes the text as GBK and writes it. The device,
 * socket and stream are fields shared between these steps. Every printOnDevice call reconnects,
 * even to the same device. The socket then stays open after printing until the next connect()
 * replaces it.
 */
package com.baidu.lbs.services.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.text.TextUtils;

import com.baidu.lbs.comwmlib.SdLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.IOException;
import java.io.OutputStream;
import java.util.UUID;

public class DataPrintHelper {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Eagerly created singleton; the private constructor leaves getInstance() as the only way to
     * obtain it.
     */
    private static DataPrintHelper mInstance = new DataPrintHelper();
    private BluetoothSocket mBluetoothSocket;
    private BluetoothDevice mDevice;
    /**
     * Service UUID passed to createRfcommSocketToServiceRecord; connect() fails with an
     * IOException if the remote device does not offer a matching service.
     */
    private UUID mUUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
    /**
     * Non-null only after a successful connect(); print() treats null as "not connected" and
     * writes nothing.
     */
    private OutputStream mOutputStream;
    private final String TAG = DataPrintHelper.class.getName();

    /**
     * Does nothing when mDevice is null. Any earlier socket is closed first. On IOException the
     * error is logged and the new socket is closed, leaving both fields null.
     */
    private void connect() {
        // When a Robust patch is installed for this method, PatchProxy runs it instead and the
        // original body below is skipped.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6003, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 6003, new Class[0], Void.TYPE);
        } else if (this.mDevice != null) {
            closeSocket();
            try {
                this.mBluetoothSocket = this.mDevice.createRfcommSocketToServiceRecord(this.mUUID);
                this.mBluetoothSocket.connect();
                this.mOutputStream = this.mBluetoothSocket.getOutputStream();
            } catch (IOException e) {
                SdLog.e(this.TAG, e.getLocalizedMessage());
                closeSocket();
            }
        }
    }

    /**
     * Clears the stream reference before closing the socket, so print() finds null rather than a
     * stream of a closed socket. A close failure is only logged, and the socket field is still
     * nulled.
     */
    private void closeSocket() {
        this.mOutputStream = null;
        if (this.mBluetoothSocket != null) {
            try {
                this.mBluetoothSocket.close();
            } catch (IOException e) {
                SdLog.e(this.TAG, e.getLocalizedMessage());
            }
            this.mBluetoothSocket = null;
        }
    }

    public static DataPrintHelper getInstance() {
        return mInstance;
    }

    private DataPrintHelper() {
    }

    private void print(String str) {
        if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, 6004, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, 6004, new Class[]{String.class}, Void.TYPE);
        } else if (!TextUtils.isEmpty(str) && this.mOutputStream != null) {
            try {
                // getBytes(String) throws UnsupportedEncodingException, a subclass of IOException,
                // so an unsupported charset lands in the same log-only catch as a failed write.
                byte[] bytes = str.getBytes("gbk");
                this.mOutputStream.write(bytes, 0, bytes.length);
                this.mOutputStream.flush();
            } catch (IOException e) {
                SdLog.e(this.TAG, e.getLocalizedMessage());
            }
        }
    }

    public void printOnDevice(BluetoothDevice bluetoothDevice, String str) {
        if (PatchProxy.isSupport(new Object[]{bluetoothDevice, str}, this, changeQuickRedirect, false, 6002, new Class[]{BluetoothDevice.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bluetoothDevice, str}, this, changeQuickRedirect, false, 6002, new Class[]{BluetoothDevice.class, String.class}, Void.TYPE);
            return;
        }
        // No result reaches the caller: connect and write failures are only logged inside
        // connect() and print().
        this.mDevice = bluetoothDevice;
        connect();
        print(str);
    }
}
