/*
 * Loads a shop's commodity list page by page and passes each outcome to registered
 * CommodityListListener objects. getCommodity resets paging, clears the list on page 1 and sends
 * the request through NetInterface with the shared CommodityCallback. That callback appends the
 * returned items to mCommodities, updates mCanLoadMore and then calls onCommodityListDone, which
 * hands every listener a copy of the accumulated list with the paging flag, status and message.
 * The list, flag and activity are package-visible because the callback reads and writes them
 * directly.
 */
package com.baidu.lbs.commercialism.adapter;

import android.app.Activity;

import com.baidu.lbs.net.http.NetCallback;
import com.baidu.lbs.net.http.NetInterface;
import com.baidu.lbs.net.type.Commodity;
import com.baidu.lbs.net.type.CommodityList;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public class CommodityInfoSupply {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Accumulates items across pages; it is cleared only when page 1 is requested.
     */
    List<Commodity> mCommodities = new ArrayList<Commodity>();
    private List<CommodityListListener> mCommoditiesListeners = new ArrayList<CommodityListListener>();

    /**
     * Set true before each request; the callback sets it false once the list size reaches the
     * server's total.
     */
    boolean mCanLoadMore = true;

    /**
     * One callback instance is reused for every request, so all responses land in this same list.
     */
    NetCallback<CommodityList> mCommodityCallback = new CommodityCallback(this);

    Activity mActivity;

    public CommodityInfoSupply(Activity mActivity) {
        super();
        this.mActivity = mActivity;
    }

    public void addCommodityListListener(final CommodityListListener listener) {
    if (PatchProxy.isSupport(new Object[]{listener}, this, changeQuickRedirect, false, 1076, new Class[]{CommodityListListener.class}, Void.TYPE)) {
        PatchProxy.accessDispatch(new Object[]{listener}, this, changeQuickRedirect, false, 1076, new Class[]{CommodityListListener.class}, Void.TYPE);
    } else {
        // Null and duplicate listeners are ignored, so each registered listener is notified once
        // per result.
        if (listener != null && !this.mCommoditiesListeners.contains(listener)) {
            this.mCommoditiesListeners.add(listener);
        }
    }
}

    public void getCommodity(final String shopId, final String keyword, final int page) {
        if (PatchProxy.isSupport(new Object[]{shopId, keyword, new Integer(page)}, this, changeQuickRedirect, false, 1075, new Class[]{String.class, String.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{shopId, keyword, new Integer(page)}, this, changeQuickRedirect, false, 1075, new Class[]{String.class, String.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Page 1 starts a fresh list, while any other page number appends to what is already held.
        // Repeating a page other than 1 therefore adds its items a second time.
        mCanLoadMore = true;
        if (page == 1) {
            mCommodities.clear();
        }
        NetInterface.getGoodsDetailInfos(shopId, keyword, page, mCommodityCallback);
    }

    public void removeCommodityListListener(final CommodityListListener listener) {
    if (PatchProxy.isSupport(new Object[]{listener}, this, changeQuickRedirect, false, 1077, new Class[]{CommodityListListener.class}, Void.TYPE)) {
        PatchProxy.accessDispatch(new Object[]{listener}, this, changeQuickRedirect, false, 1077, new Class[]{CommodityListListener.class}, Void.TYPE);
    } else {
        // Removing a null or unregistered listener does nothing.
        if (listener != null && this.mCommoditiesListeners.contains(listener)) {
            this.mCommoditiesListeners.remove(listener);
        }
    }
}

    final void onCommodityListDone(final int status, final String msg) {
        if (PatchProxy.isSupport(new Object[]{new Integer(status), msg}, this, changeQuickRedirect, false, 1078, new Class[]{Integer.TYPE, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(status), msg}, this, changeQuickRedirect, false, 1078, new Class[]{Integer.TYPE, String.class}, Void.TYPE);
            return;
        }
        // Listeners receive a fresh copy, so changing it does not touch mCommodities. Because the
        // loop is a for-each, a listener must not add or remove listeners from inside its
        // callback, or the iterator throws ConcurrentModificationException.
        List<Commodity> commodities = new ArrayList<Commodity>();
        commodities.addAll(mCommodities);
        for (CommodityListListener listener : mCommoditiesListeners) {
            listener.onCommodityListDone(commodities, mCanLoadMore, status, msg);
        }
    }

    public interface CommodityListListener {
        void onCommodityListDone(List<Commodity> commodities, boolean canLoadMore, int status, String msg);
    }
}
