/*
 * Updates the title's date text when order notices change, but only after the fragment reports it
 * is initialised.
 */
package com.baidu.lbs.fragment;

import com.baidu.lbs.manager.OrderNoticeManager.OrderNoticeListener;

/**
 * 订单通知回调
 */
class NoticeListener implements OrderNoticeListener {
    final ManageOrderFragment fragment;

    NoticeListener(ManageOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onOrderNoticeChanged() {
        if (fragment.isInited()) {
            fragment.refreshTitleView();
        }
    }
}
