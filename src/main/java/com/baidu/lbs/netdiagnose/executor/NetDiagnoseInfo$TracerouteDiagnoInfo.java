package com.baidu.lbs.netdiagnose.executor;

import java.util.List;

public class NetDiagnoseInfo$TracerouteDiagnoInfo {
    /**
     * 诊断域名
     */
    public String domain;
    /**
     * One entry per hop, ordered by hop number from 1. The list holds at most 63 entries.
     */
    public List<NetDiagnoseInfo$TracerouteInfo> list;
    final NetDiagnoseInfo this$0;

    public NetDiagnoseInfo$TracerouteDiagnoInfo(NetDiagnoseInfo info) {
        this.this$0 = info;
    }
}
