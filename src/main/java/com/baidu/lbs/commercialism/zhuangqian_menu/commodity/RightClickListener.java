/*
 * Toggles the activity's edit mode when the title bar's right view is clicked, then logs a
 * StatService event.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.commodity;

import android.view.View;

import com.baidu.mobstat.StatService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class RightClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CommodityListActivity activity;

    RightClickListener(CommodityListActivity commodityListActivity) {
        this.activity = commodityListActivity;
    }

    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 2694, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 2694, new Class[]{View.class}, Void.TYPE);
            return;
        }
        // resetSelectStatus clears every selection and calls refresh, which redraws with the new
        // mode; if the current tab's list is null or empty, refreshTitleWrap forces edit mode back
        // off.
        this.activity.mEditModel = !this.activity.mEditModel;
        this.activity.resetSelectStatus();
        StatService.onEvent(this.activity, "commodity_manage", "商品调整按钮(右上角)");
    }
}
