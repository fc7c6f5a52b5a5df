/*
 * Shows only the price breakdown of one order in a vertical stack: products, subtotal, box fee,
 * other discounts, commission, delivery fee, free gifts and total. Each constructor sets the
 * orientation, inflates the layout and caches every section view. setOrderInfo stores the order
 * and passes the same object to each section in turn, unlike the full card, which gives its price
 * sections getNewOrderInfo. A null order leaves every section as it was.
 */
package com.baidu.lbs.widget.order;

import com.baidu.lbs.commercialism.R;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.baidu.lbs.net.type.OrderInfo;

public class OrderViewOrderWrapper extends LinearLayout {

    private OrderInfo mOrderInfo;
    private Context mContext;
    private OrderProductView mOrderProductView;
    private OrderProductSubtotalView mProductTotalView;
    private OrderDishBoxView mBoxView;
    private OrderOtherDiscountView mDiscountView;
    private OrderCommissionView mCommissionView;
    private OrderDeliveryPaymentView mDeliveryView;
    private OrderFreeGiftsView mGiftView;
    private OrderTotalView mTotalView;

    public OrderViewOrderWrapper(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public OrderViewOrderWrapper(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    private void init() {
        // The orientation is set before inflating so that the inflated sections stack top to
        // bottom inside this LinearLayout.
        setOrientation(VERTICAL);
        View parent = View.inflate(mContext, R.layout.order_view_order_wrapper, this);
        mOrderProductView = (OrderProductView) parent.findViewById(R.id.order_product_view);
        // The product list's top divider is hidden once at creation, and refresh never restores
        // it.
        mOrderProductView.hideTopDivider();
        mProductTotalView = (OrderProductSubtotalView) parent.findViewById(R.id.order_product_total_view);
        mBoxView = (OrderDishBoxView) parent.findViewById(R.id.order_dish_box_view);
        mDiscountView = (OrderOtherDiscountView) parent.findViewById(R.id.order_other_discount_view);
        mCommissionView = (OrderCommissionView) parent.findViewById(R.id.order_commission_discount_view);
        mDeliveryView = (OrderDeliveryPaymentView) parent.findViewById(R.id.order_delivery_payment_view);
        mGiftView = (OrderFreeGiftsView) parent.findViewById(R.id.order_free_gifts_view);
        mTotalView = (OrderTotalView) parent.findViewById(R.id.order_total_view);
    }

    private void refresh() {
        if (mOrderInfo == null) {
            return;
        }
        mOrderProductView.setOrderInfo(mOrderInfo);
        mProductTotalView.setOrderInfo(mOrderInfo);
        mBoxView.setOrderInfo(mOrderInfo);
        mDiscountView.setOrderInfo(mOrderInfo);
        mCommissionView.setOrderInfo(mOrderInfo);
        mDeliveryView.setOrderInfo(mOrderInfo);
        mGiftView.setOrderInfo(mOrderInfo);
        mTotalView.setOrderInfo(mOrderInfo);
    }

    public void setOrderInfo(OrderInfo info) {
        mOrderInfo = info;
        refresh();
    }
}
