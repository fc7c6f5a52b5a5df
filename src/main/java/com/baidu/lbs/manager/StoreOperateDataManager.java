/*
 * Caches the store operating data fetched by NetInterface.getStoreOperateData and fans results out
 * to registered listeners through one shared instance. refreshData sends the last known menuMd5. A
 * response whose menuMd5 differs replaces the cache and triggers onStoreOperateDataChanged, while
 * request failures, transport failures and cancellations each trigger onFail. mIsInitFirst tells
 * callers whether a refresh has yet finished at the transport level, and clearAll returns the
 * fingerprint, flag and cache to their starting values. Each patched method hands off to
 * PatchProxy before running its own body.
 */
package com.baidu.lbs.manager;

import com.baidu.lbs.net.http.NetCallback;
import com.baidu.lbs.net.http.NetInterface;
import com.baidu.lbs.net.type.StoreOperateInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 门店经营数据管理类
 */
public class StoreOperateDataManager {
    /**
     * Created on the first getInstance call and shared afterwards.
     */
    private static StoreOperateDataManager instance = null;
    /**
     * Last response whose menuMd5 differed from the stored one; it is null until then and again
     * after clearAll.
     */
    StoreOperateInfo mStoreOperateData = null;

    /**
     * Fingerprint sent with each request and compared with each response. The empty string means
     * nothing is cached, so the first non-null response with a non-empty menuMd5 counts as a
     * change.
     */
    String mMd5 = "";
    /**
     * Listeners are notified in insertion order. Duplicates are allowed, so a listener added twice
     * is called twice.
     */
    List<StoreOperateDataChangedListener> listeners = new ArrayList<>();
    /**
     * True until a refresh ends through onCallSuccess, onCallFailure or onCallCancel, and clearAll
     * sets it back. onRequestFailure leaves it unchanged.
     */
    boolean mIsInitFirst = true;

    private StoreOperateDataManager() {
    }
    public static ChangeQuickRedirect changeQuickRedirect;

    public static StoreOperateDataManager getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 5514, new Class[0], StoreOperateDataManager.class)) {
            return (StoreOperateDataManager) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 5514, new Class[0], StoreOperateDataManager.class);
        }
        if (instance == null) {
            instance = new StoreOperateDataManager();
        }
        return instance;
    }

    public void refreshData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5517, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5517, new Class[0], Void.TYPE);
        } else {
            // Each call creates a new callback, and its results update the shared fields and go
            // out to all current listeners.
            NetInterface.getStoreOperateData(this.mMd5, new NetCallback<StoreOperateInfo>() { // from class: com.baidu.lbs.manager.StoreOperateDataManager.1
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onRequestSuccess(int statusCode, String message, StoreOperateInfo response) {
                    if (PatchProxy.isSupport(new Object[]{new Integer(statusCode), message, response}, this, changeQuickRedirect, false, 5513, new Class[]{Integer.TYPE, String.class, StoreOperateInfo.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{new Integer(statusCode), message, response}, this, changeQuickRedirect, false, 5513, new Class[]{Integer.TYPE, String.class, StoreOperateInfo.class}, Void.TYPE);
                    } else if (response != null && !StoreOperateDataManager.this.mMd5.equals(response.menuMd5)) {
                        // A null menuMd5 is stored as "". With mMd5 "" and a response whose
                        // menuMd5 is null, "".equals(null) is false, so the data is replaced and
                        // listeners are notified, yet mMd5 stays "" and the next such response
                        // notifies again.
                        StoreOperateDataManager.this.mMd5 = response.menuMd5 == null ? "" : response.menuMd5;
                        StoreOperateDataManager.this.mStoreOperateData = response;
                        // Listeners receive the stored object. A null response, or one with an
                        // unchanged menuMd5, never reaches this loop, so no callback fires for it.
                        Iterator<StoreOperateDataChangedListener> it = StoreOperateDataManager.this.listeners.iterator();
                        while (it.hasNext()) {
                            it.next().onStoreOperateDataChanged(StoreOperateDataManager.this.mStoreOperateData);
                        }
                    }
                }

                @Override
                public void onRequestFailure(int statusCode, String message, StoreOperateInfo originData) {
                    if (PatchProxy.isSupport(new Object[]{new Integer(statusCode), message, originData}, this, changeQuickRedirect, false, 5512, new Class[]{Integer.TYPE, String.class, StoreOperateInfo.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{new Integer(statusCode), message, originData}, this, changeQuickRedirect, false, 5512, new Class[]{Integer.TYPE, String.class, StoreOperateInfo.class}, Void.TYPE);
                        return;
                    }
                    // Base handling runs first, then every listener gets onFail; the first-load
                    // flag is not cleared on this path.
                    super.onRequestFailure(statusCode, message, originData);
                    Iterator<StoreOperateDataChangedListener> it = StoreOperateDataManager.this.listeners.iterator();
                    while (it.hasNext()) {
                        it.next().onFail();
                    }
                }

                @Override
                public void onCallFailure(Call call, IOException e) {
                    if (PatchProxy.isSupport(new Object[]{call, e}, this, changeQuickRedirect, false, 5509, new Class[]{Call.class, IOException.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{call, e}, this, changeQuickRedirect, false, 5509, new Class[]{Call.class, IOException.class}, Void.TYPE);
                        return;
                    }
                    super.onCallFailure(call, e);
                    // A transport failure counts as the first load having finished, and the flag
                    // is set before listeners hear onFail.
                    StoreOperateDataManager.this.mIsInitFirst = false;
                    Iterator<StoreOperateDataChangedListener> it = StoreOperateDataManager.this.listeners.iterator();
                    while (it.hasNext()) {
                        it.next().onFail();
                    }
                }

                @Override
                public void onCallCancel(Call call) {
                    if (PatchProxy.isSupport(new Object[]{call}, this, changeQuickRedirect, false, 5510, new Class[]{Call.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{call}, this, changeQuickRedirect, false, 5510, new Class[]{Call.class}, Void.TYPE);
                        return;
                    }
                    super.onCallCancel(call);
                    // Cancellation is handled the same way as a transport failure.
                    StoreOperateDataManager.this.mIsInitFirst = false;
                    Iterator<StoreOperateDataChangedListener> it = StoreOperateDataManager.this.listeners.iterator();
                    while (it.hasNext()) {
                        it.next().onFail();
                    }
                }

                @Override
                public void onCallSuccess(Call call, Response response, String bodyString) {
                    if (PatchProxy.isSupport(new Object[]{call, response, bodyString}, this, changeQuickRedirect, false, 5511, new Class[]{Call.class, Response.class, String.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{call, response, bodyString}, this, changeQuickRedirect, false, 5511, new Class[]{Call.class, Response.class, String.class}, Void.TYPE);
                    } else {
                        super.onCallSuccess(call, response, bodyString);
                        // Only the first-load flag changes here; no listener is called on this
                        // path.
                        StoreOperateDataManager.this.mIsInitFirst = false;
                    }
                }
            });
        }
    }

    /**
     * Resets to the never-loaded state without touching listeners or cancelling a request in
     * flight, so a response that arrives afterwards is compared against "".
     */
    public void clearAll() {
        this.mMd5 = "";
        this.mIsInitFirst = true;
        this.mStoreOperateData = null;
    }

    /**
     * Returns null before any changed response has arrived and after clearAll.
     */
    public StoreOperateInfo getData() {
        return this.mStoreOperateData;
    }

    public void addStoreOperateDataChangedListener(StoreOperateDataChangedListener listener) {
        if (PatchProxy.isSupport(new Object[]{listener}, this, changeQuickRedirect, false, 5515, new Class[]{StoreOperateDataChangedListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{listener}, this, changeQuickRedirect, false, 5515, new Class[]{StoreOperateDataChangedListener.class}, Void.TYPE);
        } else {
            // No null or duplicate check is made.
            this.listeners.add(listener);
        }
    }

    public void removeListener(StoreOperateDataChangedListener listener) {
        if (PatchProxy.isSupport(new Object[]{listener}, this, changeQuickRedirect, false, 5516, new Class[]{StoreOperateDataChangedListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{listener}, this, changeQuickRedirect, false, 5516, new Class[]{StoreOperateDataChangedListener.class}, Void.TYPE);
        } else if (this.listeners.contains(listener)) {
            // remove(Object) drops only the first matching entry, so a listener added twice stays
            // registered once.
            this.listeners.remove(listener);
        }
    }

    public boolean isInitFirst() {
        return this.mIsInitFirst;
    }

    /**
     * onFail carries no reason, and onStoreOperateDataChanged receives the same object that
     * getData returns.
     */
    public interface StoreOperateDataChangedListener {
        void onFail();

        void onStoreOperateDataChanged(StoreOperateInfo storeOperateInfo);
    }
}
