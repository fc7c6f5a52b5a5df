/*
 * Shows an order's goods list with a price symbol label and, for orders packed in more than one
 * bag, a hint line with its divider. init inflates the layout and finds the views. setOrderInfo
 * stores the order, and refresh fills the views from order_goods. hideTopDivider lets a parent
 * stop drawing the top divider while keeping its space.
 */
package com.baidu.lbs.commercialism.order_detail;

import com.baidu.lbs.commercialism.R;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.baidu.lbs.net.type.OrderInfo;
import com.baidu.lbs.util.Util;
import com.baidu.lbs.widget.product.ProductView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class OrderProductView extends FrameLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    private ProductView mProductView;
    private Context mContext;
    private TextView mHintBagNum;
    private View mHintBagNumDivider;
    private View mTopDivider;

    private TextView mSymPrice;

    /**
     * Last order passed in; refresh reads only its order_goods section.
     */
    private OrderInfo mOrderInfo;

    public OrderProductView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public OrderProductView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    private void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2012, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2012, new Class[0], Void.TYPE);
            return;
        }
        View view = inflate(mContext, R.layout.order_product_item, this);
        // 顶部divider
        mTopDivider = view.findViewById(R.id.divider);

        // ￥符号
        mSymPrice = (TextView)view.findViewById(R.id.tv_odpv_sym_price);

        // 产品
        mProductView = (ProductView) view.findViewById(R.id.op_product_view);

        // 多本餐盒提示
        mHintBagNum = (TextView)view.findViewById(R.id.tv_hint_box);

        // 多本餐盒提示divider
        mHintBagNumDivider = view.findViewById(R.id.order_product_box_divider);
    }

    private void refresh() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2013, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2013, new Class[0], Void.TYPE);
            return;
        }
        // Without an order or its goods section, refresh changes nothing and the earlier contents
        // stay.
        if (mOrderInfo != null && mOrderInfo.order_goods != null) {
            // Label text comes from a string resource, and its size is reset on each refresh to
            // 14; setTextSize with one argument uses scaled pixels.
            mSymPrice.setText(mContext.getResources().getString(R.string.order_detail_real_just));
            mSymPrice.setTextSize(14);
            // Hands the goods list and cart_num to the product view, which draws the item rows.
            mProductView.setProduct(mOrderInfo.order_goods.goods_list, mOrderInfo.order_goods.cart_num);
            // The hint shows only when cart_num is above 1. For example, cart_num 3 formats the
            // hint string with 3, while 0 or 1 hides both the hint and its divider.
            if (mOrderInfo.order_goods.cart_num > 1) {
                Util.showView(mHintBagNum);
                Util.showView(mHintBagNumDivider);
                String text = String.format(mContext.getResources().getString(R.string.order_detail_hint_box_num), mOrderInfo.order_goods.cart_num);
                mHintBagNum.setText(text);
            } else {
                Util.hideView(mHintBagNum);
                Util.hideView(mHintBagNumDivider);
            }
        }
    }

    public void hideTopDivider() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2011, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2011, new Class[0], Void.TYPE);
            return;
        }
        // INVISIBLE rather than GONE, so the divider keeps its height in the layout and only stops
        // drawing.
        mTopDivider.setVisibility(View.INVISIBLE);
    }

    public void setOrderInfo(OrderInfo orderInfo) {

        if (PatchProxy.isSupport(new Object[]{orderInfo}, this, changeQuickRedirect, false, 2010, new Class[]{OrderInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{orderInfo}, this, changeQuickRedirect, false, 2010, new Class[]{OrderInfo.class}, Void.TYPE);
            return;
        }
        mOrderInfo = orderInfo;
        // refresh reads the stored field, so it runs after the assignment; passing null keeps the
        // old content.
        refresh();
    }
}
