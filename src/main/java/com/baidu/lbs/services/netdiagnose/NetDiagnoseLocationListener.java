/*
 * Stores location fixes for NetDiagnoseManager in its shared mBDLocation field, and stops the
 * manager's location client once a non-null fix arrives, so coordinates are held for later
 * diagnosis records.
 */
package com.baidu.lbs.services.netdiagnose;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class NetDiagnoseLocationListener implements BDLocationListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final NetDiagnoseManager manager;

    NetDiagnoseLocationListener(final NetDiagnoseManager manager) {
        this.manager = manager;
    }

    @Override
    public void onReceiveLocation(BDLocation bdLocation) {
        Class[] clsArr = new Class[1];
        clsArr[0] = BDLocation.class;
        if (PatchProxy.isSupport(new Object[]{bdLocation}, this, changeQuickRedirect, false, 6187, clsArr, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bdLocation}, this, changeQuickRedirect, false, 6187, new Class[]{BDLocation.class}, Void.TYPE);
            return;
        }
        // The fix is stored before the null check, so a null callback clears any earlier location
        // and lets the manager's startLocation start the client again.
        manager.mBDLocation = bdLocation;
        if (manager.mBDLocation != null) {
            manager.stopLocation();
        }
    }

    @Override
    public void onConnectHotSpotMessage(String s, int i) {

    }
}
