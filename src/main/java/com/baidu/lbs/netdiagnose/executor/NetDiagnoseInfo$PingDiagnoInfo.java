package com.baidu.lbs.netdiagnose.executor;

import java.util.List;

public class NetDiagnoseInfo$PingDiagnoInfo {
    /**
     * 诊断域名
     */
    public String domain;
    /**
     * One entry per ping attempt. NetPingExecutor adds three, whether they failed or succeeded.
     */
    public List<NetDiagnoseInfo$PingInfo> list;
    final NetDiagnoseInfo this$0;

    public NetDiagnoseInfo$PingDiagnoInfo(NetDiagnoseInfo info) {
        this.this$0 = info;
    }
}
