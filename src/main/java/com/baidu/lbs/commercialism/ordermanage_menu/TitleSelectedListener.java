/*
 * Switches the fragment to the tapped tab and logs a statistics event for it. It then shows that
 * tab's stored orders at once and reloads the tab's first page.
 */
package com.baidu.lbs.commercialism.ordermanage_menu;

import com.baidu.lbs.widget.TitleTopItemWrapView.OnTitleSelectedListener;
import com.baidu.mobstat.StatService;

public class TitleSelectedListener implements OnTitleSelectedListener {

    final ManageOrderFragment fragment;
    
    TitleSelectedListener(ManageOrderFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void onTitleSelected(int curPage) {
        fragment.mCurPage = curPage;
        if (fragment.mCurPage == fragment.PAGE_CONFIRMED) {
            StatService.onEvent(fragment.mContext, "order_manage", "已确认");
        } else if (fragment.mCurPage == fragment.PAGE_DONE) {
            StatService.onEvent(fragment.mContext, "order_manage", "已完成");
        } else if (fragment.mCurPage == fragment.PAGE_INVALID) {
            StatService.onEvent(fragment.mContext, "order_manage", "已无效");
        }
        // The forced redraw puts the tab's stored list into the adapter even if its last request
        // failed; refreshData then fetches fresh data.
        fragment.refresh(true);
        fragment.refreshData();
    }

}
