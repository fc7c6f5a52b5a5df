/*
 * Opens the detail screen for a commodity tapped in the result list of CommoditySearchActivity,
 * after logging an analytics event.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.commodity;

import android.view.View;
import android.widget.AdapterView;

import com.baidu.lbs.net.type.Commodity;
import com.baidu.mobstat.StatService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

class CommoditySearchCommodityItemClickListener implements AdapterView.OnItemClickListener {
  public static ChangeQuickRedirect changeQuickRedirect;

  final CommoditySearchActivity activity;

  CommoditySearchCommodityItemClickListener(CommoditySearchActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    if (PatchProxy.isSupport(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 2725, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 2725, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE);
      return;
    }
    // Reading the item through the parent keeps the position in step with any header rows the list
    // adds. Anything that is not a Commodity, such as a null header item, is ignored.
    Object obj = parent.getItemAtPosition(position);
    if (obj instanceof Commodity) {
      StatService.onEvent(activity, "click_commodity_hot_card", "times");
      Commodity commodity = (Commodity) obj;
      activity.startEnterCommodityActivity(commodity);
    }
  }
}
