/*
 * Traces the route to a domain hop by hop with the system ping command, raising the TTL by one per
 * step from 1 up to 63. In exec's loop, execPingHop sends one packet with the current TTL, and
 * when PingStatusUtil finds a router address in that output, execPing pings the router separately
 * to get its time. Each step adds a TracerouteInfo to the list. The loop ends when a reply shows
 * no router address but does show a time, when a command produces no output, or after 63 hops.
 */
package com.baidu.lbs.netdiagnose.executor;

import android.text.TextUtils;

import com.baidu.lbs.netdiagnose.utils.PingStatusUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class NetTraceRouteExecutor {
    private static final int MAX_TRACE_COUNT = 64;
    private static NetDiagnoseInfo mNetDiagInfo = new NetDiagnoseInfo();
    public static ChangeQuickRedirect changeQuickRedirect;

    public static NetDiagnoseInfo.TracerouteDiagnoInfo exec(String domain) {
        NetDiagnoseInfo.TracerouteDiagnoInfo traceDiagInfo;
        if (PatchProxy.isSupport(new Object[]{domain}, null, changeQuickRedirect, true, 940, new Class[]{String.class}, NetDiagnoseInfo.TracerouteDiagnoInfo.class)) {
            return (NetDiagnoseInfo.TracerouteDiagnoInfo) PatchProxy.accessDispatch(new Object[]{domain}, null, changeQuickRedirect, true, 940, new Class[]{String.class}, NetDiagnoseInfo.TracerouteDiagnoInfo.class);
        } else {
            traceDiagInfo = new NetDiagnoseInfo.TracerouteDiagnoInfo(mNetDiagInfo);
            traceDiagInfo.domain = domain;
            traceDiagInfo.list = new ArrayList<>();
            // count is both the TTL passed to ping and the hop number stored in each entry;
            // because the loop runs only while count < 64, it runs at most 63 times.
            int count = 1;
            boolean isEnd = false;
            // 逐跳递增 TTL，直到到达目标、出错或达到最大跳数
            while (!isEnd && count < MAX_TRACE_COUNT) {
                NetDiagnoseInfo.TracerouteInfo tracerouteInfo = new NetDiagnoseInfo.TracerouteInfo(mNetDiagInfo);
                // The entry is added before it is filled, so every hop appears in the list even
                // when it fails.
                traceDiagInfo.list.add(tracerouteInfo);
                tracerouteInfo.count = count;
                String traceIpInfo = execPingHop(domain, count);
                // A non-empty value means the hop output named a router address; an empty value
                // sends the hop output itself to the checks in the else branch.
                String traceIp = PingStatusUtil.getTraceIp(traceIpInfo);
                if (!TextUtils.isEmpty(traceIp)) {
                    // 中间路由节点，单独 ping 该节点获取耗时
                    String pingInfo = execPing(traceIp);
                    String rtt = PingStatusUtil.getPingTime(pingInfo);
                    String ip = PingStatusUtil.getPingIp(pingInfo);
                    // Empty output from the router ping ends the whole trace. A router reply
                    // without a parsable time is marked "timeout", and the trace moves on to the
                    // next TTL.
                    if (TextUtils.isEmpty(pingInfo)) {
                        tracerouteInfo.success = false;
                        tracerouteInfo.exception = "unknown host or network error";
                        isEnd = true;
                    } else if (TextUtils.isEmpty(rtt)) {
                        tracerouteInfo.success = false;
                        tracerouteInfo.exception = "timeout";
                    } else {
                        tracerouteInfo.ip = ip;
                        tracerouteInfo.rtt = rtt;
                        tracerouteInfo.success = true;
                    }
                } else {
                    // Without a router address, the hop output itself is classified: empty output
                    // ends the trace, a missing time gives "timeout" and the trace continues, and
                    // a found time is taken as the final reply, which is recorded and ends the
                    // trace.
                    String rtt2 = PingStatusUtil.getPingTime(traceIpInfo);
                    String ip2 = PingStatusUtil.getPingIp(traceIpInfo);
                    if (TextUtils.isEmpty(traceIpInfo)) {
                        tracerouteInfo.success = false;
                        tracerouteInfo.exception = "unknown host or network error";
                        isEnd = true;
                    } else if (TextUtils.isEmpty(rtt2)) {
                        tracerouteInfo.success = false;
                        tracerouteInfo.exception = "timeout";
                    } else {
                        tracerouteInfo.ip = ip2;
                        tracerouteInfo.rtt = rtt2;
                        tracerouteInfo.success = true;
                        isEnd = true;
                    }
                }
                // Example: if routers are named at TTL 1 and 2 and a reply with a time arrives at
                // TTL 3, the list holds three entries with count 1, 2 and 3, and the loop exits
                // with count at 4.
                count++;
            }
        }
        return traceDiagInfo;
    }

    private static String execPingHop(String domain, int hop) {
        if (PatchProxy.isSupport(new Object[]{domain, new Integer(hop)}, null, changeQuickRedirect, true, 941, new Class[]{String.class, Integer.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{domain, new Integer(hop)}, null, changeQuickRedirect, true, 941, new Class[]{String.class, Integer.TYPE}, String.class);
        }
        String result = "";
        Process p = null;
        BufferedReader in = null;
        try {
            // -t sets the packet's TTL to hop, and -c 1 sends a single packet; only standard
            // output is read below.
            p = Runtime.getRuntime().exec("ping -c 1 -t " + hop + " " + domain);
            in = new BufferedReader(new InputStreamReader(p.getInputStream()));
            while (true) {
                String readLine = in.readLine();
                String content = readLine;
                if (readLine == null) {
                    break;
                }
                // Lines are joined without separators, the same way execPing below joins them.
                result = result + content;
            }
            in.close();
            p.waitFor();
            try {
                in.close();
                p.destroy();
            } catch (Exception e) {
            }
        } catch (Exception e2) {
            // A failed exec or read is printed, not thrown, and result keeps what was read so far;
            // an empty result then ends the trace in exec.
            e2.printStackTrace();
            try {
                if (in != null) {
                    in.close();
                }
                if (p != null) {
                    p.destroy();
                }
            } catch (Exception e4) {
            }
        } catch (Throwable th) {
            try {
                if (in != null) {
                    in.close();
                }
                if (p != null) {
                    p.destroy();
                }
            } catch (Exception e3) {
            }
            throw th;
        }
        return result;
    }

    /**
     * Runs one plain single-packet ping to a router address and returns its standard output joined
     * into one string, or an empty string if exec fails.
     */
    private static String execPing(String traceIp) {
        if (PatchProxy.isSupport(new Object[]{traceIp}, null, changeQuickRedirect, true, 942, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{traceIp}, null, changeQuickRedirect, true, 942, new Class[]{String.class}, String.class);
        }
        String result = "";
        Process p = null;
        BufferedReader in = null;
        try {
            p = Runtime.getRuntime().exec("ping -c 1 " + traceIp);
            in = new BufferedReader(new InputStreamReader(p.getInputStream()));
            while (true) {
                String readLine = in.readLine();
                String content = readLine;
                if (readLine == null) {
                    break;
                }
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
                p.destroy();
            } catch (Exception e2) {
            }
            throw th;
        }
        // Cleanup for both the normal and the Exception path; any exception raised here is
        // ignored.
        try {
            if (in != null) {
                in.close();
            }
            p.destroy();
        } catch (Exception e3) {
        }
        return result;
    }
}
