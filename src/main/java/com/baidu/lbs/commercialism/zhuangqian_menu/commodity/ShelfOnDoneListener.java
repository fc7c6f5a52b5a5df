/*
 * Receives each result of the shelf-on tab's list request, stores it in CommodityListActivity's
 * shelf-on state and triggers a redraw.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.commodity;

import com.baidu.lbs.net.type.Commodity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class ShelfOnDoneListener implements CommodityFrontListSupply.CommodityListListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CommodityListActivity activity;

    ShelfOnDoneListener(CommodityListActivity commodityListActivity) {
        this.activity = commodityListActivity;
    }

    public void onCommodityListDone(List<Commodity> data, int errorCode, String errorMsg, boolean canLoadMore) {
        if (PatchProxy.isSupport(new Object[]{data, new Integer(errorCode), errorMsg, new Byte(canLoadMore ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 2702, new Class[]{List.class, Integer.TYPE, String.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data, new Integer(errorCode), errorMsg, new Byte(canLoadMore ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 2702, new Class[]{List.class, Integer.TYPE, String.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        // A non-zero errorCode flags the tab as failed while the earlier list and can-load-more
        // flag stay in place, so refresh shows the error view with pulling disabled.
        this.activity.mShelfOnError = errorCode != 0;
        if (!this.activity.mShelfOnError) {
            this.activity.mShelfOnList = data;
            this.activity.mShelfOnCanLoadMore = canLoadMore;
        }
        // mShelfOnPageNo moves forward only on success with canLoadMore true: after refreshData it
        // is 1, this response raises it to 2, and the next pull-up fetches page 2. data replaces
        // mShelfOnList rather than being added to it.
        if (!this.activity.mShelfOnError && canLoadMore) {
            CommodityListActivity commodityListActivity = this.activity;
            commodityListActivity.mShelfOnPageNo++;
        }
        this.activity.refresh();
    }
}
