/*
 * The order total header: it fills the title, the trailing title, the count and the shop price
 * from orderInfo.order_total. The whole view is hidden when order_total is null. A subtitle shows
 * total_desc, and its color depends on logistics_id.
 */
package com.baidu.lbs.widget.order;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.baidu.lbs.R;
import com.baidu.lbs.net.type.OrderInfo;
import com.baidu.lbs.util.Util;

public class OrderTotalView extends FrameLayout {

    private Context mContext;
    private TextView mTotalTitle;
    private TextView mTotalAfter;
    private TextView mTotalCount;
    private TextView mTotalPrice;
    private TextView mTotalSubtitle;

    public OrderTotalView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public OrderTotalView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    private void init() {
        View view = View.inflate(mContext, R.layout.fragment_order_total_wrapper, this);
        mTotalTitle = (TextView) view.findViewById(R.id.order_total_title);
        mTotalAfter = (TextView) view.findViewById(R.id.order_total_title_after);
        mTotalCount = (TextView) view.findViewById(R.id.order_item_count);
        mTotalPrice = (TextView) view.findViewById(R.id.order_price);
        mTotalSubtitle = (TextView) view.findViewById(R.id.order_total_subtitle);
    }

    /**
     * orderInfo is used without a null check, so callers must pass a non-null order.
     */
    public void setOrderInfo(OrderInfo orderInfo) {
        if (orderInfo.order_total == null) {
            Util.hideView(this);
        } else {
            Util.showView(this);
            mTotalTitle.setText(orderInfo.order_total.title);
            mTotalAfter.setText(orderInfo.order_total.title_after);
            mTotalCount.setText(orderInfo.order_total.number);
            mTotalPrice.setText(orderInfo.order_total.shop_price);
            // An empty total_desc hides the subtitle, and its text and color stay as they were
            // before.
            if (TextUtils.isEmpty(orderInfo.order_total.total_desc)) {
                Util.hideView(mTotalSubtitle);
            } else {
                Util.showView(mTotalSubtitle);
                mTotalSubtitle.setText(orderInfo.order_total.total_desc);
                // A logistics_id of 0 uses the date color, and any other value, negative ones
                // included, uses red.
                if (orderInfo.order_total.logistics_id == 0) {
                    mTotalSubtitle.setTextColor(mContext.getResources().getColor(
                            R.color.order_date_color));
                } else {
                    mTotalSubtitle.setTextColor(mContext.getResources().getColor(
                            R.color.order_red));
                }
            }
        }
    }
}
