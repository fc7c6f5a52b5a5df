/*
 * Switches the fragment to the tapped tab. It stores the tab index, logs a statistics event for
 * that tab, redraws with the tab's held data and reloads its first page.
 */
package com.baidu.lbs.fragment;

import com.baidu.lbs.widget.TitleTopItemWrapView.OnTitleSelectedListener;
import com.baidu.mobstat.StatService;

/**
 * 标题选择监听
 */
class TitleSelectedListener implements OnTitleSelectedListener {

    final ManageOrderFragment fragment;

    TitleSelectedListener(ManageOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTitleSelected(int position) {
        fragment.mCurPage = position;

        if (fragment.mCurPage == fragment.PAGE_CONFIRMED) {
            StatService.onEvent(fragment.mContext, "order_manage", "已确认");
        } else if (fragment.mCurPage == fragment.PAGE_DONE) {
            StatService.onEvent(fragment.mContext, "order_manage", "已完成");
        } else if (fragment.mCurPage == fragment.PAGE_INVALID) {
            StatService.onEvent(fragment.mContext, "order_manage", "已无效");
        }

        // refresh(true) shows the new tab's list at once, even if its last load failed, before the
        // network reload replaces it.
        fragment.refresh(true);
        fragment.refreshData();
    }
}
