/*
 * Forwards clicks on an OrderTotalItemView's name area to that view's showDetailDialog. The
 * listener checks which view was clicked by reference, so clicks from any other view are ignored.
 */
package com.baidu.lbs.commercialism.order_detail;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class OrderTotalItemClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final OrderTotalItemView itemView;

    OrderTotalItemClickListener(OrderTotalItemView itemView) {
        this.itemView = itemView;
    }

    @Override
    public void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 2042, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 2042, new Class[]{View.class}, Void.TYPE);
            return;
        }
        // Compared by identity with the package-visible mNameWrapper, which init assigns before
        // attaching this listener.
        if (view == itemView.mNameWrapper) {
            itemView.showDetailDialog();
        }
    }
}
