package com.baidu.lbs.services.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import com.baidu.lbs.comwmlib.SdLog;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;

/**
 * 与蓝牙打印机的连接：连接线程打开 RFCOMM socket，连接后由读写线程收发数据。
 * 状态变化、设备名和提示通过 handler 发给 BlueToothManager（消息号见 BlueToothManager.MESSAGE_*）。
 */
public class BluetoothService {
    private static final String TAG = "BluetoothService";

    // 串口服务（SPP）的 UUID，打印机都支持
    private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    // 连接状态
    public static final int STATE_NONE = 0;       // 空闲
    public static final int STATE_LISTEN = 1;     // 已启动，等待连接
    public static final int STATE_CONNECTING = 2; // 正在连接
    public static final int STATE_CONNECTED = 3;  // 已连接

    // 发给 handler 的消息，与 BlueToothManager 的常量一致
    private static final int MESSAGE_STATE_CHANGE = 1;
    private static final int MESSAGE_READ = 2;
    private static final int MESSAGE_WRITE = 3;
    private static final int MESSAGE_DEVICE_NAME = 4;
    private static final int MESSAGE_TOAST = 5;
    private static final String DEVICE_NAME = "device_name";
    private static final String TOAST = "toast";

    private final BluetoothAdapter mAdapter;
    private final Handler mHandler;
    private ConnectThread mConnectThread;
    private ConnectedThread mConnectedThread;
    private int mState;

    public BluetoothService(Context context, Handler handler) {
        mAdapter = BluetoothAdapter.getDefaultAdapter();
        mState = STATE_NONE;
        mHandler = handler;
    }

    private synchronized void setState(int state) {
        SdLog.d(TAG, "setState() " + mState + " -> " + state);
        mState = state;
        if (mHandler != null) {
            mHandler.obtainMessage(MESSAGE_STATE_CHANGE, state, -1).sendToTarget();
        }
    }

    public synchronized int getState() {
        return mState;
    }

    /**
     * 启动服务：取消正在进行的连接，进入等待连接状态
     */
    public synchronized void start() {
        cancelThreads();
        setState(STATE_LISTEN);
    }

    /**
     * 连接设备，先断开已有的连接
     */
    public synchronized void connect(BluetoothDevice device) {
        if (device == null) {
            return;
        }
        cancelThreads();
        mConnectThread = new ConnectThread(device);
        mConnectThread.start();
        setState(STATE_CONNECTING);
    }

    synchronized void connected(BluetoothSocket socket, BluetoothDevice device) {
        cancelThreads();
        mConnectedThread = new ConnectedThread(socket);
        mConnectedThread.start();
        if (mHandler != null) {
            android.os.Message msg = mHandler.obtainMessage(MESSAGE_DEVICE_NAME);
            Bundle bundle = new Bundle();
            bundle.putString(DEVICE_NAME, device.getName());
            msg.setData(bundle);
            mHandler.sendMessage(msg);
        }
        setState(STATE_CONNECTED);
    }

    public synchronized void stop() {
        cancelThreads();
        setState(STATE_NONE);
    }

    private void cancelThreads() {
        if (mConnectThread != null) {
            mConnectThread.cancel();
            mConnectThread = null;
        }
        if (mConnectedThread != null) {
            mConnectedThread.cancel();
            mConnectedThread = null;
        }
    }

    /**
     * 写数据到打印机；未连接时丢弃
     */
    public void write(byte[] out, int offset, int count) {
        ConnectedThread thread;
        synchronized (this) {
            if (mState != STATE_CONNECTED) {
                return;
            }
            thread = mConnectedThread;
        }
        if (thread != null) {
            thread.write(out, offset, count);
        }
    }

    private void connectionFailed(String reason) {
        sendToast(reason);
        start();
    }

    private void sendToast(String text) {
        if (mHandler != null) {
            android.os.Message msg = mHandler.obtainMessage(MESSAGE_TOAST);
            Bundle bundle = new Bundle();
            bundle.putString(TOAST, text);
            msg.setData(bundle);
            mHandler.sendMessage(msg);
        }
    }

    private class ConnectThread extends Thread {
        private final BluetoothSocket mSocket;
        private final BluetoothDevice mDevice;

        ConnectThread(BluetoothDevice device) {
            mDevice = device;
            BluetoothSocket socket = null;
            try {
                socket = device.createRfcommSocketToServiceRecord(SPP_UUID);
            } catch (IOException e) {
                SdLog.e(TAG, "create socket failed: " + e.getLocalizedMessage());
            }
            mSocket = socket;
        }

        @Override
        public void run() {
            setName("ConnectThread");
            if (mAdapter != null) {
                mAdapter.cancelDiscovery();
            }
            if (mSocket == null) {
                connectionFailed("Unable to connect device");
                return;
            }
            try {
                mSocket.connect();
            } catch (IOException e) {
                try {
                    mSocket.close();
                } catch (IOException e2) {
                    SdLog.e(TAG, "close socket failed: " + e2.getLocalizedMessage());
                }
                synchronized (BluetoothService.this) {
                    if (mConnectThread != this) {
                        return;
                    }
                    mConnectThread = null;
                    connectionFailed("Unable to connect device");
                }
                return;
            }
            synchronized (BluetoothService.this) {
                if (mConnectThread != this) {
                    return;
                }
                mConnectThread = null;
            }
            connected(mSocket, mDevice);
        }

        void cancel() {
            try {
                if (mSocket != null) {
                    mSocket.close();
                }
            } catch (IOException e) {
                SdLog.e(TAG, "close socket failed: " + e.getLocalizedMessage());
            }
        }
    }

    private class ConnectedThread extends Thread {
        private final BluetoothSocket mSocket;
        private final InputStream mInStream;
        private final OutputStream mOutStream;
        private volatile boolean mCanceled = false;

        ConnectedThread(BluetoothSocket socket) {
            mSocket = socket;
            InputStream in = null;
            OutputStream out = null;
            try {
                in = socket.getInputStream();
                out = socket.getOutputStream();
            } catch (IOException e) {
                SdLog.e(TAG, "get socket streams failed: " + e.getLocalizedMessage());
            }
            mInStream = in;
            mOutStream = out;
        }

        @Override
        public void run() {
            setName("ConnectedThread");
            if (mInStream == null) {
                return;
            }
            byte[] buffer = new byte[256];
            while (!mCanceled) {
                try {
                    int bytes = mInStream.read(buffer);
                    if (bytes < 0) {
                        break;
                    }
                    if (mHandler != null) {
                        mHandler.obtainMessage(MESSAGE_READ, bytes, -1, buffer.clone()).sendToTarget();
                    }
                } catch (IOException e) {
                    break;
                }
            }
            if (!mCanceled) {
                connectionFailed("Device connection was lost");
            }
        }

        void write(byte[] buffer, int offset, int count) {
            if (mOutStream == null) {
                return;
            }
            try {
                mOutStream.write(buffer, offset, count);
                mOutStream.flush();
                if (mHandler != null) {
                    mHandler.obtainMessage(MESSAGE_WRITE, count, -1, buffer).sendToTarget();
                }
            } catch (IOException e) {
                SdLog.e(TAG, "write failed: " + e.getLocalizedMessage());
            }
        }

        void cancel() {
            mCanceled = true;
            try {
                mSocket.close();
            } catch (IOException e) {
                SdLog.e(TAG, "close socket failed: " + e.getLocalizedMessage());
            }
        }
    }
}
