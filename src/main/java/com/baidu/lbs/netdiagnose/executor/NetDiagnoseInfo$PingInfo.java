package com.baidu.lbs.netdiagnose.executor;

/**
 * Result of one single-packet ping. ip, rtt and ttl are set only when success is true. Otherwise
 * exception holds the reason.
 */
public class NetDiagnoseInfo$PingInfo {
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
    final NetDiagnoseInfo this$0;

    public NetDiagnoseInfo$PingInfo(NetDiagnoseInfo info) {
        this.this$0 = info;
    }
}
