/*
 * Handles a change on the non-supplier title filter. It reads the selected status from the
 * fragment's MarketingTitleFilterView into the shared mSelectedStatus field and calls refresh,
 * which picks the created or ended list from that status.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.marketingactions.createdlist;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MarketingCreatedListTitleFilterListener implements MarketingTitleFilterView.MarketingTitleFilterListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final MarketingCreatedListFragment outer;

    MarketingCreatedListTitleFilterListener(MarketingCreatedListFragment fragment) {
        this.outer = fragment;
    }

    @Override
    public void onMarketingTitleFilterSelected() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4430, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4430, new Class[0], Void.TYPE);
            return;
        }
        outer.mSelectedStatus = outer.mTitleFilterView.getSelectedStatus();
        // Runs after the assignment so refresh sees the new status.
        outer.refresh();
    }
}
