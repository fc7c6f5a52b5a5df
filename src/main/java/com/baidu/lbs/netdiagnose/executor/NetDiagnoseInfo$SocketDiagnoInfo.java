package com.baidu.lbs.netdiagnose.executor;

import java.util.List;

public class NetDiagnoseInfo$SocketDiagnoInfo {
    /**
     * 诊断域名
     */
    public String domain;
    /**
     * One entry per connect attempt to port 80. NetSocketExecutor always adds three.
     */
    public List<NetDiagnoseInfo$SocketInfo> list;
    final NetDiagnoseInfo this$0;

    public NetDiagnoseInfo$SocketDiagnoInfo(NetDiagnoseInfo info) {
        this.this$0 = info;
    }
}
