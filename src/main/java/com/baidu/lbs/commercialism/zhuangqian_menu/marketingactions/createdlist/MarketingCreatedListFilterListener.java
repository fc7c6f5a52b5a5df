/*
 * Reacts to a change in the supplier filter bar. It copies the type, city, shop and status
 * selections from the fragment's MarketingFilterView into the fragment's shared fields, then calls
 * refresh so the list reloads with them.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.marketingactions.createdlist;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MarketingCreatedListFilterListener implements MarketingFilterView.MarketingFilterListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final MarketingCreatedListFragment outer;

    MarketingCreatedListFilterListener(MarketingCreatedListFragment fragment) {
        this.outer = fragment;
    }

    @Override
    public void onMarketingFilterSelected() {
        // If a replacement is registered in changeQuickRedirect, the call is dispatched there and
        // the copy-and-refresh below is skipped.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4431, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4431, new Class[0], Void.TYPE);
            return;
        }
        outer.mSelectedType = outer.mMarketingFilterView.getSelectedFilterType();
        outer.mSelectedCity = outer.mMarketingFilterView.getSelectedFilterCity();
        outer.mSelectedShop = outer.mMarketingFilterView.getSelectedFilterShop();
        outer.mSelectedStatus = outer.mMarketingFilterView.getSelectedFilterStatus();
        // Must come after all four assignments, because setRequestParams reads these fields to
        // build the list request.
        outer.refresh();
    }
}
