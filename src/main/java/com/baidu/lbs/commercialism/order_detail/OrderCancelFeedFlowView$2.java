package com.baidu.lbs.commercialism.order_detail;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class OrderCancelFeedFlowView$2 implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final OrderCancelFeedFlowView outer;

    OrderCancelFeedFlowView$2(OrderCancelFeedFlowView paramOrderCancelFeedFlowView) {
        outer = paramOrderCancelFeedFlowView;
    }

    /**
     * This handles the dialog's OK button. It only dismisses the dialog, and the dialog instance
     * is kept so the next tap can reuse it.
     */
    public void onClick(DialogInterface paramDialogInterface, int paramInt) {
        if (PatchProxy.isSupport(new Object[]{paramDialogInterface, new Integer(paramInt)}, this, changeQuickRedirect, false, 1865, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{paramDialogInterface, new Integer(paramInt)}, this, changeQuickRedirect, false, 1865, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        outer.dismissApplyCancelDescDialog();
    }
}
