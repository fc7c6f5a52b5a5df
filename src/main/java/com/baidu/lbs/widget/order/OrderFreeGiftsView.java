/*
 * Lists each string in return_gifts.list as its own 14dp text line in a vertical layout with
 * padding, and hides the view when return_gifts is null. Each non-null call replaces all children,
 * so lines never accumulate across orders.
 */
package com.baidu.lbs.widget.order;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.net.type.OrderInfo;
import com.baidu.lbs.util.Util;

import java.util.List;

public class OrderFreeGiftsView extends LinearLayout {

    Context mContext;

    public OrderFreeGiftsView(Context context) {
        super(context);
        this.mContext = context;
        init();
    }

    public OrderFreeGiftsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init();
    }

    private void init() {
        // These inflated children stay only until the first non-null setOrderInfo call, because
        // its removeAllViews discards them.
        View.inflate(mContext, R.layout.view_activity, this);
        // Padding is 10dp horizontally and 5dp vertically, converted to pixels by dip2px.
        setPadding(Util.dip2px(mContext, 10), Util.dip2px(mContext, 5), Util.dip2px(mContext, 10), Util.dip2px(mContext, 5));
        setOrientation(LinearLayout.VERTICAL);
    }

    public void setOrderInfo(OrderInfo orderInfo) {
        if (orderInfo.return_gifts == null) {
            Util.hideView(this);

        } else {
            Util.showView(this);

            // The list must be non-null for the loop; an empty list leaves the view shown with no
            // children.
            List<String> list = orderInfo.return_gifts.list;
            removeAllViews();
            for (String str : list) {
                TextView textView = new TextView(mContext);
                LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                // Each line gets a 5dp top margin, which spaces it from the line above and from
                // the top padding.
                lp.setMargins(0, Util.dip2px(mContext, 5), 0, 0);
                textView.setLayoutParams(lp);
                textView.setText(str);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                textView.setTextColor(mContext.getResources().getColor(R.color.c2));
                addView(textView);
            }
        }
    }
}
