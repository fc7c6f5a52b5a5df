/*
 * Shows the delivery fee line of an order: a title and a price taken from takeout_cost. init
 * inflates the layout and caches the two text views. setOrderInfo then either hides the whole view
 * or shows it filled in. As in the other order detail views, each method first defers to a patch
 * installed in changeQuickRedirect, if any.
 */
package com.baidu.lbs.commercialism.order_detail;

import com.baidu.lbs.commercialism.R;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.lbs.net.type.OrderInfo;
import com.baidu.lbs.util.Util;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class OrderDeliveryPaymentView extends RelativeLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    Context mContext;

    TextView mDelivery;
    TextView mDeliveryPayment;

    public OrderDeliveryPaymentView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public OrderDeliveryPaymentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    private void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1883, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1883, new Class[0], void.class);
            return;
        }
        // Inflating into this view makes it the parent, so the two text views found next are its
        // children.
        View v = inflate(mContext, R.layout.view_delivery_payment, OrderDeliveryPaymentView.this);
        mDelivery = (TextView) v.findViewById(R.id.order_detail_delivery);
        mDeliveryPayment = (TextView) v.findViewById(R.id.order_detail_delivery_payment);
    }

    public void setOrderInfo(OrderInfo orderInfo) {
        if (PatchProxy.isSupport(new Object[]{orderInfo}, this, changeQuickRedirect, false, 1884,
                new Class[]{OrderInfo.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{orderInfo}, this, changeQuickRedirect, false, 1884,
                    new Class[]{OrderInfo.class}, void.class);
            return;
        }
        // orderInfo itself must be non-null, since it is read directly. The line is hidden when
        // there is no fee or no order_basic, or when logistics_id is positive. For example,
        // logistics_id 0 with a takeout_cost present shows the title and price, while logistics_id
        // 3 hides the line even if a fee exists.
        if (orderInfo.takeout_cost == null || orderInfo.order_basic == null || orderInfo.order_basic.logistics_id > 0) {
            Util.hideView(OrderDeliveryPaymentView.this);
        } else {
            Util.showView(OrderDeliveryPaymentView.this);
            mDelivery.setText(orderInfo.takeout_cost.title);
            mDeliveryPayment.setText(orderInfo.takeout_cost.price);
        }
    }
}
