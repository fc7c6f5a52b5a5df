/*
 * A TextView that labels an order type. It shows the type's name and picks a rounded background
 * from the type's color string.
 */
package com.baidu.lbs.widget.order;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.baidu.lbs.R;
import com.baidu.lbs.net.type.OrderType;

public class OrderTriangleView extends TextView {

    private OrderType mOrderType;

    public OrderTriangleView(Context context) {
        super(context);
    }

    public OrderTriangleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * A null type leaves the text and the background unchanged. Only the exact lowercase names
     * "green", "blue", "orange" and "red" are matched. Anything else, such as "Green" or a null
     * color, falls back to the orange background.
     */
    private void refresh() {
        if (mOrderType != null) {
            setText(mOrderType.name);
            if ("green".equals(mOrderType.color)) {
            	setBackgroundResource(R.drawable.order_corner_wrap_green);
            } else if ("blue".equals(mOrderType.color)) {
            	setBackgroundResource(R.drawable.order_corner_wrap_blue);
            } else if ("orange".equals(mOrderType.color)) {
            	setBackgroundResource(R.drawable.order_corner_wrap_orange);
            } else if ("red".equals(mOrderType.color)) {
            	setBackgroundResource(R.drawable.order_corner_wrap_red);
            } else {
            	setBackgroundResource(R.drawable.order_corner_wrap_orange);
            }
        }
    }

    /**
     * Each call replaces the type and redraws at once. Passing null keeps the current label.
     */
    public void setOrderType(OrderType orderType) {
        mOrderType = orderType;
        refresh();
    }

}
