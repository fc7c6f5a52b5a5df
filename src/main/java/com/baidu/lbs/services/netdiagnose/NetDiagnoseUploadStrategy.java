/*
 * Supplies the network-diagnosis upload step for the shared UploadStrategy. The file given to
 * onSendRequest is sent through NetInterface.uploadNetDiagnose, and the outcome is reported back
 * through NetDiagnoseUploadCallback.
 */
package com.baidu.lbs.services.netdiagnose;

import com.baidu.lbs.net.http.NetInterface;
import com.baidu.lbs.services.offstat.UploadStrategy;
import com.baidu.lbs.services.offstat.UploadStrategy.UploadFileCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.File;

public class NetDiagnoseUploadStrategy extends UploadStrategy {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onSendRequest(File file, UploadFileCallback callback) {
        Class[] clsArr = new Class[2];
        clsArr[0] = File.class;
        clsArr[1] = UploadFileCallback.class;
        if (PatchProxy.isSupport(new Object[]{file, callback}, this, changeQuickRedirect, false, 6201, clsArr, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{file, callback}, this, changeQuickRedirect, false, 6201, new Class[]{File.class, UploadFileCallback.class}, Void.TYPE);
        } else {
            // The caller's callback is wrapped so that the HTTP result reaches it as onSuccess or
            // onFail.
            NetInterface.uploadNetDiagnose(file, new NetDiagnoseUploadCallback(this, callback));
        }
    }

    /**
     * Response body read by NetDiagnoseUploadCallback, where error_no 0 means success.
     */
    public class UploadRes {
        public int error_no;
    }
}
