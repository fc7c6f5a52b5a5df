package com.baidu.lbs.netdiagnose;

import com.baidu.lbs.netdiagnose.executor.NetDiagnoseInfo;

public interface NetDiagnoseClient$NetDiagnoseListener {
    /**
     * Called once per task on the main thread, whether the task finished or was cancelled.
     */
    void onNetDiagnoseDone(NetDiagnoseInfo netDiagnoseinfo);
}
