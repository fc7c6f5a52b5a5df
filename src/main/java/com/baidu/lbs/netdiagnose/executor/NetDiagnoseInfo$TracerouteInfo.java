package com.baidu.lbs.netdiagnose.executor;

/**
 * Result for one hop. count is the TTL that was sent. ip and rtt stay null when success is false.
 */
public class NetDiagnoseInfo$TracerouteInfo {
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
    final NetDiagnoseInfo this$0;

    public NetDiagnoseInfo$TracerouteInfo(NetDiagnoseInfo info) {
        this.this$0 = info;
    }
}
