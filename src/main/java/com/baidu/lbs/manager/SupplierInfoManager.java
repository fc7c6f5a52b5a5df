/*
 * Fetches supplier information through NetInterface.getSupplierInfo and caches it in a shared
 * instance. getSupplierInfoNet sends the current md5. The single shared callback stores a response
 * only when its supplierMd5 differs, then tells listeners through notifySupplierInfoUpdate, while
 * a request failure reaches them through notifySupplierInfoFailUpdate with its code. Listeners
 * pull the data with getSupplierInfo. clearAll drops both the cache and md5, so the next response
 * with a non-empty supplierMd5 counts as new. Patched methods hand off to PatchProxy first.
 */
package com.baidu.lbs.manager;

import com.baidu.lbs.net.http.NetCallback;
import com.baidu.lbs.net.http.NetInterface;
import com.baidu.lbs.net.type.SupplierInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 供应商信息管理类
 */
public class SupplierInfoManager {
    /**
     * Created on the first getInstance call and returned on every later call.
     */
    private static SupplierInfoManager mInstance = null;

    private SupplierInfoManager() {
    }
    public static ChangeQuickRedirect changeQuickRedirect;

    public static SupplierInfoManager getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 5521, new Class[0], SupplierInfoManager.class)) {
            return (SupplierInfoManager) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 5521, new Class[0], SupplierInfoManager.class);
        }
        if (mInstance == null) {
            mInstance = new SupplierInfoManager();
        }
        return mInstance;
    }
    /**
     * Last response whose supplierMd5 differed from md5; it is null until then and again after
     * clearAll.
     */
    SupplierInfo mSupplierInfo;
    /**
     * Sent with each request and compared with each response's supplierMd5, with null stored as
     * "". A response whose supplierMd5 is null therefore always counts as a change, because
     * "".equals(null) is false.
     */
    String md5 = "";


    public void getSupplierInfoNet() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5522, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5522, new Class[0], Void.TYPE);
        } else {
            // All requests share one callback object, so results of overlapping requests go
            // through the same handler.
            NetInterface.getSupplierInfo(this.md5, this.mSupplierInfoCallback);
        }
    }

    private NetCallback<SupplierInfo> mSupplierInfoCallback = new NetCallback<SupplierInfo>() { // from class: com.baidu.lbs.manager.SupplierInfoManager.1
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onRequestSuccess(int statusCode, String message, SupplierInfo response) {
            if (PatchProxy.isSupport(new Object[]{new Integer(statusCode), message, response}, this, changeQuickRedirect, false, 5518, new Class[]{Integer.TYPE, String.class, SupplierInfo.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(statusCode), message, response}, this, changeQuickRedirect, false, 5518, new Class[]{Integer.TYPE, String.class, SupplierInfo.class}, Void.TYPE);
            } else if (response != null && !SupplierInfoManager.this.md5.equals(response.supplierMd5)) {
                // With md5 "a" and a response supplierMd5 "b", md5 becomes "b", the info is
                // replaced and listeners get onSupplierInfoUpdate; a second response with "b" does
                // nothing.
                SupplierInfoManager.this.md5 = response.supplierMd5 == null ? "" : response.supplierMd5;
                SupplierInfoManager.this.mSupplierInfo = response;
                SupplierInfoManager.this.notifySupplierInfoUpdate();
            }
        }

        @Override
        public void onRequestFailure(int code, String message, SupplierInfo data) {
            if (PatchProxy.isSupport(new Object[]{new Integer(code), message, data}, this, changeQuickRedirect, false, 5519, new Class[]{Integer.TYPE, String.class, SupplierInfo.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(code), message, data}, this, changeQuickRedirect, false, 5519, new Class[]{Integer.TYPE, String.class, SupplierInfo.class}, Void.TYPE);
            } else {
                // The failure code is passed unchanged to every listener.
                SupplierInfoManager.this.notifySupplierInfoFailUpdate(code);
            }
        }

        // This override is empty, so a transport failure reaches no listener and the base handling
        // is not run.
        @Override
        public void onCallFailure(Call call, IOException e) {
        }

        @Override
        public void onCallCancel(Call call) {
            if (PatchProxy.isSupport(new Object[]{call}, this, changeQuickRedirect, false, 5520, new Class[]{Call.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{call}, this, changeQuickRedirect, false, 5520, new Class[]{Call.class}, Void.TYPE);
            } else {
                // Cancellation gets only the base handling, and listeners hear nothing.
                super.onCallCancel(call);
            }
        }
    };
    /**
     * addListener rejects null and duplicates, so each listener appears once and is notified at
     * most once per event.
     */
    private List<SupplierInfoListener> mListeners = new ArrayList();

    public SupplierInfo getSupplierInfo() {
        return this.mSupplierInfo;
    }

    /**
     * Listeners are kept and not notified, and any request still in flight will be compared
     * against the emptied md5.
     */
    public void clearAll() {
        this.md5 = "";
        this.mSupplierInfo = null;
    }

    /**
     * onSupplierInfoUpdate carries no data, so listeners read it through getSupplierInfo;
     * onSupplierInfoFail receives the code from onRequestFailure.
     */
    public interface SupplierInfoListener {
        void onSupplierInfoFail(int i);

        void onSupplierInfoUpdate();
    }

    public void addListener(SupplierInfoListener listener) {
        if (PatchProxy.isSupport(new Object[]{listener}, this, changeQuickRedirect, false, 5523, new Class[]{SupplierInfoListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{listener}, this, changeQuickRedirect, false, 5523, new Class[]{SupplierInfoListener.class}, Void.TYPE);
        } else if (listener != null && !this.mListeners.contains(listener)) {
            this.mListeners.add(listener);
        }
    }

    public void removeListener(SupplierInfoListener listener) {
        if (PatchProxy.isSupport(new Object[]{listener}, this, changeQuickRedirect, false, 5524, new Class[]{SupplierInfoListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{listener}, this, changeQuickRedirect, false, 5524, new Class[]{SupplierInfoListener.class}, Void.TYPE);
        } else if (listener != null) {
            // Null is ignored, and removing a listener that was never added leaves the list
            // unchanged.
            this.mListeners.remove(listener);
        }
    }

    /**
     * Walks the list by index and calls each non-null entry. The callback calls it only after md5
     * and mSupplierInfo are set, so listeners see the new data.
     */
    final void notifySupplierInfoUpdate() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5525, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5525, new Class[0], Void.TYPE);
            return;
        }
        for (int i = 0; i < this.mListeners.size(); i++) {
            SupplierInfoListener listener = this.mListeners.get(i);
            if (listener != null) {
                listener.onSupplierInfoUpdate();
            }
        }
    }

    /**
     * Uses the same walk as notifySupplierInfoUpdate and forwards the error code to each listener.
     */
    final void notifySupplierInfoFailUpdate(int errorCode) {
        if (PatchProxy.isSupport(new Object[]{new Integer(errorCode)}, this, changeQuickRedirect, false, 5526, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(errorCode)}, this, changeQuickRedirect, false, 5526, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        for (int i = 0; i < this.mListeners.size(); i++) {
            SupplierInfoListener listener = this.mListeners.get(i);
            if (listener != null) {
                listener.onSupplierInfoFail(errorCode);
            }
        }
    }
}
