package com.baidu.lbs.commercialism.zhuangqian_menu.commodity;

import com.baidu.lbs.commercialism.adapter.CommodityInfoSupply;
import com.baidu.lbs.net.type.Commodity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

class CommoditySearchCommodityListener implements CommodityInfoSupply.CommodityListListener {
  public static ChangeQuickRedirect changeQuickRedirect;

  final CommoditySearchActivity activity;

  CommoditySearchCommodityListener(CommoditySearchActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onCommodityListDone(List<Commodity> commodities, boolean canLoadMore, int errno,
                                  String messages) {
    if (PatchProxy.isSupport(new Object[]{commodities, new Byte(canLoadMore ? (byte) 1 : (byte) 0), new Integer(errno), messages}, this, changeQuickRedirect, false, 2729, new Class[]{List.class, Boolean.TYPE, Integer.TYPE, String.class}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{commodities, new Byte(canLoadMore ? (byte) 1 : (byte) 0), new Integer(errno), messages}, this, changeQuickRedirect, false, 2729, new Class[]{List.class, Boolean.TYPE, Integer.TYPE, String.class}, Void.TYPE);
      return;
    }
    // errno 0 means success. On failure the list and the load-more flag keep their previous
    // values, the page number goes back to the last page loaded, and refreshUI receives the error
    // flag. On success the supplied list replaces mCommodityInfos rather than being appended to
    // it, so the adapter shows exactly what this call delivered.
    activity.mCommodityError = errno != 0;
    if (!activity.mCommodityError) {
      activity.mCommodityInfos = commodities;
      activity.mCommodityCanLoadMore = canLoadMore;
    } else if (activity.curDataPage > 1) {
      activity.curDataPage--;
    }
    activity.refreshUI();
  }
}
