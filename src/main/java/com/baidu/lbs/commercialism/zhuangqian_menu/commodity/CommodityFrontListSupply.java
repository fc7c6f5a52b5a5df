/*
 * Loads commodity pages from the network one page at a time, keeps the results gathered so far,
 * and reports each outcome to registered listeners. getCommodityFrontList sets mCanLoadMore back
 * to true, clears the list when page 1 is requested, and starts the request. The nested callback
 * appends the page's sku_list and clears mCanLoadMore once the list reaches the reported total,
 * then calls onCommodityListDone. That method hands every listener a fresh copy of the gathered
 * list, together with the status, the message and the more-pages flag. On failure, listeners get
 * the unchanged list, and mCanLoadMore stays true.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.commodity;

import com.baidu.lbs.net.http.NetCallback;
import com.baidu.lbs.net.http.NetInterface;
import com.baidu.lbs.net.type.Commodity;
import com.baidu.lbs.net.type.CommodityList;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import java.io.IOException;
import okhttp3.Call;

public class CommodityFrontListSupply {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Kept free of nulls and duplicates by addListener; listeners are notified in the order they
     * were added.
     */
    private List<CommodityListListener> mListeners =
            new ArrayList<CommodityListListener>();


    public void addListener(CommodityListListener listener) {
        if (PatchProxy.isSupport(new Object[]{listener}, this, changeQuickRedirect, false, 2688,
                new Class[]{CommodityListListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{listener}, this, changeQuickRedirect, false,
                    2688, new Class[]{CommodityListListener.class}, Void.TYPE);
            return;
        }
        // Adding the same listener twice has no effect, so it is notified once per result.
        if (listener != null && !mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void removeListener(CommodityListListener listener) {
        if (PatchProxy.isSupport(new Object[]{listener}, this, changeQuickRedirect, false, 2689,
                new Class[]{CommodityListListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{listener}, this, changeQuickRedirect, false,
                    2689, new Class[]{CommodityListListener.class}, Void.TYPE);
            return;
        }
        if (listener != null) {
            mListeners.remove(listener);
        }
    }

    /**
     * totalcnt is not read here; listeners learn the count from the size of the copied list.
     */
    final void onCommodityListDone(int totalcnt, int retStatus, String retMsg) {
        if (PatchProxy.isSupport(new Object[]{totalcnt, retStatus, retMsg}, this,
                changeQuickRedirect, false, 2690, new Class[]{Integer.TYPE, Integer.TYPE,
                String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{totalcnt, retStatus, retMsg}, this,
                    changeQuickRedirect, false, 2690, new Class[]{Integer.TYPE, Integer.TYPE,
                    String.class}, Void.TYPE);
            return;
        }
        // Each notification gets a new list, so a listener that adds to or removes from it leaves
        // mCommodityList unchanged.
        List<Commodity> newDatas = new ArrayList<Commodity>();
        newDatas.addAll(mCommodityList);

        for (int i = 0; i < mListeners.size(); i++) {
            CommodityListListener listener = mListeners.get(i);
            if (listener != null) {
                listener.onCommodityListDone(newDatas, retStatus, retMsg, mCanLoadMore);
            }
        }
    }

    /**
     * Gathers items across pages; cleared only by a request for page 1 and added to only by the
     * success callback.
     */
    List<Commodity> mCommodityList = new ArrayList<Commodity>();
    /**
     * Set to true at the start of every request, and set to false when a successful page brings
     * the list size up to the server total.
     */
    boolean mCanLoadMore = true;

    public void getCommodityFrontList(String catId, String subCatId, String skuStatus,
            String poiId, String keywords, int pageIndex, String sortType) {
        if (PatchProxy.isSupport(new Object[]{catId, subCatId, skuStatus, poiId, keywords, new
                Integer(pageIndex), sortType}, this, changeQuickRedirect, false, 2687, new
                Class[]{String.class, String.class, String.class, String.class, String
                .class, Integer.TYPE, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{catId, subCatId, skuStatus, poiId, keywords,
                    new Integer(pageIndex), sortType}, this, changeQuickRedirect, false, 2687,
                    new Class[]{String.class, String.class, String.class, String.class, String
                    .class, Integer.TYPE, String.class}, Void.TYPE);
            return;
        }
        mCanLoadMore = true;
        // Only page 1 starts a new result set; any other page index appends to what is already
        // held.
        if (pageIndex == 1) {
            mCommodityList.clear();
        }

        NetInterface.getCommodityFrontList(catId, subCatId, skuStatus, poiId, keywords, pageIndex,
                sortType, mCommodityListCallback);

    }

    /**
     * One callback instance serves every request and writes straight into this object's fields.
     */
    private NetCallback<CommodityList> mCommodityListCallback = new CommodityListCallback(this);

    public interface CommodityListListener {
        /**
         * isHaveNext carries the value of mCanLoadMore at the moment of notification.
         */
        void onCommodityListDone(List<Commodity> datas, int status, String msg, boolean isHaveNext);
    }

    public static class CommodityListCallback extends NetCallback<CommodityList> {
        public static ChangeQuickRedirect changeQuickRedirect;
        final CommodityFrontListSupply supply;

        CommodityListCallback(CommodityFrontListSupply supply) {
            this.supply = supply;
        }

        @Override
        public void onCallFailure(Call call, IOException ex) {
            if (PatchProxy.isSupport(new Object[]{call, ex}, this, changeQuickRedirect, false,
                    2684, new Class[]{Call.class, IOException.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{call, ex}, this, changeQuickRedirect, false,
                        2684, new Class[]{Call.class, IOException.class}, Void.TYPE);
                return;
            }
            super.onCallFailure(call, ex);
            // A network failure reports status -1 with an empty message and leaves the gathered
            // list as it was.
            supply.onCommodityListDone(0, -1, "");
        }

        @Override
        public void onRequestSuccess(int retCode, String retMsg, CommodityList data) {
            if (PatchProxy.isSupport(new Object[]{retCode, retMsg, data}, this,
                    changeQuickRedirect, false, 2685, new Class[]{Integer.TYPE, String.class,
                    CommodityList.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{retCode, retMsg, data}, this,
                        changeQuickRedirect, false, 2685, new Class[]{Integer.TYPE, String.class,
                        CommodityList.class}, Void.TYPE);
                return;
            }
            int total = 0;
            if (data != null) {
                total = data.total;
                supply.mCommodityList.addAll(data.sku_list);
                // Example: total 45 with pages of 20. After pages 1 and 2 the list holds 40, so
                // more can still load. Page 3 brings it to 45, and mCanLoadMore becomes false. A
                // total of 0 turns it off at once.
                if (supply.mCommodityList.size() >= total) {
                    supply.mCanLoadMore = false;
                }
            }
            // Status and message are passed on even when data is null; total then stays 0 and the
            // list is unchanged.
            supply.onCommodityListDone(total, retCode, retMsg);
        }

        @Override
        public void onRequestFailure(int retCode, String retMsg, CommodityList data) {
            if (PatchProxy.isSupport(new Object[]{retCode, retMsg, data}, this,
                    changeQuickRedirect, false, 2686, new Class[]{Integer.TYPE, String.class,
                    CommodityList.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{retCode, retMsg, data}, this,
                        changeQuickRedirect, false, 2686, new Class[]{Integer.TYPE, String.class,
                        CommodityList.class}, Void.TYPE);
                return;
            }
            super.onRequestFailure(retCode, retMsg, data);
            // Any data in a failure response is ignored; listeners receive the list as it already
            // was.
            supply.onCommodityListDone(0, retCode, retMsg);
        }
    }
}
