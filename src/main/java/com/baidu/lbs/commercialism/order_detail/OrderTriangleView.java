/*
 * Draws the order-type badge: a text view whose label is the type's name and whose background is
 * one of four coloured drawables picked from the type's colour string. setOrderType stores the
 * type and refresh applies it, and a null type leaves the badge as it was.
 */
package com.baidu.lbs.commercialism.order_detail;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.net.type.OrderType;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class OrderTriangleView extends TextView {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Current type; while it is null, refresh changes nothing, so the previous label and
     * background stay.
     */
    private OrderType mOrderType;

    public OrderTriangleView(Context context) {
        super(context);
    }

    public OrderTriangleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOrderType(OrderType orderType) {
        // When PatchProxy reports a replacement for this method, the call is dispatched there and
        // the type is not stored.
        if (PatchProxy.isSupport(new Object[]{orderType}, this, changeQuickRedirect, false, 2058, new Class[]{OrderType.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{orderType}, this, changeQuickRedirect, false, 2058, new Class[]{OrderType.class}, Void.TYPE);
            return;
        }
        this.mOrderType = orderType;
        refresh();
    }

    private void refresh() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2059, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2059, new Class[0], Void.TYPE);
        } else if (this.mOrderType != null) {
            setText(this.mOrderType.name);
            // Comparing from the literal side keeps a null colour from throwing; null or any
            // unlisted colour, such as "purple", falls through to the orange background.
            if ("green".equals(this.mOrderType.color)) {
                setBackgroundResource(R.drawable.order_type_bg_green);
            } else if ("blue".equals(this.mOrderType.color)) {
                setBackgroundResource(R.drawable.order_type_bg_blue);
            } else if ("orange".equals(this.mOrderType.color)) {
                setBackgroundResource(R.drawable.order_type_bg_orange);
            } else if ("red".equals(this.mOrderType.color)) {
                setBackgroundResource(R.drawable.order_type_bg_red);
            } else {
                setBackgroundResource(R.drawable.order_type_bg_orange);
            }
        }
    }
}
