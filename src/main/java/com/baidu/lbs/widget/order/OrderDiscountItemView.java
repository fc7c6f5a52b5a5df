/*
 * Renders one discount row: setOrderDiscountInfo stores an OrderDiscountInfo and refresh puts its
 * desc in one text view and a negative price in the other. OrderDiscountView creates these rows
 * and feeds them by index.
 */
package com.baidu.lbs.widget.order;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.net.type.OrderDiscountInfo;

public class OrderDiscountItemView extends FrameLayout {

    private Context mContext;
    private OrderDiscountInfo mOrderDiscountInfo;

    private TextView mDesc;
    private TextView mPrice;

    public OrderDiscountItemView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public OrderDiscountItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    private void init() {
        View view = View.inflate(mContext, R.layout.order_discount_item, this);
        mDesc = (TextView) view.findViewById(R.id.order_discount_item_desc);
        mPrice = (TextView) view.findViewById(R.id.order_discount_item_price);
    }

    private void refresh() {
        // A null info leaves both texts unchanged; OrderDiscountView passes null only to rows it
        // also hides.
        if (mOrderDiscountInfo != null) {
            mDesc.setText(mOrderDiscountInfo.desc);
            // Rows whose type equals "zeng" show the description with an empty price; calling
            // equals on the constant copes with a null type, which falls to the priced branch.
            if ("zeng".equals(mOrderDiscountInfo.type)) {
                mPrice.setText("");
            } else {
                String minus = mContext.getResources().getString(R.string.minus);
                String priceSym = mContext.getResources().getString(R.string.price_sym);
                mPrice.setText(minus + priceSym + mOrderDiscountInfo.discount);
            }
        }
    }

    public void setOrderDiscountInfo(OrderDiscountInfo orderDiscountInfo) {
        mOrderDiscountInfo = orderDiscountInfo;
        refresh();
    }

}
