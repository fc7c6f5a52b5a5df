/*
 * Holds the result of one network diagnosis of a domain as plain objects with public mutable
 * fields, which the executor classes fill in after construction. The top level carries run details
 * such as times, network type, carrier and user IP. It also holds one result group each for DNS,
 * ping, TCP connect and traceroute. Each group pairs the domain with a list of per-attempt
 * entries, and every group and entry class takes a NetDiagnoseInfo in its constructor and keeps it
 * as a final reference.
 */
package com.baidu.lbs.netdiagnose.executor;

import java.util.List;

public class NetDiagnoseInfo {
    /**
     * 开始时间
     */
    public String start_time;
    /**
     * 结束时间
     */
    public String end_time;
    /**
     * 网络类型
     */
    public String net_type;
    /**
     * 运营商
     */
    public String isp;
    /**
     * 运营商描述
     */
    public String isp_desc;
    /**
     * wifi网络下用户IP, 和mobile网络下字段对应
     */
    public String user_ip_wifi;
    /**
     * 非wifi网络下用户IP, 和wifi网络下对应
     */
    public String user_ip_mobile;
    /**
     * 用户IP
     */
    public String user_ip;
    /**
     * 诊断域名
     */
    public String domain;
    /**
     * dns诊断信息
     */
    public NetDiagnoseInfo.DnsDiagnoInfo dns;
    /**
     * ping诊断信息
     */
    public NetDiagnoseInfo.PingDiagnoInfo ping;
    /**
     * socket 诊断信息
     */
    public NetDiagnoseInfo.SocketDiagnoInfo socket;
    /**
     * traceroute诊断信息
     */
    public NetDiagnoseInfo.TracerouteDiagnoInfo traceroute;

    public static class DnsDiagnoInfo {
        /**
         * 诊断域名
         */
        public String domain;
        /**
         * NetDnsExecutor fills this with exactly three entries in the fixed order local-dns1,
         * local-dns2, net-dns-baidu.
         */
        public List<NetDiagnoseInfo.DnsInfo> list;
        /**
         * Set once at construction and never changed; each executor in this package passes its own
         * private static NetDiagnoseInfo, so every group and entry one executor creates shares
         * that single owner.
         */
        final NetDiagnoseInfo diagnoseInfo;

        public DnsDiagnoInfo(NetDiagnoseInfo info) {
            this.diagnoseInfo = info;
        }
    }

    public static class DnsInfo {
        /**
         * 诊断域名的DNS地址描述: local-dns1,  local-dns2, net-dns-baidu
         */
        public String dns_desc;
        /**
         * 诊断域名的DNS地址
         */
        public String dns_server;
        /**
         * 诊断域名的DNS列表
         */
        public List<String> dns_result;
        final NetDiagnoseInfo diagnoseInfo;

        public DnsInfo(NetDiagnoseInfo info) {
            this.diagnoseInfo = info;
        }
    }

    public static class PingDiagnoInfo {
        /**
         * 诊断域名
         */
        public String domain;
        /**
         * One entry per separate single-packet ping run; NetPingExecutor always adds three.
         */
        public List<NetDiagnoseInfo.PingInfo> list;
        final NetDiagnoseInfo diagnoseInfo;

        public PingDiagnoInfo(NetDiagnoseInfo info) {
            this.diagnoseInfo = info;
        }
    }

    /**
     * Unlike SocketInfo.rtt, which is a number of milliseconds, rtt and ttl here stay as text
     * parsed from ping output. ip, rtt and ttl are set only when success is true; otherwise
     * exception holds "unknown host or network error" or "timeout".
     */
    public static class PingInfo {
        /**
         * 诊断域名
         */
        public String domain;
        /**
         * 诊断域名IP
         */
        public String ip;
        /**
         * 诊断域名ping 包转时间
         */
        public String rtt;
        /**
         * 诊断域名 TTL
         */
        public String ttl;
        /**
         * 诊断域名ping出错的的异常信息
         */
        public String exception;
        /**
         * 诊断域名ping 包是否成功: true 表示成功; false 表示失败
         */
        public boolean success;
        final NetDiagnoseInfo diagnoseInfo;

        public PingInfo(NetDiagnoseInfo info) {
            this.diagnoseInfo = info;
        }
    }

    public static class SocketDiagnoInfo {
        /**
         * 诊断域名
         */
        public String domain;
        /**
         * Three connect attempts, all to port 80 of the same resolved address.
         */
        public List<NetDiagnoseInfo.SocketInfo> list;
        final NetDiagnoseInfo diagnoseInfo;

        public SocketDiagnoInfo(NetDiagnoseInfo info) {
            this.diagnoseInfo = info;
        }
    }

    /**
     * On success rtt is the wall-clock milliseconds spent in connect alone. ip is filled whenever
     * the name resolved, even when the connection then fails.
     */
    public static class SocketInfo {
        /**
         * 诊断域名
         */
        public String domain;
        /**
         * 诊断域名IP
         */
        public String ip;
        /**
         * 诊断域名连接时间(ms), -1 表示超时，-2表示异常，-3表示其他
         */
        public long rtt;
        /**
         * 诊断域名连接出错的的异常信息
         */
        public String exception;
        /**
         * 诊断域名连接是否成功: true 表示连接成功; false 表示连接出错
         */
        public boolean success;
        final NetDiagnoseInfo diagnoseInfo;

        public SocketInfo(NetDiagnoseInfo info) {
            this.diagnoseInfo = info;
        }
    }

    public static class TracerouteDiagnoInfo {
        /**
         * 诊断域名
         */
        public String domain;
        /**
         * Grows by one entry per hop in hop order, at most 63 entries, and the last entry is the
         * one that ended the trace.
         */
        public List<NetDiagnoseInfo.TracerouteInfo> list;
        final NetDiagnoseInfo diagnoseInfo;

        public TracerouteDiagnoInfo(NetDiagnoseInfo info) {
            this.diagnoseInfo = info;
        }
    }

    /**
     * count is the TTL used for this hop, starting at 1. ip and rtt come either from a separate
     * ping of the router address or from the hop reply itself.
     */
    public static class TracerouteInfo {
        /**
         * 路由编号
         */
        public int count;
        /**
         * 路由ip
         */
        public String ip;
        /**
         * 路由到该IP地址的ping 包转时间
         */
        public String rtt;
        /**
         * 路由ping异常信息
         */
        public String exception;
        /**
         * 路由ping结果
         */
        public boolean success;
        final NetDiagnoseInfo diagnoseInfo;

        public TracerouteInfo(NetDiagnoseInfo info) {
            this.diagnoseInfo = info;
        }
    }
}
