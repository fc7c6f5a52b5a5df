package com.baidu.lbs.netdiagnose.executor;

import java.util.List;

/**
 * Lookup result for the domain from one DNS server. dns_desc labels which server was asked.
 */
public class NetDiagnoseInfo$DnsInfo {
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
    final NetDiagnoseInfo this$0;

    public NetDiagnoseInfo$DnsInfo(NetDiagnoseInfo info) {
        this.this$0 = info;
    }
}
