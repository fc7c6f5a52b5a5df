/*
 * Single click handler for the seven clickable views of NewOrderView. It tells them apart by
 * comparing the clicked view with the view's fields, then forwards to the matching view method or
 * manager call. A click on any other view does nothing.
 */
package com.baidu.lbs.commercialism.homepage_menu.order_new;

import android.view.View;

import com.baidu.lbs.manager.ManualConfirmManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

class ViewClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    final NewOrderView orderView;

    ViewClickListener(NewOrderView view) {
        this.orderView = view;
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 1348, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 1348, new Class[]{View.class}, Void.TYPE);
        } else if (v == orderView.mCloseAutoConfirmView) {
            orderView.showCloseAutoConfirmDialog();
        } else if (v == orderView.mOrderPrintFailView) {
            orderView.startConfirmSuccessPrintFailActivity();
        } else if (v == orderView.mLinearTopBarOrderCount || v == orderView.mAutoConfirmWrapper) {
            // Both the count bar and the auto-confirm banner scroll the list back to its first
            // item.
            orderView.mRecyclerView.smoothScrollToPosition(0);
        } else if (v == orderView.mCrowdSourcingWrapper) {
            orderView.startCrowSourcingCancelListActivity();
        } else if (v == orderView.mRetry) {
            // Retry starts the same ManualConfirmManager reload as pull-down and onSelect.
            ManualConfirmManager.getInstance().refreshData("");
        } else if (v == orderView.mHintStarbucks) {
            orderView.startPrepareOrderActivity();
        }
    }
}
