/*
 * The summary row at the foot of the price breakdown. It shows the title, an optional subtitle,
 * the count, the total price and a pay status label. setItem stores the item and refreshes. A null
 * item leaves the previous contents in place.
 */
package com.baidu.lbs.widget.order;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.baidu.lbs.R;
import com.baidu.lbs.net.type.OrderTotalItem;
import com.baidu.lbs.util.Util;

public class OrderTotalSumView extends FrameLayout {

    private Context mContext;
    private TextView mName;
    private TextView mSubName;
    private TextView mPrice;
    private TextView mPayStatus;

    private TextView mCount;
    /**
     * Set only through setItem, and may be null.
     */
    private OrderTotalItem mItem;

    public OrderTotalSumView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public OrderTotalSumView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    private void init() {
        View view = View.inflate(mContext, R.layout.fragment_order_price_detail_item_sum, this);
        mName = (TextView) view.findViewById(R.id.order_price_detail_total_name);
        mSubName = (TextView) view.findViewById(R.id.order_price_detail_total_name_sub);
        mCount = (TextView) view.findViewById(R.id.order_price_detail_total_count);
        mPrice = (TextView) view.findViewById(R.id.order_price_detail_total_price);
        mPayStatus = (TextView) view.findViewById(R.id.order_price_detail_total_pay_status);
    }

    /**
     * Does nothing for a null item. Since the texts are set before any visibility changes, a
     * hidden subtitle or pay status still keeps the newest text.
     */
    private void refresh() {
        if (mItem != null) {
            mName.setText(mItem.title);
            mSubName.setText(mItem.subtitle);
            mCount.setText(mItem.num);
            mPrice.setText(mItem.total_price);
            // An empty or null subtitle hides its view. The text is still set first, so the view
            // is always up to date if it is shown again later.
            Util.hideView(mSubName, TextUtils.isEmpty(mItem.subtitle));
            // An empty pay_desc hides the status. A non-empty one sets the text and shows it again.
            if (!TextUtils.isEmpty(mItem.pay_desc)) {
                mPayStatus.setText(mItem.pay_desc);
                Util.showView(mPayStatus);
            } else {
                Util.hideView(mPayStatus);
            }
        }
    }

    public void setItem(OrderTotalItem orderTotalItem) {
        mItem = orderTotalItem;
        refresh();
    }

}
