/*
 * Displays an order's goods: a currency symbol, the product list handed to ProductView, and a
 * bag-count hint that appears only when there is more than one bag. setOrderInfo stores the order,
 * and refresh redraws from its order_goods. hideTopDivider can be called on its own to blank the
 * top divider.
 */
package com.baidu.lbs.widget.order;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.net.type.OrderInfo;
import com.baidu.lbs.util.Util;
import com.baidu.lbs.widget.product.ProductView;

/**
 * 订单商品控件，含商品列表及多包提示 目标order_info
 */
public class OrderProductView extends FrameLayout {

    private Context mContext;

    private View mTopDivider;//顶部虚线，默认显示

    private OrderInfo mOrderInfo;

    private TextView mSymPrice;

    // 商品列表
    private ProductView mProductView;

    // 多包提示
    private TextView mHintBagNum;

    private View mHintBagNumDivider;

    public OrderProductView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    public OrderProductView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    private void init() {
        View root = View.inflate(mContext, R.layout.view_order_product, this);

        mTopDivider = (View) root.findViewById(R.id.divider_top);
        mSymPrice = (TextView) root.findViewById(R.id.order_sym_price);
        mProductView = (ProductView) root.findViewById(R.id.product_view);
        mHintBagNum = (TextView) root.findViewById(R.id.hint_bag_num);
        mHintBagNumDivider = (View) root.findViewById(R.id.hint_bag_num_divider);
    }

    private void refresh() {
        // With no order or no goods data, refresh returns and the view keeps its previous content.
        if (mOrderInfo == null || mOrderInfo.order_goods == null) {
            return;
        }
        // 金额符号
        mSymPrice.setText(mContext.getResources().getString(R.string.order_sym_price));
        // setTextSize with a bare number uses scaled pixels, so this sets 14sp.
        mSymPrice.setTextSize(14);
        // 商品列表显示
        mProductView.setProduct(mOrderInfo.order_goods.goods_list, mOrderInfo.order_goods.cart_num);
        // The hint pair shows for two bags or more. With cart_num 3, the order_pakc_num format
        // receives 3, while 1 or 0 hides both the hint and its divider.
        if (mOrderInfo.order_goods.cart_num > 1) {
            Util.showView(mHintBagNum);
            Util.showView(mHintBagNumDivider);
            String format = mContext.getResources().getString(R.string.order_pakc_num);
            String text = String.format(format, mOrderInfo.order_goods.cart_num);
            mHintBagNum.setText(text);
        } else {
            Util.hideView(mHintBagNum);
            Util.hideView(mHintBagNumDivider);
        }
    }

    /**
     * 隐藏顶部虚线
     */
    public void hideTopDivider() {
        // INVISIBLE keeps the divider's space in the layout, unlike GONE.
        mTopDivider.setVisibility(View.INVISIBLE);
    }

    public void setOrderInfo(OrderInfo orderInfo) {
        this.mOrderInfo = orderInfo;
        refresh();
    }
}
