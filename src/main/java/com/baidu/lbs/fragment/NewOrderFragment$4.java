/*
 * Recomputes the fragment's tab counts whenever order-notice data changes, by delegating to
 * refreshTab.
 */
package com.baidu.lbs.fragment;

import com.baidu.lbs.manager.OrderNoticeManager;

class NewOrderFragment$4 implements OrderNoticeManager.OrderNoticeListener {

    NewOrderFragment$4(NewOrderFragment newOrderFragment) {
        fragment = newOrderFragment;
    }

    @Override
    public void onOrderNoticeChanged() {
        fragment.refreshTab();
    }

    final NewOrderFragment fragment;
}
