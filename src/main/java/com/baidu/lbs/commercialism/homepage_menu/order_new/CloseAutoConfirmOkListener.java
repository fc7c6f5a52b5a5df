/*
 * Handles the OK button of the dialog that asks to turn off auto-receive. It closes the dialog,
 * switches the auto-receive status manager to manual mode, redraws the pending-order count bar and
 * records a statistics event. NewOrderView attaches it to its dialog each time the dialog is
 * shown.
 */
package com.baidu.lbs.commercialism.homepage_menu.order_new;

import android.content.DialogInterface;

import com.baidu.mobstat.StatService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

class CloseAutoConfirmOkListener implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    final NewOrderView orderView;

    CloseAutoConfirmOkListener(NewOrderView view) {
        this.orderView = view;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (PatchProxy.isSupport(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, 1349, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, 1349, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
        } else {
            orderView.dismissCloseAutoConfirmDialog();
            // The first argument false turns auto-receive off; refreshTopBarOrderCount reads
            // isAuto again, so it has to run after this call.
            orderView.mAutoReceiveStatusManager.setAutoReceive(false, true);
            orderView.refreshTopBarOrderCount();
            StatService.onEvent(orderView.mContext, "order_to_handle", "自动接单首页关闭");
        }
    }
}
