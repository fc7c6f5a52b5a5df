/*
 * Reacts to a single item's check box in the commodity list by keeping the select-all toggle
 * consistent and logging a StatService event.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.commodity;

import com.baidu.lbs.net.type.Commodity;
import com.baidu.lbs.widget.commodity.CommodityView;
import com.baidu.mobstat.StatService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CheckedChangeListener implements CommodityView.CommodityViewListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CommodityListActivity activity;

    CheckedChangeListener(CommodityListActivity commodityListActivity) {
        this.activity = commodityListActivity;
    }

    public void onCheckedChanged(CommodityView commodityView, boolean isChecked, Commodity commodity) {
        if (PatchProxy.isSupport(new Object[]{commodityView, new Byte(isChecked ? (byte) 1 : (byte) 0), commodity}, this, changeQuickRedirect, false, 2701, new Class[]{CommodityView.class, Boolean.TYPE, Commodity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{commodityView, new Byte(isChecked ? (byte) 1 : (byte) 0), commodity}, this, changeQuickRedirect, false, 2701, new Class[]{CommodityView.class, Boolean.TYPE, Commodity.class}, Void.TYPE);
            return;
        }
        // Unchecking any one item clears the select-all toggle. Checking an item never sets the
        // toggle, even when every item ends up checked, and the item's own isselected flag is not
        // changed here.
        if (!isChecked) {
            this.activity.mSelectAll.setChecked(false);
        }
        StatService.onEvent(this.activity, "commodity_manage", "勾选框");
    }
}
