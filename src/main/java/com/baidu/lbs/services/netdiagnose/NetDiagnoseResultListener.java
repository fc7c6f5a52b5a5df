/*
 * Receives each finished diagnosis from NetDiagnoseClient, converts it with the manager's
 * buildNetDiagnoseItem, and stores the JSON form through the manager's cache manager, which later
 * flushes and uploads it.
 */
package com.baidu.lbs.services.netdiagnose;

import com.baidu.lbs.netdiagnose.NetDiagnoseClient.NetDiagnoseListener;
import com.baidu.lbs.netdiagnose.executor.NetDiagnoseInfo;
import com.baidu.lbs.util.Util;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class NetDiagnoseResultListener implements NetDiagnoseListener{
    public static ChangeQuickRedirect changeQuickRedirect;
    final NetDiagnoseManager manager;

    NetDiagnoseResultListener(final NetDiagnoseManager manager) {
        this.manager = manager;
    }

    @Override
    public void onNetDiagnoseDone(NetDiagnoseInfo info) {
        Class[] clsArr = new Class[1];
        clsArr[0] = NetDiagnoseInfo.class;
        if (PatchProxy.isSupport(new Object[]{info}, this, changeQuickRedirect, false, 6186,clsArr, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{info}, this, changeQuickRedirect, false, 6186, new Class[]{NetDiagnoseInfo.class}, Void.TYPE);
            return;
        }
        // A null info still produces an empty item, so a record is cached for each completed
        // diagnosis that reaches this point.
        NetDiagnoseManager.NetDiagnoseItem item = manager.buildNetDiagnoseItem(info);
        manager.mNetDiagnozseCacheManager.putStat(Util.obj2json(item));
    }
}
