/*
 * Displays only the price breakdown of an order. Construction inflates
 * order_detail_view_order_wrapper into this vertical LinearLayout and caches its eight sections,
 * and setOrderInfo stores the order and has refresh hand that same object to each section. Unlike
 * OrderViewDetail, it does not choose between the new and origin variants, so the caller must pass
 * the one to display. Each method first offers itself to PatchProxy through changeQuickRedirect
 * and skips its own body if dispatched.
 */
package com.baidu.lbs.commercialism.order_detail;

import com.baidu.lbs.commercialism.R;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.baidu.lbs.net.type.OrderInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class OrderViewOrderWrapper extends LinearLayout {

    public static ChangeQuickRedirect changeQuickRedirect;
    private OrderProductView mOrderProductView;
    private OrderProductSubtotalView mProductTotalView;
    private OrderDishBoxView mBoxView;
    private OrderOtherDiscountView mDiscountView;
    private OrderCommissionView mCommissionView;
    private OrderDeliveryPaymentView mDeliveryView;
    private OrderFreeGiftsView mGiftView;
    private OrderTotalView mTotalView;
    private OrderInfo mOrderInfo;
    /**
     * Kept so that init can inflate the layout after the superclass constructor has run.
     */
    private Context mContext;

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
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2081, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2081, new Class[0], Void.TYPE);
            return;
        }
        // The attached sections stack top to bottom.
        setOrientation(LinearLayout.VERTICAL);
        View rootView = View.inflate(mContext, R.layout.order_detail_view_order_wrapper, this);
        mOrderProductView = (OrderProductView) rootView.findViewById(R.id.product_info);
        // The product list's top divider is hidden once during init, and every order later bound
        // here reuses that state.
        mOrderProductView.hideTopDivider();
        mProductTotalView = (OrderProductSubtotalView) rootView.findViewById(R.id.order_product_subtotal);
        mBoxView = (OrderDishBoxView) rootView.findViewById(R.id.dish_box_view);
        mDiscountView = (OrderOtherDiscountView) rootView.findViewById(R.id.order_other_discount);
        mCommissionView = (OrderCommissionView) rootView.findViewById(R.id.order_commission_view);
        mDeliveryView = (OrderDeliveryPaymentView) rootView.findViewById(R.id.order_delivery_payment_view);
        mGiftView = (OrderFreeGiftsView) rootView.findViewById(R.id.order_free_item_view);
        mTotalView = (OrderTotalView) rootView.findViewById(R.id.order_total);
    }

    /**
     * A null order leaves all sections unchanged. Otherwise each of the eight sections receives
     * the identical OrderInfo, with no request_side check as in OrderViewDetail.
     */
    private void refresh() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2082, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2082, new Class[0], Void.TYPE);
        } else if (mOrderInfo != null) {
            mOrderProductView.setOrderInfo(this.mOrderInfo);
            mProductTotalView.setOrderInfo(this.mOrderInfo);
            mBoxView.setOrderInfo(this.mOrderInfo);
            mDiscountView.setOrderInfo(this.mOrderInfo);
            mCommissionView.setOrderInfo(this.mOrderInfo);
            mDeliveryView.setOrderInfo(this.mOrderInfo);
            mGiftView.setOrderInfo(this.mOrderInfo);
            mTotalView.setOrderInfo(this.mOrderInfo);
        }
    }

    /**
     * The stored order is replaced before refresh runs, because refresh reads the field rather
     * than the argument.
     */
    public void setOrderInfo(OrderInfo orderInfo) {
        if (PatchProxy.isSupport(new Object[]{orderInfo}, this, changeQuickRedirect, false, 2080, new Class[]{OrderInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{orderInfo}, this, changeQuickRedirect, false, 2080, new Class[]{OrderInfo.class}, Void.TYPE);
            return;
        }
        mOrderInfo = orderInfo;
        refresh();
    }
}
