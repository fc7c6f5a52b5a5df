/*
 * Sends one stat file to the server for UploadStrategy and turns the network outcome into the
 * strategy's callback. onSendRequest passes the file to NetInterface.uploadStatOffline with an
 * UploadFileNetCallback. That callback maps a successful request to onSuccess, and a failed
 * request, a failed call or a cancelled call to onFail.
 */
package com.baidu.lbs.services.offstat.simplestat;

import com.baidu.lbs.net.http.NetInterface;
import com.baidu.lbs.services.offstat.UploadStrategy;
import com.baidu.lbs.services.offstat.UploadStrategy;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.File;
import com.baidu.lbs.net.http.NetCallback;
import java.io.IOException;
import okhttp3.Call;

public class StatUploadStrategy extends UploadStrategy {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The caller's UploadFileCallback travels inside the NetCallback, so the network result can
     * reach it.
     */
    public void onSendRequest(File file, final UploadStrategy.UploadFileCallback callback) {
        if (PatchProxy.isSupport(new Object[]{file, callback}, this, changeQuickRedirect, false, 6581, new Class[]{File.class, UploadStrategy.UploadFileCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{file, callback}, this, changeQuickRedirect, false, 6581, new Class[]{File.class, UploadStrategy.UploadFileCallback.class}, Void.TYPE);
            return;
        }
        NetInterface.uploadStatOffline(file, new UploadFileNetCallback(this, callback));
    }

    /**
     * Maps NetCallback's four outcomes onto the two of UploadFileCallback; with a null callback,
     * every outcome does nothing.
     */
    public static class UploadFileNetCallback extends NetCallback<Void> {
        public static ChangeQuickRedirect changeQuickRedirect;
        final StatUploadStrategy strategy;
        final UploadStrategy.UploadFileCallback callback;

        UploadFileNetCallback(StatUploadStrategy strategy, UploadStrategy.UploadFileCallback uploadFileCallback) {
            this.strategy = strategy;
            this.callback = uploadFileCallback;
        }

        /**
         * The only outcome reported as success; statusCode and rawData are not examined.
         */
        public void onRequestSuccess(int statusCode, String rawData, Void t) {
            if (PatchProxy.isSupport(new Object[]{Integer.valueOf(statusCode), rawData, t}, this, changeQuickRedirect, false, 6577, new Class[]{Integer.TYPE, String.class, Void.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{Integer.valueOf(statusCode), rawData, t}, this, changeQuickRedirect, false, 6577, new Class[]{Integer.TYPE, String.class, Void.class}, Void.TYPE);
            } else if (this.callback != null) {
                this.callback.onSuccess();
            }
        }

        /**
         * A response NetCallback treats as failed becomes onFail, and the status code is not
         * passed on.
         */
        public void onRequestFailure(int statusCode, String rawData, Void t) {
            if (PatchProxy.isSupport(new Object[]{Integer.valueOf(statusCode), rawData, t}, this, changeQuickRedirect, false, 6578, new Class[]{Integer.TYPE, String.class, Void.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{Integer.valueOf(statusCode), rawData, t}, this, changeQuickRedirect, false, 6578, new Class[]{Integer.TYPE, String.class, Void.class}, Void.TYPE);
            } else if (this.callback != null) {
                this.callback.onFail();
            }
        }

        /**
         * A call-level failure becomes onFail; the IOException is not passed on.
         */
        public void onCallFailure(Call call, IOException e) {
            if (PatchProxy.isSupport(new Object[]{call, e}, this, changeQuickRedirect, false, 6579, new Class[]{Call.class, IOException.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{call, e}, this, changeQuickRedirect, false, 6579, new Class[]{Call.class, IOException.class}, Void.TYPE);
            } else if (this.callback != null) {
                this.callback.onFail();
            }
        }

        /**
         * A cancelled call is also reported as onFail, so the caller cannot tell it apart from an
         * error.
         */
        public void onCallCancel(Call call) {
            if (PatchProxy.isSupport(new Object[]{call}, this, changeQuickRedirect, false, 6580, new Class[]{Call.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{call}, this, changeQuickRedirect, false, 6580, new Class[]{Call.class}, Void.TYPE);
            } else if (this.callback != null) {
                this.callback.onFail();
            }
        }
    }
}
