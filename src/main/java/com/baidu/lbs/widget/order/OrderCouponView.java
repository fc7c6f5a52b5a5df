/*
 * Shows an order's coupon line: setOrderInfo stores the order and refresh fills the inflated
 * layout's two text views from content.coupon_info, passing this view to StringUtils.hide when any
 * link in that chain is null.
 */
package com.baidu.lbs.widget.order;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.net.type.OrderInfo;
import com.baidu.lbs.util.StringUtils;

public class OrderCouponView extends FrameLayout {

    private Context mContext;
    private OrderInfo mOrderInfo;

    private TextView mCouponSym;
    private TextView mCouponPrice;

    public OrderCouponView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public OrderCouponView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    private void init() {
        View view = View.inflate(mContext, R.layout.order_coupon, this);
        mCouponSym = (TextView) view.findViewById(R.id.order_coupon_sym);
        mCouponPrice = (TextView) view.findViewById(R.id.order_coupon_price);

    }

    /**
     * Shown only when order, content and coupon_info are all non-null; in the hidden case the two
     * texts keep whatever they last held.
     */
    private void refresh() {
        if (mOrderInfo != null && mOrderInfo.content != null
                && mOrderInfo.content.coupon_info != null) {
            StringUtils.show(this);
            String minus = mContext.getResources().getString(R.string.minus);
            String priceSym = mContext.getResources().getString(R.string.price_sym);
            // The minus string, price symbol and amount are joined with no spaces, e.g. amount "5"
            // yields minus, symbol, then "5" as one string.
            mCouponPrice.setText(minus + priceSym + mOrderInfo.content.coupon_info.amount);
            mCouponSym.setText(mOrderInfo.content.coupon_info.source_name);
        } else {
            StringUtils.hide(this);
        }
    }

    public void setOrderInfo(OrderInfo orderInfo) {
        mOrderInfo = orderInfo;
        refresh();
    }


}
