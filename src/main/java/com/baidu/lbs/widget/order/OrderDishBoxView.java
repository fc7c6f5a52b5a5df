/*
 * Shows order_meal_fee's title and price in two labels that init inflates once, and hides the
 * whole view when order_meal_fee is null.
 */
package com.baidu.lbs.widget.order;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.net.type.OrderInfo;
import com.baidu.lbs.util.Util;

public class OrderDishBoxView extends RelativeLayout {

    private Context mContext;

    private TextView mDishBox;

    private TextView mDishBoxPrice;

    public OrderDishBoxView(Context context) {
        super(context);
        this.mContext = context;
        init();
    }

    public OrderDishBoxView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init();
    }

    private void init() {
        View view = View.inflate(mContext, R.layout.view_dish_box, this);
        mDishBox = (TextView) view.findViewById(R.id.tv_dish_box);
        mDishBoxPrice = (TextView) view.findViewById(R.id.tv_dish_box_price);
    }

    public void setOrderInfo(OrderInfo orderInfo) {
        // orderInfo itself must be non-null; when the view is hidden, the labels keep the text
        // from the previous order.
        if (orderInfo.order_meal_fee == null) {
            Util.hideView(this);
        } else {
            Util.showView(this);

            mDishBox.setText(orderInfo.order_meal_fee.title);
            mDishBoxPrice.setText(orderInfo.order_meal_fee.price);
        }
    }
}
