/*
 * Receives each parsed result of the first-page list load and pushes it into NewOrderView. The
 * order data is stored on the view, and the banner, the count bar and the crowd-sourcing entry are
 * redrawn from it. The view then switches between its empty and list states. The view attaches
 * this listener to its recycler view in init and detaches it in onDestroy.
 */
package com.baidu.lbs.commercialism.homepage_menu.order_new;

import com.baidu.lbs.manager.ManualConfirmManager.OrderInfoWrapper;
import com.baidu.lbs.widget.list.ExtractResDataListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

class ExtractResListener implements ExtractResDataListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    final NewOrderView orderView;

    ExtractResListener(NewOrderView view) {
        this.orderView = view;
    }

    @Override
    public void onExtractResData(OrderInfoWrapper wrapper, boolean hasOrder) {
        if (PatchProxy.isSupport(new Object[]{wrapper, new Byte((byte) (hasOrder ? 1 : 0))}, this, changeQuickRedirect, false, 1345, new Class[]{OrderInfoWrapper.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{wrapper, new Byte((byte) (hasOrder ? 1 : 0))}, this, changeQuickRedirect, false, 1345, new Class[]{OrderInfoWrapper.class, Boolean.TYPE}, Void.TYPE);
        } else {
            // Stored first because refreshAutoReceiveView and refreshTopBarOrderCount read
            // mOrderInfoWrapper rather than taking the wrapper as an argument.
            orderView.mOrderInfoWrapper = wrapper;
            orderView.refreshAutoReceiveView();
            orderView.refreshTopBarOrderCount();
            orderView.refreshCrowdSourcingList(wrapper);
            if (!hasOrder) orderView.showEmptyView();
            else orderView.showListView();
        }
    }
}
