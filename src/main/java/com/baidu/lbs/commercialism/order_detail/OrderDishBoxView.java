/*
 * Shows an order's meal box fee as a title and a price read from order_meal_fee. init inflates the
 * layout and caches both text views. setOrderInfo then hides the view when there is no fee, or
 * shows it and fills in the texts. Each method first hands control to a patch in
 * changeQuickRedirect when one is installed.
 */
package com.baidu.lbs.commercialism.order_detail;

import com.baidu.lbs.commercialism.R;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.lbs.net.type.OrderInfo;
import com.baidu.lbs.util.Util;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class OrderDishBoxView extends RelativeLayout{
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context mContext;

    private TextView mDishBox;
    private TextView mDishBoxPrice;

    public OrderDishBoxView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public OrderDishBoxView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    private void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1885, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1885, new Class[0], void.class);
            return;
        }
        // The inflated layout is attached to this view, so the children looked up below belong to
        // it.
        View v = inflate(mContext, R.layout.view_dish_box, OrderDishBoxView.this);
        mDishBox = (TextView) v.findViewById(R.id.order_detail_dish_box);
        mDishBoxPrice = (TextView) v.findViewById(R.id.order_detail_dish_box_price);
    }

    public void setOrderInfo(OrderInfo orderInfo) {
        if (PatchProxy.isSupport(new Object[]{orderInfo}, this, changeQuickRedirect, false, 1886,
                new Class[]{OrderInfo.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{orderInfo}, this, changeQuickRedirect, false, 1886,
                    new Class[]{OrderInfo.class}, void.class);
            return;
        }
        // orderInfo must be non-null. Only the presence of order_meal_fee decides visibility; its
        // title and price are shown as given, even if null or empty.
        if (orderInfo.order_meal_fee == null) {
            Util.hideView(OrderDishBoxView.this);
        } else {
            Util.showView(OrderDishBoxView.this);
            mDishBox.setText(orderInfo.order_meal_fee.title);
            mDishBoxPrice.setText(orderInfo.order_meal_fee.price);
        }
    }

}
