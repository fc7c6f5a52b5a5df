/*
 * Keeps the order home view in step with the auto-receive setting: when the auto-receive status
 * manager reports a change, the owning NewOrderView redraws its auto-confirm banner and its
 * pending-order count bar. The listener holds the view it was built with, and that view adds it in
 * onCreate and removes it in onDestroy.
 */
package com.baidu.lbs.commercialism.homepage_menu.order_new;

import com.baidu.lbs.manager.AutoReceiveStatusManager.AutoReceiveStatusChangeListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

class AutoReceiveStatusListener implements AutoReceiveStatusChangeListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    final NewOrderView orderView;

    AutoReceiveStatusListener(NewOrderView view) {
        this.orderView = view;
    }

    @Override
    public void notifyStatusChanged(boolean isAutoReceive, int receiveStatus, int receiveMode, String errorMsg) {
        if (PatchProxy.isSupport(new Object[]{new Byte((byte) (isAutoReceive ? 1 : 0)), new Integer(receiveStatus), new Integer(receiveMode), errorMsg}, this, changeQuickRedirect, false, 1342, new Class[]{Boolean.TYPE, Integer.TYPE, Integer.TYPE, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte((byte) (isAutoReceive ? 1 : 0)), new Integer(receiveStatus), new Integer(receiveMode), errorMsg}, this, changeQuickRedirect, false, 1342, new Class[]{Boolean.TYPE, Integer.TYPE, Integer.TYPE, String.class}, Void.TYPE);
        } else {
            // The callback arguments are not used; both refresh methods read the current auto flag
            // from the manager again.
            orderView.refreshAutoReceiveView();
            orderView.refreshTopBarOrderCount();
        }
    }
}
