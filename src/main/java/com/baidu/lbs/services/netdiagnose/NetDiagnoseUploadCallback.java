/*
 * Translates the HTTP outcome of a diagnosis file upload into the caller's UploadFileCallback.
 * Only a parsed response with error_no 0 reports success. A cancelled call, an IOException, a null
 * response or any other error_no reports failure. A null callback is tolerated in every branch, in
 * which case the outcome is only logged or dropped.
 */
package com.baidu.lbs.services.netdiagnose;

import android.util.Log;

import com.baidu.lbs.comwmlib.net.callback.JsonFullCallback;
import com.baidu.lbs.services.offstat.UploadStrategy.UploadFileCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.IOException;

import okhttp3.Call;

public class NetDiagnoseUploadCallback extends JsonFullCallback<NetDiagnoseUploadStrategy.UploadRes>{
    public static ChangeQuickRedirect changeQuickRedirect;
    final NetDiagnoseUploadStrategy strategy;
    /**
     * The completion hook passed into NetDiagnoseUploadStrategy.onSendRequest; it may be null.
     */
    final UploadFileCallback callback;
    NetDiagnoseUploadCallback(final NetDiagnoseUploadStrategy strategy, final UploadFileCallback callback) {
        this.strategy = strategy;
        this.callback = callback;
    }

    @Override
    public void onCallCancel(Call call) {
        Class[] clsArr = new Class[1];
        clsArr[0] = Call.class;
        if (PatchProxy.isSupport(new Object[]{call}, this, changeQuickRedirect, false, 6198, clsArr, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{call}, this, changeQuickRedirect, false, 6198, new Class[]{Call.class}, Void.TYPE);
        }else {
            // A cancellation is logged under the "stat" tag with the same message used for a
            // transport failure, then reported as a failure.
            Log.e("stat", "NetDiagnoze:flushToFile:size is 0");
            if(callback != null) {
                callback.onFail();
            }
        }
    }

    @Override
    public void onCallFailure(Call call, IOException e) {
        Class[] clsArr = new Class[2];
        clsArr[0] = Call.class;
        clsArr[1] = IOException.class;
        if (PatchProxy.isSupport(new Object[]{call, e}, this, changeQuickRedirect, false, 6199, clsArr, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{call, e}, this, changeQuickRedirect, false, 6199, new Class[]{Call.class, IOException.class}, Void.TYPE);
        }else {
            Log.e("stat", "NetDiagnoze:flushToFile:size is 0");
            if(callback != null) {
                callback.onFail();
            }
        }
    }

    @Override
    public void onRequestComplete(NetDiagnoseUploadStrategy.UploadRes res) {
        Class[] clsArr = new Class[1];
        clsArr[0] = NetDiagnoseUploadStrategy.UploadRes.class;
        if (PatchProxy.isSupport(new Object[]{res}, this, changeQuickRedirect, false, 6200, clsArr, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{res}, this, changeQuickRedirect, false, 6200, new Class[]{NetDiagnoseUploadStrategy.UploadRes.class}, Void.TYPE);
        }else if(res != null && res.error_no == 0) {
            if(callback != null) {
                callback.onSuccess();
            }
        }else {
            // Any non-zero error_no, for example 1, ends here as a failure.
            if(callback != null) {
                callback.onFail();
            }
        }
    }
}
