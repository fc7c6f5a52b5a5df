/*
 * Sends a text string to a Bluetooth device over an RFCOMM socket opened for a fixed service UUID.
 * The single shared instance holds the current device, socket and output stream. Each
 * printOnDevice call stores the device, closes any earlier socket, opens a fresh blocking
 * connection, then writes the text. Errors are only logged, so a failed connect leaves the stream
 * null and the write is skipped.
 */
package com.baidu.lbs.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.text.TextUtils;

import com.baidu.lbs.comwmlib.SdLog;

import java.io.IOException;
import java.io.OutputStream;
import java.util.UUID;

public class DataPrintHelper {

  private BluetoothDevice mDevice;

  private BluetoothSocket mBluetoothSocket;

  private OutputStream mOutputStream;

  private final String TAG = DataPrintHelper.class.getName();

  private UUID mUUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

  private static DataPrintHelper mInstance = new DataPrintHelper();

  private DataPrintHelper() {

  }

  private void connect() {
    // A null device skips the connect, but print still runs against whatever stream remains.
    if (mDevice != null) {
      try {
        // connect() blocks until the link is up or fails. On failure mOutputStream stays
        // null.
        mOutputStream = null;
        if (mBluetoothSocket != null) {
          try {
            mBluetoothSocket.close();
          } catch (IOException closeError) {
            SdLog.e(TAG, closeError.getLocalizedMessage());
          }
          mBluetoothSocket = null;
        }
        // A new socket is made on every call, so each print pays the full connection cost.
        mBluetoothSocket = mDevice.createRfcommSocketToServiceRecord(mUUID);
        mBluetoothSocket.connect();
        mOutputStream = mBluetoothSocket.getOutputStream();
      } catch (IOException e) {
        SdLog.e(TAG, e.getLocalizedMessage());
      }
    }
  }

  public static DataPrintHelper getInstance() {
    return mInstance;
  }

  private void print(String str) {
    // nothing to write to when the connection could not be opened
    if (!TextUtils.isEmpty(str) && mOutputStream != null) {
      try {
        // GBK turns Chinese text into two-byte codes. A missing charset throws
        // UnsupportedEncodingException, which is an IOException and is logged below.
        byte[] send = str.getBytes("gbk");
        mOutputStream.write(send, 0, send.length);
        mOutputStream.flush();
      } catch (IOException e) {
        SdLog.e(TAG, e.getLocalizedMessage());
      }
    }
  }

  public void printOnDevice(BluetoothDevice device, String str) {
    this.mDevice = device;
    connect();
    print(str);
  }

}
