/*
 * Receives each result of the shelf-off tab's list request, stores it in CommodityListActivity's
 * shelf-off state and triggers a redraw.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.commodity;

import com.baidu.lbs.net.type.Commodity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class ShelfOffDoneListener implements CommodityFrontListSupply.CommodityListListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CommodityListActivity activity;

    ShelfOffDoneListener(CommodityListActivity commodityListActivity) {
        this.activity = commodityListActivity;
    }

    public void onCommodityListDone(List<Commodity> data, int errorCode, String errorMsg, boolean canLoadMore) {
        if (PatchProxy.isSupport(new Object[]{data, new Integer(errorCode), errorMsg, new Byte(canLoadMore ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 2692, new Class[]{List.class, Integer.TYPE, String.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data, new Integer(errorCode), errorMsg, new Byte(canLoadMore ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 2692, new Class[]{List.class, Integer.TYPE, String.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        // Any non-zero errorCode marks the tab as failed and keeps the previous list and
        // can-load-more flag; refresh then shows the error state and disables pulling.
        this.activity.mShelfOffError = errorCode != 0;
        if (!this.activity.mShelfOffError) {
            this.activity.mShelfOffList = data;
            this.activity.mShelfOffCanLoadMore = canLoadMore;
        }
        // The page counter advances only after a successful response that reports more pages:
        // refreshData sets it to 1, a result with canLoadMore true makes it 2, and the next
        // getData requests page 2. The list itself is replaced by data, not appended to.
        if (!this.activity.mShelfOffError && canLoadMore) {
            CommodityListActivity commodityListActivity = this.activity;
            commodityListActivity.mShelfOffPageNo++;
        }
        this.activity.refresh();
    }
}
