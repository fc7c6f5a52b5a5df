package com.baidu.lbs.commercialism.order_detail;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class OrderCancelFeedFlowView$1 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final OrderCancelFeedFlowView outer;

    OrderCancelFeedFlowView$1(OrderCancelFeedFlowView paramOrderCancelFeedFlowView) {
        outer = paramOrderCancelFeedFlowView;
    }

    /**
     * This handles a tap on the cancel_extra_addition text. It is attached only when logistics_id
     * is 0.
     */
    public void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 1864, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 1864, new Class[]{View.class}, Void.TYPE);
            return;
        }
        outer.showApplyCancelDescDialog();
    }
}
