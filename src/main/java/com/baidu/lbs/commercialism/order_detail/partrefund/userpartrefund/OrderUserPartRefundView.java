/*
 * Container view that inflates a fixed layout into itself and has no data methods. Only the
 * constructor taking an AttributeSet, which XML inflation uses, calls init, so a view built with
 * the one-argument constructor has no children.
 */
package com.baidu.lbs.commercialism.order_detail.partrefund.userpartrefund;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.baidu.lbs.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class OrderUserPartRefundView extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context mContext;

    public OrderUserPartRefundView(Context context) {
        super(context);
        this.mContext = context;
    }

    public OrderUserPartRefundView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init();
    }

    private void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2104, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2104, new Class[0], Void.TYPE);
        } else {
            // With this as root, the layout's contents become direct children of this view.
            View.inflate(mContext, R.layout.order_user_part_refund_view, this);
        }
    }
}
