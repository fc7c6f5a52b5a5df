package com.baidu.lbs.netdiagnose.executor;

/**
 * Result of one TCP connect. rtt holds elapsed milliseconds on success and a negative code on
 * failure. ip stays null when the host did not resolve.
 */
public class NetDiagnoseInfo$SocketInfo {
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
    final NetDiagnoseInfo this$0;

    public NetDiagnoseInfo$SocketInfo(NetDiagnoseInfo info) {
        this.this$0 = info;
    }
}
