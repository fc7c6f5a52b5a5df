/*
 * Switches CommodityListActivity to the tab chosen in the title bar, clears selections and reloads
 * that tab from page one.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.commodity;

import com.baidu.lbs.widget.TitleTopItemWrapView;
import com.baidu.mobstat.StatService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class TitleSelectedListener implements TitleTopItemWrapView.OnTitleSelectedListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CommodityListActivity activity;

    TitleSelectedListener(CommodityListActivity commodityListActivity) {
        this.activity = commodityListActivity;
    }

    public void onTitleSelected(int position) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 2700, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 2700, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // The position is copied as is, so 0 selects PAGE_SHELF_ON and 1 selects PAGE_SHELF_OFF;
        // any other value matches no branch in the activity and loads nothing. Selections on both
        // tabs and the select-all toggle are cleared before the new tab is fetched.
        this.activity.mCurPage = position;
        this.activity.resetSelectStatus();
        this.activity.refreshData();
        // Any position other than PAGE_SHELF_ON is logged as the shelf-off tab.
        if (this.activity.mCurPage == this.activity.PAGE_SHELF_ON) {
            StatService.onEvent(this.activity, "commodity_manage", "切tab上架中");
        } else {
            StatService.onEvent(this.activity, "commodity_manage", "切tab下架中");
        }
    }
}
