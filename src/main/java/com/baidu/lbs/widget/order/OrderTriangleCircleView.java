/*
 * Draws a TriangleCircleView labelled with an OrderType's name, with a background drawable picked
 * by the type's color string. Each setOrderType call stores the type and redraws at once.
 */
package com.baidu.lbs.widget.order;

import android.content.Context;
import android.util.AttributeSet;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.net.type.OrderType;
import com.baidu.lbs.widget.TriangleCircleView;

public class OrderTriangleCircleView extends TriangleCircleView {
    private OrderType mOrderType;

    public OrderTriangleCircleView(Context context) {
        super(context);
    }

    public OrderTriangleCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * A null order type leaves the current text and background unchanged. The color match is exact
     * and case-sensitive, so "Green" or a null color takes the final else branch.
     */
    private void refresh() {
        if(mOrderType != null){

            this.setText(mOrderType.name);

            if ("green".equals(mOrderType.color)) {
                this.setBackgroundResource((R.drawable.color_triangle_corner_green));

            } else if ("blue".equals(mOrderType.color)) {
                this.setBackgroundResource((R.drawable.color_triangle_corner_blue));

            } else if ("orange".equals(mOrderType.color)) {
                this.setBackgroundResource((R.drawable.color_triangle_corner_orange));

            } else if ("red".equals(mOrderType.color)) {
                this.setBackgroundResource((R.drawable.color_triangle_corner_red));

            } else if ("grey".equals(mOrderType.color)) {
                this.setBackgroundResource((R.drawable.color_triangle_corner_grey));

            } else {
                // unknown colors fall back to blue
                this.setBackgroundResource((R.drawable.color_triangle_corner_blue));
            }
        }

    }
    /**
     * Holds a reference to the given type instead of copying it, so later changes to that object
     * show only after the next setOrderType call.
     */
    public void setOrderType(OrderType orderType){
        this.mOrderType =orderType;
        refresh();
    }
}
