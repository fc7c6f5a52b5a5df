/*
 * Measures TCP connect time to port 80 of a domain. exec resolves the name once into an
 * InetSocketAddress, then execSocket opens three fresh connections to it with a 10000 ms timeout
 * each and records each attempt as a SocketInfo. A failed connection is not thrown but stored with
 * success false and a negative rtt code, which tells a timeout, another I/O error and any other
 * exception apart. Methods first defer to a PatchProxy replacement when one is present.
 */
package com.baidu.lbs.netdiagnose.executor;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

public class NetSocketExecutor {
    private static final int CONN_TIMES = 3;
    private static final int PORT = 80;
    private static final int TIME_OUT = 10000;
    private static NetDiagnoseInfo mNetDiagInfo = new NetDiagnoseInfo();
    public static ChangeQuickRedirect changeQuickRedirect;

    public static NetDiagnoseInfo.SocketDiagnoInfo exec(String domain) {
        NetDiagnoseInfo.SocketDiagnoInfo socketDiagInfo;
        if (PatchProxy.isSupport(new Object[]{domain}, null, changeQuickRedirect, true, 938, new Class[]{String.class}, NetDiagnoseInfo.SocketDiagnoInfo.class)) {
            return (NetDiagnoseInfo.SocketDiagnoInfo) PatchProxy.accessDispatch(new Object[]{domain}, null, changeQuickRedirect, true, 938, new Class[]{String.class}, NetDiagnoseInfo.SocketDiagnoInfo.class);
        } else {
            socketDiagInfo = new NetDiagnoseInfo.SocketDiagnoInfo(mNetDiagInfo);
            socketDiagInfo.domain = domain;
            socketDiagInfo.list = new ArrayList<>();
            // InetSocketAddress(String, int) resolves the host here, once; all three attempts
            // reuse that address, so they time only the connection and not DNS. If resolution
            // fails the address stays unresolved, and Socket.connect then throws
            // UnknownHostException, an IOException, giving rtt -2 each time.
            InetSocketAddress addr = new InetSocketAddress(domain, PORT);
            // Worst case is three timeouts in a row, so this blocks for about 30 seconds.
            for (int i = 0; i < CONN_TIMES; i++) {
                NetDiagnoseInfo.SocketInfo socketInfo = execSocket(addr, TIME_OUT);
                socketDiagInfo.list.add(socketInfo);
            }
        }
        return socketDiagInfo;
    }

    private static NetDiagnoseInfo.SocketInfo execSocket(InetSocketAddress addr, int timeout) {
        NetDiagnoseInfo.SocketInfo socketInfo;
        if (PatchProxy.isSupport(new Object[]{addr, new Integer(timeout)}, null, changeQuickRedirect, true, 939, new Class[]{InetSocketAddress.class, Integer.TYPE}, NetDiagnoseInfo.SocketInfo.class)) {
            return (NetDiagnoseInfo.SocketInfo) PatchProxy.accessDispatch(new Object[]{addr, new Integer(timeout)}, null, changeQuickRedirect, true, 939, new Class[]{InetSocketAddress.class, Integer.TYPE}, NetDiagnoseInfo.SocketInfo.class);
        } else {
            socketInfo = new NetDiagnoseInfo.SocketInfo(mNetDiagInfo);
            socketInfo.domain = addr.getHostName();
            // getAddress returns null when resolution failed, leaving ip null for that entry.
            InetAddress address = addr.getAddress();
            if (address != null) {
                socketInfo.ip = address.getHostAddress();
            }
            Socket soc = null;
            try {
                soc = new Socket();
                // The timing spans only connect, from just before the call to just after it
                // returns; currentTimeMillis is wall-clock time, so a clock change during the call
                // skews the value.
                long startTime = System.currentTimeMillis();
                soc.connect(addr, timeout);
                socketInfo.rtt = System.currentTimeMillis() - startTime;
                socketInfo.success = true;
                // The socket exists only to time the handshake, so it is closed at once and no
                // data is sent.
                try {
                    soc.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (SocketTimeoutException e2) {
                socketInfo.rtt = -1;
                socketInfo.success = false;
                socketInfo.exception = e2.getLocalizedMessage();
                if (soc != null) {
                    try {
                        soc.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e3) {
                socketInfo.rtt = -2;
                socketInfo.success = false;
                socketInfo.exception = e3.getLocalizedMessage();
                if (soc != null) {
                    try {
                        soc.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e4) {
                socketInfo.rtt = -3;
                socketInfo.success = false;
                socketInfo.exception = e4.getLocalizedMessage();
                if (soc != null) {
                    try {
                        soc.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (Throwable th) {
                if (soc != null) {
                    try {
                        soc.close();
                    } catch (Exception e5) {
                        e5.printStackTrace();
                    }
                }
                throw th;
            }
        }
        return socketInfo;
    }
}
