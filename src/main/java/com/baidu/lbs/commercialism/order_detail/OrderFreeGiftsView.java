/*
 * Lists an order's returned gifts as a vertical stack of text rows. init inflates a layout, sets
 * padding and a vertical orientation. setOrderInfo then either hides the view or rebuilds its
 * rows, one TextView per string in return_gifts.list. Each method first runs a patch from
 * changeQuickRedirect instead of its own body when one is installed.
 */
package com.baidu.lbs.commercialism.order_detail;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.net.type.OrderInfo;
import com.baidu.lbs.util.Util;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class OrderFreeGiftsView extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    Context mContext;

    public OrderFreeGiftsView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public OrderFreeGiftsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    private void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1887, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1887, new Class[0], void.class);
            return;
        }
        inflate(mContext, R.layout.view_activity, this);
        // Padding is given in dp and converted to pixels with Util.dip2px: 10 dp left and right, 5
        // dp top and bottom.
        setPadding(Util.dip2px(mContext, 10.0F), Util.dip2px(mContext, 5.0F), Util.dip2px(mContext, 10.0F), Util.dip2px(mContext, 5.0F));
        setOrientation(LinearLayout.VERTICAL);
    }

    public void setOrderInfo(OrderInfo orderInfo) {
        if (PatchProxy.isSupport(new Object[]{orderInfo}, this, changeQuickRedirect, false, 1888,
                new Class[]{OrderInfo.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{orderInfo}, this, changeQuickRedirect, false, 1888,
                    new Class[]{OrderInfo.class}, void.class);
            return;
        }
        // orderInfo must be non-null. A missing return_gifts hides the view; a present one shows
        // it, even when its list is empty and no rows result.
        if (orderInfo.return_gifts == null){
            Util.hideView(OrderFreeGiftsView.this);
        } else {
            Util.showView(OrderFreeGiftsView.this);
            List<String> list = orderInfo.return_gifts.list;
            // Removes every child, including the ones inflated in init, so calling this again
            // replaces the rows instead of adding to them.
            removeAllViews();
            // return_gifts.list is iterated without a null check, so it must be non-null whenever
            // return_gifts is present.
            for (String str : list){
                TextView textView = new TextView(mContext);
                LayoutParams layoutParam = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                // Each row gets a 5 dp top margin and 14 dp text. For example, two gift strings
                // produce two full-width rows spaced 5 dp apart.
                layoutParam.setMargins(0, Util.dip2px(mContext, 5.0F), 0, 0);
                textView.setLayoutParams(layoutParam);
                textView.setText(str);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                textView.setTextColor(mContext.getResources().getColor(R.color.com_text_color_n));
                addView(textView);
            }
        }
    }
}
