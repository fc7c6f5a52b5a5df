/*
 * Fetches commodity-name suggestions for a shop and broadcasts them to registered
 * CommoditySugListener objects. getCommoditySug only sends the request through NetInterface with
 * the shared CommoditySugCallback. On success that callback replaces mCommoditySugs, and it then
 * calls onCommoditySugDone, which gives each listener a copy of the current suggestions with the
 * status and message. No per-request state is kept, so overlapping requests all write into the
 * same list and each reply triggers its own notification.
 */
package com.baidu.lbs.commercialism.adapter;

import android.app.Activity;

import com.baidu.lbs.net.http.NetCallback;
import com.baidu.lbs.net.http.NetInterface;
import com.baidu.lbs.net.type.GoodsSugs;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public class CommoditySugSupply {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds the most recent successful suggestion list; the callback writes it and notification
     * reads it.
     */
    List<String> mCommoditySugs = new ArrayList<String>();

    private List<CommoditySugListener> mListeners = new ArrayList<CommoditySugListener>();

    private NetCallback<GoodsSugs> mGoodsSugCallback = new CommoditySugCallback(this);

    /**
     * Read by the callback to start re-login when the server reports status -409.
     */
    Activity mActivity;

    public CommoditySugSupply(Activity mActivity) {
        super();
        this.mActivity = mActivity;
    }

    public void addCommoditySugListener(final CommoditySugListener listener) {
    if (PatchProxy.isSupport(new Object[]{listener}, this, changeQuickRedirect, false, 1084, new Class[]{CommoditySugListener.class}, Void.TYPE)) {
        PatchProxy.accessDispatch(new Object[]{listener}, this, changeQuickRedirect, false, 1084, new Class[]{CommoditySugListener.class}, Void.TYPE);
    } else {
        // Null and duplicate listeners are ignored.
        if (listener != null && !this.mListeners.contains(listener)) {
            this.mListeners.add(listener);
        }
    }
}

    public void getCommoditySug(final String shopId, String word, final int kFansType) {
        if (PatchProxy.isSupport(new Object[]{shopId, word, new Integer(kFansType)}, this, changeQuickRedirect, false, 1083, new Class[]{String.class, String.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{shopId, word, new Integer(kFansType)}, this, changeQuickRedirect, false, 1083, new Class[]{String.class, String.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // kFansType is forwarded unchanged to NetInterface; this class does not interpret it.
        NetInterface.getGoodsSugInfos(shopId, word, kFansType, mGoodsSugCallback);
    }

    public void removeCommodityListener(final CommoditySugListener listener) {
    if (PatchProxy.isSupport(new Object[]{listener}, this, changeQuickRedirect, false, 1085, new Class[]{CommoditySugListener.class}, Void.TYPE)) {
        PatchProxy.accessDispatch(new Object[]{listener}, this, changeQuickRedirect, false, 1085, new Class[]{CommoditySugListener.class}, Void.TYPE);
    } else {
        // Removing a null or unregistered listener does nothing.
        if (listener != null && this.mListeners.contains(listener)) {
            this.mListeners.remove(listener);
        }
    }
}

    final void onCommoditySugDone(final int status, final String msg) {
        if (PatchProxy.isSupport(new Object[]{new Integer(status), msg}, this, changeQuickRedirect, false, 1086, new Class[]{Integer.TYPE, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(status), msg}, this, changeQuickRedirect, false, 1086, new Class[]{Integer.TYPE, String.class}, Void.TYPE);
            return;
        }
        // Every listener receives the same copied list, so a change made by one listener is seen
        // by later listeners but never by mCommoditySugs. The index loop re-reads the size on each
        // pass, so the listener list may change during notification without an iterator exception.
        List<String> sugs = new ArrayList<String>();
        sugs.addAll(mCommoditySugs);
        for (int i = 0; i < this.mListeners.size(); i++) {
            CommoditySugListener listener = this.mListeners.get(i);
            if (listener != null) {
                listener.onCommoditySugDone(sugs, status, msg);
            }
        }
    }

    public interface CommoditySugListener {
        void onCommoditySugDone(List<String> sugs, int status, String msg);
    }
}
