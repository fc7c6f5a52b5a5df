/*
 * Receives suggestion replies for CommoditySearchActivity. It records whether the reply failed,
 * stores a successful list and redraws through refreshUI.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.commodity;

import com.baidu.lbs.commercialism.adapter.CommoditySugSupply;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

class CommoditySearchSugListener implements CommoditySugSupply.CommoditySugListener {
  public static ChangeQuickRedirect changeQuickRedirect;

  final CommoditySearchActivity activity;

  CommoditySearchSugListener(CommoditySearchActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onCommoditySugDone(List<String> sug, int errno, String messages) {
    if (PatchProxy.isSupport(new Object[]{sug, new Integer(errno), messages}, this, changeQuickRedirect, false, 2728, new Class[]{List.class, Integer.TYPE, String.class}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{sug, new Integer(errno), messages}, this, changeQuickRedirect, false, 2728, new Class[]{List.class, Integer.TYPE, String.class}, Void.TYPE);
      return;
    }
    // A reply that arrives after the commodity page was opened is ignored.
    if (activity.currentPage != 0) {
      return;
    }
    // On failure, mSugs keeps the previous suggestions and refreshUI shows the error toast
    // instead.
    activity.mSugError = errno != 0;
    if (!activity.mSugError) {
      // The delivered list replaces mSugs rather than being merged into it.
      activity.mSugs = sug;
    }
    activity.refreshUI();
  }
}
