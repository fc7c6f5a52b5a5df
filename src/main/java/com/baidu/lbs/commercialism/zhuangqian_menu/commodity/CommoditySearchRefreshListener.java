/*
 * Connects the pull gestures of the result list to CommoditySearchActivity. Pulling down reloads
 * from page 1 through refreshData, and pulling up asks for the next page through getData.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.commodity;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

class CommoditySearchRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
  public static ChangeQuickRedirect changeQuickRedirect;

  final CommoditySearchActivity activity;

  CommoditySearchRefreshListener(CommoditySearchActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
    if (PatchProxy.isSupport(new Object[]{refreshView}, this, changeQuickRedirect, false, 2726, new Class[]{PullToRefreshBase.class}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{refreshView}, this, changeQuickRedirect, false, 2726, new Class[]{PullToRefreshBase.class}, Void.TYPE);
      return;
    }
    // refreshData sets curDataPage back to 1 itself, so nothing is adjusted here.
    activity.refreshData();
  }

  @Override
  public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
    if (PatchProxy.isSupport(new Object[]{refreshView}, this, changeQuickRedirect, false, 2727, new Class[]{PullToRefreshBase.class}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{refreshView}, this, changeQuickRedirect, false, 2727, new Class[]{PullToRefreshBase.class}, Void.TYPE);
      return;
    }
    // The page number rises before the request, and a failed reply lowers it again in
    // CommoditySearchCommodityListener. For example, a pull-up on page 2 requests page 3, and a
    // failure returns curDataPage to 2.
    activity.curDataPage++;
    activity.getData();
  }
}
