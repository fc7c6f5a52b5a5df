package com.baidu.lbs.netdiagnose.executor;

/**
 * Top-level diagnosis report with run metadata and one section per probe. The executors in this
 * package return sections but never set these fields themselves.
 */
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
    public NetDiagnoseInfo$DnsDiagnoInfo dns;
    /**
     * ping诊断信息
     */
    public NetDiagnoseInfo$PingDiagnoInfo ping;
    /**
     * socket 诊断信息
     */
    public NetDiagnoseInfo$SocketDiagnoInfo socket;
    /**
     * traceroute诊断信息
     */
    public NetDiagnoseInfo$TracerouteDiagnoInfo traceroute;

}
