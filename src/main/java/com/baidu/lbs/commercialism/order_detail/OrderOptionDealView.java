/*
 * Shows one action button for an order in the handled state; tapping it opens a
 * RemindReplyPopWindow for the current order's id. setOrderInfo only stores the order, and the tap
 * does nothing until an order with order_basic has been set.
 */
package com.baidu.lbs.commercialism.order_detail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.net.type.OrderInfo;
import com.baidu.lbs.pop.RemindReplyPopWindow;

/**
 * 已处理Layout
 *
 */
public class OrderOptionDealView extends FrameLayout {
    private Context mContext;

    TextView mDealTv;

    private OrderInfo mOrderInfo;

    /**
     * Kept so a new popup is created only after the previous one is dismissed.
     */
    private RemindReplyPopWindow mPopWindow;

    /**
     * Initialized before the constructor body runs, so init() can attach it.
     */
    private View.OnClickListener mOnClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            if (view == mDealTv) {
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
        if (mPopWindow != null) {
            mPopWindow.dismiss();
        }
    }

    private void init() {
        View view = View.inflate(mContext, R.layout.order_detail_option_deal_layout, this);
        mDealTv = (TextView) view.findViewById(R.id.deal);
        mDealTv.setOnClickListener(mOnClickListener);
    }

    final void showRemindReplyPopWindow() {
        if (mOrderInfo == null || mOrderInfo.order_basic == null) {
            return;
        }

        dismissRemindReplyPopWindow();
        // The popup is given the window's root view rather than the button, plus the order id.
        mPopWindow = new RemindReplyPopWindow(mContext, mDealTv.getRootView());
        mPopWindow.setOrderId(mOrderInfo.order_basic.order_id);
        mPopWindow.show();
    }

    /**
     * Nothing is redrawn here; the stored order is read only when the button is tapped.
     */
    public void setOrderInfo(OrderInfo orderInfo) {
        mOrderInfo = orderInfo;
    }
}
