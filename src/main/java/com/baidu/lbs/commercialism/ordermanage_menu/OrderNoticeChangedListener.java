/*
 * Refreshes the fragment's title text with the selected day when OrderNoticeManager reports a
 * change, and ignores calls made before the fragment is initialized.
 */
package com.baidu.lbs.commercialism.ordermanage_menu;

import com.baidu.lbs.manager.OrderNoticeManager.OrderNoticeListener;

public class OrderNoticeChangedListener implements OrderNoticeListener {

    final ManageOrderFragment fragment;

    OrderNoticeChangedListener(ManageOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onOrderNoticeChanged() {
        if (fragment.isInited()) {
            fragment.refreshTitleView();
        }
    }

}
