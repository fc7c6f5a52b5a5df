/*
 * Holds one deal button that opens a remind-reply pop window for the current order. setOrderInfo
 * only stores the order, so a tap before it is set, or on an order without order_basic, does
 * nothing. Each tap closes the previous window and builds a new one.
 */
package com.baidu.lbs.widget.order;


import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.baidu.lbs.R;
import com.baidu.lbs.net.type.OrderInfo;
import com.baidu.lbs.pop.RemindReplyPopWindow;

public class OrderOptionDealView extends FrameLayout {
    TextView mDealTv;
    private Context mContext;
    private OrderInfo mOrderInfo;
    private RemindReplyPopWindow mPopWindow;
    /**
     * Built in a field initializer, which runs before the constructor body, so init() can attach
     * it.
     */
    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v == mDealTv) {
                showRemindReplyPopWindow();
            }
        }
    };

    public OrderOptionDealView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public OrderOptionDealView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    private void dismissRemindReplyPopWindow() {
        if (mPopWindow != null)
            mPopWindow.dismiss();
    }

    private void init() {
        View v = View.inflate(mContext, R.layout.widget_order_option_deal, this);
        mDealTv = (TextView) v.findViewById(R.id.deal);
        mDealTv.setOnClickListener(mOnClickListener);
    }

    final void showRemindReplyPopWindow() {
        if (mOrderInfo != null && mOrderInfo.order_basic != null) {
            dismissRemindReplyPopWindow();
            // Anchored on the button's root view; the order id is set before show.
            mPopWindow = new RemindReplyPopWindow(mContext, mDealTv.getRootView());
            mPopWindow.setOrderId(mOrderInfo.order_basic.order_id);
            mPopWindow.show();
        }
    }

    public void setOrderInfo(OrderInfo orderInfo) {
        mOrderInfo = orderInfo;
    }
}
