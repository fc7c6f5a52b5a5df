/*
 * Shows the delivery fee title and price in two labels inflated once by init. setOrderInfo fills
 * them only when takeout_cost and order_basic both exist and order_basic.logistics_id is 0 or
 * negative, and hides the whole view otherwise.
 */
package com.baidu.lbs.widget.order;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.net.type.OrderInfo;
import com.baidu.lbs.util.Util;

public class OrderDeliveryPaymentView extends RelativeLayout {

    Context mContext;

    TextView mDelivery;

    TextView mDeliveryPayment;

    public OrderDeliveryPaymentView(Context context) {
        super(context);
        this.mContext = context;
        init();
    }

    public OrderDeliveryPaymentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init();
    }

    private void init() {
        View view = View.inflate(mContext, R.layout.view_delivery_payment, this);
        mDelivery = (TextView) view.findViewById(R.id.tv_delivery);
        mDeliveryPayment = (TextView) view.findViewById(R.id.tv_delivery_payment);
    }

    public void setOrderInfo(OrderInfo orderInfo) {
        // For example, logistics_id 2 hides the view and 0 shows it; orderInfo itself must be
        // non-null. Hiding leaves the label texts from the previous order in place.
        if (orderInfo.takeout_cost == null || orderInfo.order_basic == null || orderInfo.order_basic.logistics_id > 0) {
            Util.hideView(this);
        } else {
            Util.showView(this);
            mDelivery.setText(orderInfo.takeout_cost.title);
            mDeliveryPayment.setText(orderInfo.takeout_cost.price);
        }
    }
}
