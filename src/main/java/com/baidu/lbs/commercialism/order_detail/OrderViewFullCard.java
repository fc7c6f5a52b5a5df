/*
 * Renders the full detail card of one order. setOrderInfo stores the OrderInfo and refresh pushes
 * it into the child section views inflated from order_full_layout, then sets the cancel banner,
 * rider-delay and reservation banners, send-meal time, partial refund, shop name and paid/unpaid
 * stamp. Product, price and fee sections get getNewOrderInfo() while the user, rider,
 * crowdsourcing and option sections get the raw OrderInfo. A send-message button opens a
 * MsgPopWindow for the current order; at most one popup is held, and it is dismissed when the card
 * is detached. Both constructors run init before anything else, since every child reference is
 * filled there.
 */
package com.baidu.lbs.commercialism.order_detail;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.commercialism.login.LoginManager;
import com.baidu.lbs.net.type.OrderInfo;
import com.baidu.lbs.net.type.ShopInfo;
import com.baidu.lbs.pop.MsgPopWindow;
import com.baidu.lbs.util.Util;
import com.baidu.mobstat.StatService;

public class OrderViewFullCard extends RelativeLayout {

    /**
     * Context from the constructor; used for inflating, resources, stats events, the popup and
     * shop-status lookups.
     */
    Context mContext;

    private View mRiderDelayLine;
    private View mRiderDelayWrapperView;
    private TextView mRiderDelayView;
    private View mOrderExpiredWrapper;
    private TextView mOrderExpired;

    private TextView mOrderNumber;
    /**
     * Popup built by showMsgWindow; kept so it can be dismissed before a new one opens or on
     * detach.
     */
    private MsgPopWindow mMsgPopWindow;
    private TextView mStatusShop;
    private View mOrderInvalidWrapper;
    private TextView mOrderInvalid;
    private OrderCancelFeedFlowView mOrderCancelFeedFlowView;
    private OrderUserInfoView mUserInfoView;
    private OrderInfoView mInfoView;
    /**
     * Current order; null until setOrderInfo, and refresh does nothing while it or its order_basic
     * is null.
     */
    private OrderInfo mOrderInfo;
    private OrderTotalView mTotalView;
    private OrderDeliveryPaymentView mOrderDeliveryPaymentView;
    private OrderCommissionView mOrderCommissionView;
    private OrderDishBoxView mDishBoxView;
    private OrderFreeGiftsView mOrderFreeGiftsView;
    private OrderProductSubtotalView mProductSubtotalView;
    private OrderProductView mProductView;
    private ImageView mPayDisplay;
    private OrderOptionView mOptionView;
    private OrderCrowdSourcingView mOrderCrowdSourcingView;
    private OrderOtherDiscountView mOrderOtherDiscountView;
    private OrderRiderView mRiderView;
    private View mSendMealDividerView;
    private View mSendMealTimeWrapperView;
    private OrderRefundView mOrderRefundView;
    private TextView mSendMealTimeView;
    /**
     * Send-message button; mOnClickListener matches clicks against it by identity, and refresh
     * hides it for status "10" or "9".
     */
    View mSendMsg;

    private View.OnClickListener mOnClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            if (v == mSendMsg) {
                // The "send_msg" stats event is logged before the popup opens.
                StatService.onEvent(mContext, "send_msg", "times");
                showMsgWindow();
            }
        }
    };

    public OrderViewFullCard(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public OrderViewFullCard(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Dismissing here keeps the popup from staying on screen after the card leaves its window.
        dismissMsgWindow();
        super.onDetachedFromWindow();
    }

    private void dismissMsgWindow() {
        if (mMsgPopWindow != null) {
            mMsgPopWindow.dismiss();
        }
    }

    private void init() {
        // Inflating with this card as root attaches the layout to it, so the lookups below search
        // the card's own children.
        View v = View.inflate(mContext, R.layout.order_full_layout, this);
        mOrderNumber = (TextView) v.findViewById(R.id.order_number);
        mSendMsg = v.findViewById(R.id.send_msg);
        mSendMsg.setOnClickListener(mOnClickListener);
        mStatusShop = (TextView) v.findViewById(R.id.shop_name);
        mOrderInvalidWrapper = v.findViewById(R.id.order_invalid_wrapper);
        mOrderInvalid = (TextView) v.findViewById(R.id.order_canceled);
        mOrderCancelFeedFlowView = (OrderCancelFeedFlowView) v.findViewById(R.id.order_cancel_feedflow_wrapper);
        mUserInfoView = (OrderUserInfoView) v.findViewById(R.id.order_user_info);
        mInfoView = (OrderInfoView) v.findViewById(R.id.order_info);
        mRiderView = (OrderRiderView) v.findViewById(R.id.order_rider);
        mOrderCrowdSourcingView = (OrderCrowdSourcingView) v.findViewById(R.id.order_crowdsourcing);
        mProductView = (OrderProductView) v.findViewById(R.id.basic_product);
        mProductSubtotalView = (OrderProductSubtotalView) v.findViewById(R.id.product_subtotal);
        mDishBoxView = (OrderDishBoxView) v.findViewById(R.id.order_dish_box);
        mOrderOtherDiscountView = (OrderOtherDiscountView) v.findViewById(R.id.order_other_discount);
        mOrderCommissionView = (OrderCommissionView) v.findViewById(R.id.order_commission);
        mOrderDeliveryPaymentView = (OrderDeliveryPaymentView) v.findViewById(R.id.order_delivery_payment);
        mOrderFreeGiftsView = (OrderFreeGiftsView) v.findViewById(R.id.order_free_gifts);
        mTotalView = (OrderTotalView) v.findViewById(R.id.bottom_price);
        mPayDisplay = (ImageView) v.findViewById(R.id.pay_display);
        mOptionView = (OrderOptionView) v.findViewById(R.id.order_options);
        mSendMealDividerView = v.findViewById(R.id.order_sendmeal_divider);
        mSendMealTimeWrapperView = v.findViewById(R.id.order_sendmeal_wrapper);
        mSendMealTimeView = (TextView) v.findViewById(R.id.order_sendmeal_text);
        mRiderDelayWrapperView = v.findViewById(R.id.rider_delay_wrapper);
        mRiderDelayView = (TextView) v.findViewById(R.id.text_rider_delay);
        mRiderDelayLine = v.findViewById(R.id.delay_divider);
        mOrderExpiredWrapper = v.findViewById(R.id.order_expired_wrapper);
        mOrderExpired = (TextView) v.findViewById(R.id.text_order_expired);
        mOrderRefundView = (OrderRefundView) v.findViewById(R.id.order_refund);
    }

    private void refresh() {
        // Without order_basic there is nothing to show, so every view keeps its previous content.
        if (mOrderInfo == null || mOrderInfo.order_basic == null) {
            return;
        }
        if (TextUtils.isEmpty(mOrderInfo.order_basic.cancel_reason)) {
            Util.hideView(mOrderInvalidWrapper);
        } else {
            // Builds the cancel line as the order_invalid string, the reason, then "-" and the
            // explanation when present; reason R with explanation E gives the prefix followed by
            // "R-E", and with no explanation just the prefix followed by "R".
            StringBuffer buffer = new StringBuffer();
            buffer.append(mContext.getResources().getString(R.string.order_invalid));
            buffer.append(mOrderInfo.order_basic.cancel_reason);
            if (!TextUtils.isEmpty(mOrderInfo.order_basic.cancel_reason_explain)) {
                buffer.append("-");
                buffer.append(mOrderInfo.order_basic.cancel_reason_explain);
            }
            mOrderInvalid.setText(buffer.toString());
            Util.showView(mOrderInvalidWrapper);
        }
        mOrderCancelFeedFlowView.setOrderInfo(mOrderInfo);
        mUserInfoView.setOrderInfo(mOrderInfo);
        mInfoView.setOrderInfo(mOrderInfo);
        mRiderView.setOrderInfo(mOrderInfo);
        mOrderCrowdSourcingView.setOrderInfo(mOrderInfo);
        mProductView.setOrderInfo(mOrderInfo.getNewOrderInfo());
        mProductSubtotalView.setOrderInfo(mOrderInfo.getNewOrderInfo());
        mDishBoxView.setOrderInfo(mOrderInfo.getNewOrderInfo());
        mOrderOtherDiscountView.setOrderInfo(mOrderInfo.getNewOrderInfo());
        mOrderCommissionView.setOrderInfo(mOrderInfo.getNewOrderInfo());
        mOrderDeliveryPaymentView.setOrderInfo(mOrderInfo.getNewOrderInfo());
        mTotalView.setOrderInfo(mOrderInfo.getNewOrderInfo());
        mOrderFreeGiftsView.setOrderInfo(mOrderInfo.getNewOrderInfo());
        mOptionView.setOrderInfo(mOrderInfo, "manageorder");
        // The paid/unpaid stamp appears only when logistics_id is 0; pay_display above 0 picks the
        // paid image, zero or below the unpaid one.
        if (mOrderInfo.order_basic.logistics_id == 0) {
            if (mOrderInfo.order_basic.pay_display > 0) {
                mPayDisplay.setImageResource(R.drawable.comwmlib_order_paid);
            } else {
                mPayDisplay.setImageResource(R.drawable.comwmlib_order_unpaid);
            }
            Util.showView(mPayDisplay);
        } else {
            Util.hideView(mPayDisplay);
        }
        // Each helper repeats the null check, so it can also run on its own.
        refreshTop();
        refreshShopStatus();
        refreshWrapperView();
        refreshSendMealTimeView();
        refreshRefundView();
        // status is compared as a string; "10" or "9" makes the button INVISIBLE, which keeps its
        // space in the layout, and every other status shows it.
        if (mOrderInfo.order_basic.status.equals("10") || mOrderInfo.order_basic.status.equals("9")) {
            mSendMsg.setVisibility(View.INVISIBLE);
        } else {
            mSendMsg.setVisibility(View.VISIBLE);
        }
    }

    private void refreshRefundView() {
        // The refund section is shown only when part_refund_info exists, and its data is set after
        // it is made visible.
        if (mOrderInfo == null || mOrderInfo.part_refund_info == null) {
            Util.hideView(mOrderRefundView);
        } else {
            Util.showView(mOrderRefundView);
            mOrderRefundView.setData(mOrderInfo, true);
        }
    }

    private void refreshSendMealTimeView() {
        if (mOrderInfo == null || mOrderInfo.order_basic == null) {
            return;
        }
        String format = mContext.getResources().getString(R.string.comwmlib_order_text_sendmeal_time);
        try {
            // send_meal_time holds seconds and is multiplied by 1000 into milliseconds before
            // formatting as hours and minutes, so "3600" becomes 3600000; if parsing fails, the
            // exception is printed and the unformatted resource text is kept.
            format = String.format(format, Util.msTime2HMColon(Long.parseLong(mOrderInfo.order_basic.send_meal_time) * 1000));
        } catch (Exception e) {
            e.printStackTrace();
        }
        mSendMealTimeView.setText(format);
        // Visibility depends only on emptiness, so a non-numeric value still shows the row with
        // the raw format text.
        if (TextUtils.isEmpty(mOrderInfo.order_basic.send_meal_time)) {
            Util.hideView(mSendMealDividerView);
            Util.hideView(mSendMealTimeWrapperView);
        } else {
            Util.showView(mSendMealDividerView);
            Util.showView(mSendMealTimeWrapperView);
        }
    }

    private void refreshShopStatus() {
        if (mOrderInfo == null || mOrderInfo.order_basic == null) {
            return;
        }

        // The shop name shows only for a supplier shop; with no ShopInfo from LoginManager or a
        // non-supplier shop it is hidden.
        ShopInfo shop = LoginManager.getInstance().getShopInfo();

        if (shop == null || (!shop.is_supplier)) {
            Util.hideView(mStatusShop);
        } else {
            Util.showView(mStatusShop);
            mStatusShop.setText(mOrderInfo.order_basic.shop_name);
        }
    }

    private void refreshTop() {
        if (mOrderInfo == null || mOrderInfo.order_basic == null) {
            return;
        }
        // order_index is shown after a "#", so 12 gives "#12".
        mOrderNumber.setText("#" + mOrderInfo.order_basic.order_index);
        // Status "10" uses the menu-selected color; every other status uses red.
        if (mOrderInfo.order_basic.status.equals("10")) {
            mOrderNumber.setTextColor(getResources().getColor(R.color.comwmlib_menu_selected));
        } else {
            mOrderNumber.setTextColor(getResources().getColor(R.color.comwmlib_text_red));
        }
    }

    private void refreshWrapperView() {
        if (mOrderInfo == null || mOrderInfo.order_basic == null) {
            return;
        }
        mRiderDelayView.setText(mOrderInfo.order_basic.delivery_delay_time);
        mOrderExpired.setText(mOrderInfo.order_basic.reserve_order_remind_desc);
        // Each banner's visibility is driven by whether its own text is empty.
        Util.hideView(mRiderDelayWrapperView, TextUtils.isEmpty(mOrderInfo.order_basic.delivery_delay_time));
        Util.hideView(mOrderExpiredWrapper, TextUtils.isEmpty(mOrderInfo.order_basic.reserve_order_remind_desc));
        // The divider is hidden when both banners have text and shown when only the delay text
        // does; when the delay text is empty it keeps whatever visibility it had before.
        if (!TextUtils.isEmpty(mOrderInfo.order_basic.delivery_delay_time)
                && !TextUtils.isEmpty(mOrderInfo.order_basic.reserve_order_remind_desc)) {
            Util.hideView(mRiderDelayLine);
        } else if (!TextUtils.isEmpty(mOrderInfo.order_basic.delivery_delay_time)) {
            Util.showView(mRiderDelayLine);
        }
    }

    final void showMsgWindow() {
        // Any open popup is closed first so only one is held; a new one is built on each tap, tied
        // to getRootView() and the current order.
        dismissMsgWindow();
        mMsgPopWindow = new MsgPopWindow(mContext, getRootView());
        mMsgPopWindow.setOrderInfo(mOrderInfo);
        mMsgPopWindow.show();
    }

    public void setOrderInfo(OrderInfo info) {
        // Passing null leaves the display unchanged, since refresh returns early.
        mOrderInfo = info;
        refresh();
    }
}
