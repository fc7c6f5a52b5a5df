/*
 * Stand-in for the long-connection client of the netty-for-Android library (named
 * com.kenan.nettyforandroid.a_2 in the calling code); the library is not served by any registry.
 * Plain stand-in: b() opens a TCP connection to the host and port it was made for, on its own
 * thread, and keeps it open (trying again every i milliseconds while it is down) until c() closes
 * it; d() tells whether it is connected. What arrives on the connection is read and dropped.
 */
package com.kenan.nettyforandroid;

import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.Socket;

public class a_2 {
    /** Log tag. */
    public static final String a = "NettyClient";
    private static final int CONNECT_TIMEOUT = 10000;

    /** Time between two connection attempts, in milliseconds. */
    public long i = 30000;

    private final String mHost;
    private final int mPort;
    private volatile boolean mWanted;
    private volatile Socket mSocket;
    private Thread mThread;

    public a_2(String host, int port) {
        mHost = host;
        mPort = port;
    }

    /** Connects, and keeps the connection up until c(). */
    public synchronized void b() {
        if (mWanted) {
            return;
        }
        mWanted = true;
        mThread = new Thread(new Runnable() {
            @Override
            public void run() {
                keepConnected();
            }
        }, a);
        mThread.setDaemon(true);
        mThread.start();
    }

    /** Closes the connection. */
    public synchronized void c() {
        mWanted = false;
        closeSocket();
        if (mThread != null) {
            mThread.interrupt();
            mThread = null;
        }
    }

    /** Whether the connection is up. */
    public boolean d() {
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
                Log.i(a, "connection to " + mHost + ":" + mPort + " failed: " + e.getMessage());
            } finally {
                closeSocket();
            }
            if (!mWanted) {
                break;
            }
            try {
                Thread.sleep(Math.max(1000, i));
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
