/*
 * Opens the detail screen for a tapped commodity row by handing the row's item to
 * CommodityListActivity.startEnterCommodityActivity, after logging a StatService event.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.commodity;

import android.view.View;
import android.widget.AdapterView;

import com.baidu.lbs.net.type.Commodity;
import com.baidu.mobstat.StatService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ItemClickListener implements AdapterView.OnItemClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CommodityListActivity activity;

    ItemClickListener(CommodityListActivity commodityListActivity) {
        this.activity = commodityListActivity;
    }

    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        if (PatchProxy.isSupport(new Object[]{adapterView, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 2697, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{adapterView, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 2697, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE);
            return;
        }
        // The item is resolved through the adapter view rather than by indexing the activity's
        // lists, so any position offset from header rows is accounted for; anything that is not a
        // Commodity, including null, is ignored.
        Object item = adapterView.getItemAtPosition(position);
        if (item instanceof Commodity) {
            StatService.onEvent(this.activity, "click_commodity_hot_card", "times");
            this.activity.startEnterCommodityActivity((Commodity) item);
        }
    }
}
