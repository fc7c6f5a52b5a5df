/*
 * Fills a subtotal row with title, count and price from an order's order_sub_total, and adds the
 * formula description line only when there is one. setOrderInfo is the single entry point, and the
 * whole row is hidden when the order has no subtotal data.
 */
package com.baidu.lbs.widget.order;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.net.type.OrderInfo;
import com.baidu.lbs.util.Util;

/**
 * 商品小计：标题、数量、金额及计算说明
 */
public class OrderProductSubtotalView extends RelativeLayout {

    private Context mContext;

    private TextView mSubtotalTitle;
    private TextView mSubtotalCount;
    private TextView mSubtotalPrice;
    private TextView mSubtotalSubtitle;


    public OrderProductSubtotalView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    public OrderProductSubtotalView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    private void init() {
        View root = View.inflate(mContext, R.layout.view_order_product_subtotal, this);

        mSubtotalTitle = (TextView) root.findViewById(R.id.subtotal_title);
        mSubtotalCount = (TextView) root.findViewById(R.id.subtotal_count);
        mSubtotalPrice = (TextView) root.findViewById(R.id.subtotal_price);
        mSubtotalSubtitle = (TextView) root.findViewById(R.id.subtotal_subtitle);
    }



    public void setOrderInfo(OrderInfo orderInfo) {
        // orderInfo itself must be non-null; only its subtotal field is checked.
        if (orderInfo.order_sub_total == null) {
            Util.hideView(this);
        } else {
            Util.showView(this);

            mSubtotalTitle.setText(orderInfo.order_sub_total.title);
            mSubtotalCount.setText(orderInfo.order_sub_total.number);
            mSubtotalPrice.setText(orderInfo.order_sub_total.price);

            // TextUtils.isEmpty treats both null and an empty string as empty, so either hides the
            // subtitle. When there is text, it is set before the line is shown, so the line never
            // appears with old content.
            if (TextUtils.isEmpty(orderInfo.order_sub_total.formula_desc)) {
                Util.hideView(mSubtotalSubtitle);
            } else {
                mSubtotalSubtitle.setText(orderInfo.order_sub_total.formula_desc);
                Util.showView(mSubtotalSubtitle);
            }
        }
    }
}
