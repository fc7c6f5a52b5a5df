/*
 * Measures reachability of a domain by running the system ping command three times, one packet
 * each, and turning each captured standard output into a PingInfo. exec drives the loop, while
 * execPing runs one command, joins its output lines and classifies the text with PingStatusUtil.
 * Each method first defers to a PatchProxy replacement when one is present.
 */
package com.baidu.lbs.netdiagnose.executor;

import android.text.TextUtils;

import com.baidu.lbs.netdiagnose.utils.PingStatusUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class NetPingExecutor {
    private static final int CONN_TIMES = 3;
    private static final int PKG_COUNT = 1;
    private static NetDiagnoseInfo mNetDiagInfo = new NetDiagnoseInfo();
    public static ChangeQuickRedirect changeQuickRedirect;

    public static NetDiagnoseInfo.PingDiagnoInfo exec(String domain) {
        NetDiagnoseInfo.PingDiagnoInfo pingDiagInfo;
        if (PatchProxy.isSupport(new Object[]{domain}, null, changeQuickRedirect, true, 936, new Class[]{String.class}, NetDiagnoseInfo.PingDiagnoInfo.class)) {
            return (NetDiagnoseInfo.PingDiagnoInfo) PatchProxy.accessDispatch(new Object[]{domain}, null, changeQuickRedirect, true, 936, new Class[]{String.class}, NetDiagnoseInfo.PingDiagnoInfo.class);
        } else {
            pingDiagInfo = new NetDiagnoseInfo.PingDiagnoInfo(mNetDiagInfo);
            pingDiagInfo.domain = domain;
            pingDiagInfo.list = new ArrayList<>();
            // Three separate processes rather than one ping with three packets, so each list entry
            // is an independent attempt and the runs happen one after another.
            for (int i = 0; i < CONN_TIMES; i++) {
                NetDiagnoseInfo.PingInfo pingInfo = execPing(domain);
                pingDiagInfo.list.add(pingInfo);
            }
        }
        return pingDiagInfo;
    }

    private static NetDiagnoseInfo.PingInfo execPing(String domain) {
        NetDiagnoseInfo.PingInfo pingInfo;
        if (PatchProxy.isSupport(new Object[]{domain}, null, changeQuickRedirect, true, 937, new Class[]{String.class}, NetDiagnoseInfo.PingInfo.class)) {
            return (NetDiagnoseInfo.PingInfo) PatchProxy.accessDispatch(new Object[]{domain}, null, changeQuickRedirect, true, 937, new Class[]{String.class}, NetDiagnoseInfo.PingInfo.class);
        }
        String result = "";
        Process p = null;
        BufferedReader in = null;
        try {
            StringBuilder sb = new StringBuilder();
            // The command becomes "ping -c 1 <domain>"; Runtime.exec splits it on whitespace and
            // starts it directly, without a shell.
            sb.append("ping -c ");
            sb.append(PKG_COUNT);
            sb.append(" ");
            sb.append(domain);
            p = Runtime.getRuntime().exec(sb.toString());
            in = new BufferedReader(new InputStreamReader(p.getInputStream()));
            while (true) {
                String readLine = in.readLine();
                String content = readLine;
                if (readLine == null) {
                    break;
                }
                // Lines are joined with no separator, so the parsers see one long string without
                // line breaks.
                result = result + content;
            }
            in.close();
            p.waitFor();
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Throwable th) {
            try {
                if (in != null) {
                    in.close();
                }
                if (p != null) {
                    p.destroy();
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
            throw th;
        }
        // Cleanup for both the normal and the Exception path; destroy ends the process if it is
        // still running.
        try {
            if (in != null) {
                in.close();
            }
            if (p != null) {
                p.destroy();
            }
        } catch (Exception e22) {
            e22.printStackTrace();
        }
        pingInfo = new NetDiagnoseInfo.PingInfo(mNetDiagInfo);
        pingInfo.domain = domain;
        // Parsed before the checks, but the values are stored only on success.
        String ip = PingStatusUtil.getPingIp(result);
        String rtt = PingStatusUtil.getPingTime(result);
        String ttl = PingStatusUtil.getPingTtl(result);
        // Empty output, including the case where exec failed, gives "unknown host or network
        // error". Output in which PingStatusUtil finds no time gives "timeout".
        if (TextUtils.isEmpty(result)) {
            pingInfo.success = false;
            pingInfo.exception = "unknown host or network error";
        } else if (TextUtils.isEmpty(rtt)) {
            pingInfo.success = false;
            pingInfo.exception = "timeout";
        } else {
            pingInfo.ip = ip;
            pingInfo.rtt = rtt;
            pingInfo.ttl = ttl;
            pingInfo.success = true;
        }
        return pingInfo;
    }
}
