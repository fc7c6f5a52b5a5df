/*
 * Displays an order's delivery fee: setOrderInfo stores the order and refresh writes the price
 * symbol followed by content.send_price into the single inflated text view.
 */
package com.baidu.lbs.widget.order;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.net.type.OrderInfo;

public class OrderDeliveryView extends FrameLayout {

    private Context mContext;
    private OrderInfo mOrderInfo;

    private TextView mDeliveryPrice;
    public OrderDeliveryView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public OrderDeliveryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    private void init() {
        View view = View.inflate(mContext, R.layout.order_delivery, this);
        mDeliveryPrice = (TextView) view.findViewById(R.id.order_delivery_price);

    }

    /**
     * Writes only when order and content are both non-null; with null input the text keeps its
     * previous value, and this view never changes its own visibility, which OrderView decides.
     */
    private void refresh() {
        if (mOrderInfo != null && mOrderInfo.content != null) {
            String priceSym = mContext.getResources().getString(R.string.price_sym);
            // send_price is concatenated as is, so the text is the symbol followed by its string
            // form.
            mDeliveryPrice.setText(priceSym + mOrderInfo.content.send_price);
        }
    }

    public void setOrderInfo(OrderInfo orderInfo) {
        mOrderInfo = orderInfo;
        refresh();
    }

}
