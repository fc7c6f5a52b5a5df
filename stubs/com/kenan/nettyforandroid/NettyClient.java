/*
 * Stand-in for the long-connection client of the netty-for-Android library
 * (com.kenan.nettyforandroid.NettyClient); the library is not served by any registry.
 * Plain stand-in: start() opens a TCP connection to the host and port it was made for, on its own
 * thread, and keeps it open (trying again every hear_beat_time milliseconds while it is down) until
 * close() closes it; isConnect() tells whether it is connected. What arrives on the connection is read and dropped.
 */
package com.kenan.nettyforandroid;

import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.Socket;

public class NettyClient {
    /** Log tag. */
    public static final String TAG = "NettyClient";
    private static final int CONNECT_TIMEOUT = 10000;

    /** Time between two connection attempts, in milliseconds. */
    public long hear_beat_time = 30000;

    private final String mHost;
    private final int mPort;
    private volatile boolean mWanted;
    private volatile Socket mSocket;
    private Thread mThread;

    public NettyClient(String host, int port) {
        mHost = host;
        mPort = port;
    }

    /** Connects, and keeps the connection up until close(). */
    public synchronized void start() {
        if (mWanted) {
            return;
        }
        mWanted = true;
        mThread = new Thread(new Runnable() {
            @Override
            public void run() {
                keepConnected();
            }
        }, TAG);
        mThread.setDaemon(true);
        mThread.start();
    }

    /** Closes the connection. */
    public synchronized void close() {
        mWanted = false;
        closeSocket();
        if (mThread != null) {
            mThread.interrupt();
            mThread = null;
        }
    }

    /** Whether the connection is up. */
    public boolean isConnect() {
        Socket socket = mSocket;
        return socket != null && socket.isConnected() && !socket.isClosed();
    }

    private void keepConnected() {
        byte[] buffer = new byte[1024];
        while (mWanted) {
            try {
                Socket socket = new Socket();
                socket.connect(new InetSocketAddress(mHost, mPort), CONNECT_TIMEOUT);
                mSocket = socket;
                InputStream in = socket.getInputStream();
                while (mWanted && in.read(buffer) >= 0) {
                    // messages are not used by the app
                }
            } catch (IOException e) {
                Log.i(TAG, "connection to " + mHost + ":" + mPort + " failed: " + e.getMessage());
            } finally {
                closeSocket();
            }
            if (!mWanted) {
                break;
            }
            try {
                Thread.sleep(Math.max(1000, hear_beat_time));
            } catch (InterruptedException e) {
                break;
            }
        }
    }

    private void closeSocket() {
        Socket socket = mSocket;
        mSocket = null;
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException e) {
                // already closed
            }
        }
    }
}
