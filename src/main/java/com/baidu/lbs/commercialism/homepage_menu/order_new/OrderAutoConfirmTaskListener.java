/*
 * Handles a failed auto-confirm task reported by AutoConfirmTaskManager. The order list reloads,
 * the auto-receive banner is rebuilt, and a statistics event records which failure code came in.
 * NewOrderView registers it in onCreate and removes it in onDestroy.
 */
package com.baidu.lbs.commercialism.homepage_menu.order_new;

import com.baidu.lbs.manager.AutoConfirmTaskManager.AutoConfirmTaskListener;
import com.baidu.mobstat.StatService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

class OrderAutoConfirmTaskListener implements AutoConfirmTaskListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    final NewOrderView orderView;

    OrderAutoConfirmTaskListener(NewOrderView view) {
        this.orderView = view;
    }

    @Override
    public void onExecFail(String errorNo) {
        if (PatchProxy.isSupport(new Object[]{errorNo}, this, changeQuickRedirect, false, 1341, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{errorNo}, this, changeQuickRedirect, false, 1341, new Class[]{String.class}, Void.TYPE);
        } else {
            orderView.mRecyclerView.refreshData();
            orderView.refreshAutoReceiveView();
            // Codes "1" to "4" each log a different label under the same event id. Any other code,
            // or null, logs nothing, because the literal is the receiver of equals.
            if ("1".equals(errorNo)) {
                StatService.onEvent(orderView.mContext, "auto_confirm_print_error", "自动接单失败手机锁屏");
            } else if ("2".equals(errorNo)) {
                StatService.onEvent(orderView.mContext, "auto_confirm_print_error", "自动接单失败打印失败");
            } else if ("3".equals(errorNo)) {
                StatService.onEvent(orderView.mContext, "auto_confirm_print_error", "自动接单失败接口失败");
            } else if ("4".equals(errorNo)) {
                StatService.onEvent(orderView.mContext, "auto_confirm_print_error", "自动接单成功打印失败");
            }
        }
    }
}
