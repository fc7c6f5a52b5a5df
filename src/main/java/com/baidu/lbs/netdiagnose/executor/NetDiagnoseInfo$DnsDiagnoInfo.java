package com.baidu.lbs.netdiagnose.executor;

import java.util.List;

public class NetDiagnoseInfo$DnsDiagnoInfo {
    /**
     * 诊断域名
     */
    public String domain;
    /**
     * One entry per DNS server queried. NetDnsExecutor always adds three, in a fixed order.
     */
    public List<NetDiagnoseInfo$DnsInfo> list;
    final NetDiagnoseInfo this$0;

    public NetDiagnoseInfo$DnsDiagnoInfo(NetDiagnoseInfo info) {
        this.this$0 = info;
    }
}
