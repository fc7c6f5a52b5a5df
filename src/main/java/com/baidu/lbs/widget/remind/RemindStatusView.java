/*
 * Shows an order's index, expected delivery time and remind wait time from OrderInfo. setOrderInfo
 * stores the order, and refresh writes the three TextViews that init looks up once from the
 * inflated layout. With a null order or null order_basic, the views keep their previous text.
 */
package com.baidu.lbs.widget.remind;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.net.type.OrderInfo;

/**
 * 催单的订单状态信息
 */
public class RemindStatusView extends FrameLayout {
    private TextView mStatusTv;
    private TextView mExpectDeliveryTime;
    private TextView mWaitTime;
    private OrderInfo mOrderInfo;
    private Context mContext;

    public RemindStatusView(Context context) {
        super(context);
        this.mContext = context;
        init();
    }

    public RemindStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init();
    }

    private void init() {
        View remindView = View.inflate(mContext, R.layout.view_remind_status, this);
        mStatusTv = (TextView) remindView.findViewById(R.id.orderid_and_withoutstatus);
        mExpectDeliveryTime = (TextView) remindView.findViewById(R.id.expect_delivery_time);
        mWaitTime = (TextView) remindView.findViewById(R.id.wait_time);
    }

    /**
     * 刷新
     */
    private void refresh() {
        if (mOrderInfo != null && mOrderInfo.order_basic != null) {
            // 刷新状态信息
            mStatusTv.setText("#" + mOrderInfo.order_basic.order_index);
            // Status "10" takes the title_top_n color. Every other status, including null, takes
            // com_text_color_s.
            if ("10".equals(mOrderInfo.order_basic.status)) {
                mStatusTv.setTextColor(getResources().getColor(R.color.title_top_n));
            } else {
                mStatusTv.setTextColor(getResources().getColor(R.color.com_text_color_s));
            }

            // 刷新预计到达信息
            mExpectDeliveryTime.setText(mOrderInfo.order_basic.send_time);

            // 刷新等待时间
            StringBuffer sb = new StringBuffer();
            sb.append(mContext.getResources().getString(R.string.remind_wait_time_prefix));
            sb.append("<font color=\"#f24f39\">");
            // Stays 0 when remind_wait_time is null or not a whole number, because the parse
            // exception is caught and only printed.
            long min = 0;
            try {
                min = Long.parseLong(mOrderInfo.order_basic.remind_wait_time);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Divides by 60 and truncates, so "150" shows 2 and "59" shows 0, placed between the
            // prefix and suffix strings inside a colored font tag.
            sb.append((int) (min / 60));
            sb.append("</font>");
            sb.append(mContext.getResources().getString(R.string.remind_wait_time_suffix));

            // Html.fromHtml turns the font tag into styled text, so only the number is colored.
            mWaitTime.setText(Html.fromHtml(sb.toString()));
        }
    }

    /**
     * 设置订单详情
     *
     * @param orderInfo
     */
    public void setOrderInfo(OrderInfo orderInfo) {
        mOrderInfo = orderInfo;
        refresh();
    }
}
