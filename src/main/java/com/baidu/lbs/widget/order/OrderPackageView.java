/*
 * Displays an order's packaging fee: setOrderInfo stores the order and refresh writes the price
 * symbol plus content.box_price into the inflated text view. OrderView shows this view only when
 * box_price parses to a positive number.
 */
package com.baidu.lbs.widget.order;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.net.type.OrderInfo;

public class OrderPackageView extends FrameLayout {

    private Context mContext;
    private OrderInfo mOrderInfo;

    private TextView mPackagePrice;
    public OrderPackageView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public OrderPackageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    private void init() {
        View view = View.inflate(mContext, R.layout.order_package, this);
        mPackagePrice = (TextView) view.findViewById(R.id.order_package_price);
    }

    private void refresh() {
        // Needs both order and content non-null; otherwise the text is left as it was.
        if (mOrderInfo != null && mOrderInfo.content != null) {
            String priceSym = mContext.getResources().getString(R.string.price_sym);
            // box_price is appended as text, so e.g. "2.5" appears exactly as received.
            mPackagePrice.setText("" + priceSym + mOrderInfo.content.box_price);
        }
    }

    public void setOrderInfo(OrderInfo orderInfo) {
        mOrderInfo = orderInfo;
        refresh();
    }

}
