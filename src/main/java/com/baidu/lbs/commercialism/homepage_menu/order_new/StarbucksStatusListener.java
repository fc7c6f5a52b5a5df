/*
 * Redraws the Starbucks prepare-order hint of NewOrderView whenever StarbucksManager reports a
 * status change; the view registers it in onCreate and removes it in onDestroy.
 */
package com.baidu.lbs.commercialism.homepage_menu.order_new;

import com.baidu.lbs.manager.StarbucksManager.StarbucksStatusChangeListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

class StarbucksStatusListener implements StarbucksStatusChangeListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    final NewOrderView orderView;

    StarbucksStatusListener(NewOrderView view) {
        this.orderView = view;
    }

    @Override
    public void onStarbucksStatusChanged(int remindCount) {
        if (PatchProxy.isSupport(new Object[]{remindCount}, this, changeQuickRedirect, false, 1343, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{remindCount}, this, changeQuickRedirect, false, 1343, new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            // remindCount is not used here; refreshHintStarbucksView reads the count and the
            // visibility conditions from the manager again.
            orderView.refreshHintStarbucksView();
        }
    }
}
