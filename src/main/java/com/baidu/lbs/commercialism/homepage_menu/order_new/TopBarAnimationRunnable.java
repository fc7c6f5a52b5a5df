/*
 * Plays the zoom animation on NewOrderView's pending-order count; refreshTopBarOrderCount posts it
 * 200 ms after showing a non-zero count.
 */
package com.baidu.lbs.commercialism.homepage_menu.order_new;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

class TopBarAnimationRunnable implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;

    final NewOrderView orderView;

    TopBarAnimationRunnable(NewOrderView view) {
        this.orderView = view;
    }

    @Override
    public void run() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1338, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1338, new Class[0], Void.TYPE);
        } else {
            // mAnimation is loaded in NewOrderView.onCreate, so this run depends on onCreate
            // having happened first.
            orderView.mTopBarOrderCount.startAnimation(orderView.mAnimation);
        }
    }
}
