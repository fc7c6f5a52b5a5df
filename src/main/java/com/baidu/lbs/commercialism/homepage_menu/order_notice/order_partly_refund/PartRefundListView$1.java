package com.baidu.lbs.commercialism.homepage_menu.order_notice.order_partly_refund;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Retry handler set on the list in init. It reruns refreshData, which shows loading again and
 * resends the request.
 */
public class PartRefundListView$1 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final PartRefundListView listView;

    PartRefundListView$1(PartRefundListView listView) {
        this.listView = listView;
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 1423, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 1423, new Class[]{View.class}, Void.TYPE);
        } else {
            this.listView.refreshData();
        }
    }
}
