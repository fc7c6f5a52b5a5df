/*
 * Routes clicks from the two edit-mode controls, the batch shelf button and the select-all toggle,
 * to CommodityListActivity by comparing the clicked view with the activity's fields, and logs a
 * StatService event for each.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.commodity;

import android.view.View;

import com.baidu.mobstat.StatService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class BatchClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CommodityListActivity activity;

    BatchClickListener(CommodityListActivity commodityListActivity) {
        this.activity = commodityListActivity;
    }

    public void onClick(View v) {
        // When PatchProxy reports a replacement through changeQuickRedirect, the click is
        // dispatched to it and neither branch runs; a view that matches neither control is
        // ignored.
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 2695, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 2695, new Class[]{View.class}, Void.TYPE);
        } else if (v == this.activity.mBatchShelf) {
            this.activity.onBatchShelfClick();
            StatService.onEvent(this.activity, "commodity_manage", "批量下架按钮");
        } else if (v == this.activity.mSelectAll) {
            this.activity.onSelectAllClick(this.activity.mSelectAll.isChecked());
            StatService.onEvent(this.activity, "commodity_manage", "全选框");
        }
    }
}
