/*
 * Handles a successful batch shelf-on or shelf-off request by leaving edit mode, clearing every
 * selection and reloading the current tab.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.commodity;

import com.baidu.lbs.net.http.NetCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class BatchShelfCallback extends NetCallback<Void> {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CommodityListActivity activity;

    BatchShelfCallback(CommodityListActivity commodityListActivity) {
        this.activity = commodityListActivity;
    }

    public void onRequestSuccess(int statusCode, String reason, Void ret) {
        if (PatchProxy.isSupport(new Object[]{new Integer(statusCode), reason, ret}, this, changeQuickRedirect, false, 2693, new Class[]{Integer.TYPE, String.class, Void.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(statusCode), reason, ret}, this, changeQuickRedirect, false, 2693, new Class[]{Integer.TYPE, String.class, Void.class}, Void.TYPE);
            return;
        }
        // Edit mode is cleared before resetSelectStatus, so the refresh it triggers redraws the
        // list and title without the option bar; refreshData then refetches page one of the
        // current tab so the list reflects the change.
        this.activity.mEditModel = false;
        this.activity.resetSelectStatus();
        this.activity.refreshData();
    }
}
