/*
 * Renders the full detail card for one order. setOrderInfo stores the order and calls refresh,
 * which fills the cancellation banner and hands the order to each child section view. Price
 * sections get the getNewOrderInfo result instead of the raw order. refresh then picks the pay
 * label, runs the helper refreshers for the header, shop name, delay and reserve notices,
 * send-meal time and partial refund, and sets the send-message button's visibility. init runs once
 * from each constructor and caches every child view, so refresh and the helpers rely on those
 * references being non-null. The send-message button opens a MsgPopWindow for the current order,
 * closing any popup this card opened before.
 */
package com.baidu.lbs.widget.order;

import com.baidu.lbs.commercialism.R;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.lbs.commercialism.login.LoginManager;
import com.baidu.lbs.net.type.OrderInfo;
import com.baidu.lbs.net.type.ShopInfo;
import com.baidu.lbs.pop.MsgPopWindow;
import com.baidu.lbs.util.Util;
import com.baidu.mobstat.StatService;

public class OrderViewFullCard extends RelativeLayout {
    private TextView mOrderNumber;
    private TextView mStatusShop;
    private OrderInfo mOrderInfo;

    private View mOrderInvalidWrapper;
    private TextView mOrderInvalid;
    private OrderCancelFeedFlowView mOrderCancelFeedFlowView;
    private OrderRiderView mRiderView;
    private OrderUserInfoView mUserInfoView;
    private OrderProductView mProductView;
    private OrderProductSubtotalView mProductSubtotalView;
    private OrderDishBoxView mDishBoxView;
    private OrderOtherDiscountView mOrderOtherDiscountView;
    private OrderCommissionView mOrderCommissionView;
    private OrderDeliveryPaymentView mOrderDeliveryPaymentView;
    private OrderFreeGiftsView mOrderFreeGiftsView;
    private OrderTotalView mTotalView;
    private OrderRefundView mOrderRefundView;

    private OrderInfoView mInfoView;
    private ImageView mPayDisplay;
    private OrderOptionView mOptionView;
    private OrderCrowdSourcingView mOrderCrowdSourcingView;

    private View mRiderDelayWrapperView;
    private TextView mRiderDelayView;
    private View mRiderDelayLine;
    private View mOrderExpiredWrapper;
    private TextView mOrderExpired;

    /**
     * Kept from the constructor and used for inflating, reading resources, logging the stat event
     * and building the popup.
     */
    Context mContext;
    View mSendMsg;
    /**
     * Holds the most recent popup so that showMsgWindow can dismiss it before opening another,
     * leaving only one open from this card.
     */
    private MsgPopWindow mMsgPopWindow;
    private View mSendMealDividerView;
    private View mSendMealTimeWrapperView;
    private TextView mSendMealTimeView;

    /**
     * One listener shared by the card; it only reacts to the send-message view, logging a
     * "send_msg" stat event before showing the popup.
     */
    private OnClickListener mOnClickListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view == mSendMsg) {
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

    private void dismissMsgWindow() {
        if (mMsgPopWindow != null) {
            mMsgPopWindow.dismiss();
        }
    }

    private void init() {
        // Inflating with this view as root attaches the layout's children directly to this
        // RelativeLayout, and inflate then returns this view itself, so parent is the card.
        View parent = View.inflate(mContext, R.layout.order_view_full_card, this);

        mOrderNumber = (TextView) parent.findViewById(R.id.order_number);
        mSendMsg = parent.findViewById(R.id.send_msg);
        mSendMsg.setOnClickListener(mOnClickListener);
        mStatusShop = (TextView) parent.findViewById(R.id.status_shop);

        mOrderInvalidWrapper = parent.findViewById(R.id.order_invalid_wrapper);
        mOrderInvalid = (TextView) parent.findViewById(R.id.order_invalid);
        mOrderCancelFeedFlowView = (OrderCancelFeedFlowView) parent.findViewById(R.id.order_feed_flow_view);
        mUserInfoView = (OrderUserInfoView) parent.findViewById(R.id.order_user_info_view);
        mInfoView = (OrderInfoView) parent.findViewById(R.id.orderInfoView);
        mRiderView = (OrderRiderView) parent.findViewById(R.id.rider_view);
        mOrderCrowdSourcingView = (OrderCrowdSourcingView) parent.findViewById(R.id.order_crowdsourcing_view);
        mProductView = (OrderProductView) parent.findViewById(R.id.order_product_view);
        mProductSubtotalView = (OrderProductSubtotalView) parent.findViewById(R.id.order_product_total_view);
        mDishBoxView = (OrderDishBoxView) parent.findViewById(R.id.order_dish_box_view);
        mOrderOtherDiscountView = (OrderOtherDiscountView) parent.findViewById(R.id.order_other_discount_view);
        mOrderCommissionView = (OrderCommissionView) parent.findViewById(R.id.order_commission_discount_view);
        mOrderDeliveryPaymentView = (OrderDeliveryPaymentView) parent.findViewById(R.id.order_delivery_payment_view);
        mOrderFreeGiftsView = (OrderFreeGiftsView) parent.findViewById(R.id.order_free_gifts_view);
        mTotalView = (OrderTotalView) parent.findViewById(R.id.order_total_view);
        mPayDisplay = (ImageView) parent.findViewById(R.id.order_pay_display);
        mOptionView = (OrderOptionView) parent.findViewById(R.id.option_view);

        mSendMealDividerView = parent.findViewById(R.id.send_meal_divider_view);
        mSendMealTimeWrapperView = parent.findViewById(R.id.send_meal_wrapper_view);
        mSendMealTimeView = (TextView) parent.findViewById(R.id.send_meal_time_view);

        mRiderDelayWrapperView = parent.findViewById(R.id.rider_delay_wrapper_view);
        mRiderDelayView = (TextView) parent.findViewById(R.id.rider_delay_text_view);
        mRiderDelayLine = parent.findViewById(R.id.view_divider);
        mOrderExpiredWrapper = parent.findViewById(R.id.order_expired_wrapper);
        mOrderExpired = (TextView) parent.findViewById(R.id.order_expired_text_view);
        mOrderRefundView = (OrderRefundView) parent.findViewById(R.id.refund_view);
    }

    private void refresh() {
        // Without the order's basic block nothing is refreshed, and the card keeps whatever an
        // earlier order filled in.
        if (mOrderInfo == null || mOrderInfo.order_basic == null) {
            return;
        }
        // 订单无效
        if (TextUtils.isEmpty(mOrderInfo.order_basic.cancel_reason)) {
            Util.hideView(mOrderInvalidWrapper);
        } else {
            // Builds the banner as prefix + reason, adding "-" + explanation only when one exists.
            // For example, reason "A" with explanation "B" gives prefix + "A-B", and reason "A"
            // alone gives prefix + "A".
            StringBuffer stringBuffer = new StringBuffer();
            stringBuffer.append(mContext.getResources().getString(R.string.order_cancel_reason_transaction));
            stringBuffer.append(mOrderInfo.order_basic.cancel_reason);
            if (!TextUtils.isEmpty(mOrderInfo.order_basic.cancel_reason_explain)) {
                stringBuffer.append("-");
                stringBuffer.append(mOrderInfo.order_basic.cancel_reason_explain);
            }
            mOrderInvalid.setText(stringBuffer.toString());
            Util.showView(mOrderInvalidWrapper);
        }
        // 反馈情况
        mOrderCancelFeedFlowView.setOrderInfo(mOrderInfo);
        // 用户信息
        mUserInfoView.setOrderInfo(mOrderInfo);
        // 订单信息
        mInfoView.setOrderInfo(mOrderInfo);
        // 配送信息
        mRiderView.setOrderInfo(mOrderInfo);
        // 配送费众包明细
        mOrderCrowdSourcingView.setOrderInfo(mOrderInfo);
        // 商品信息
        mProductView.setOrderInfo(mOrderInfo.getNewOrderInfo());
        // 商品汇总
        mProductSubtotalView.setOrderInfo(mOrderInfo.getNewOrderInfo());
        // 餐盒费
        mDishBoxView.setOrderInfo(mOrderInfo.getNewOrderInfo());
        // 其他折扣
        mOrderOtherDiscountView.setOrderInfo(mOrderInfo.getNewOrderInfo());
        // 佣金
        mOrderCommissionView.setOrderInfo(mOrderInfo.getNewOrderInfo());
        // 配送费用
        mOrderDeliveryPaymentView.setOrderInfo(mOrderInfo.getNewOrderInfo());
        // 总价
        mTotalView.setOrderInfo(mOrderInfo.getNewOrderInfo());
        // 赠品信息
        mOrderFreeGiftsView.setOrderInfo(mOrderInfo.getNewOrderInfo());
        // 操作按钮
        mOptionView.setOrderInfo(mOrderInfo, "manageorder");

        // 支付状态标签，仅在 logistics_id 为 0 时显示
        if (mOrderInfo.order_basic.logistics_id == 0) {
            // Any positive pay_display selects the paid label; zero or a negative value selects
            // the unpaid label.
            if (mOrderInfo.order_basic.pay_display > 0) {
                mPayDisplay.setImageResource(R.drawable.order_label_complish_paid);
            } else {
                mPayDisplay.setImageResource(R.drawable.order_label_complish_unpaid);
            }
            Util.showView(mPayDisplay);
        } else {
            Util.hideView(mPayDisplay);
        }

        // These helpers run after the child sections are filled, and each one re-checks the order
        // on its own, so it can also be called alone.
        refreshTop();
        refreshShopStatus();
        refreshWrapperView();
        refreshSendMealTimeView();
        refreshRefundView();
        // Orders with status "10" or "9" have no send-message button. INVISIBLE keeps its space in
        // the layout, so the header does not shift between orders.
        if (mOrderInfo.order_basic.status.equals("10") || mOrderInfo.order_basic.status.equals("9")) {
            mSendMsg.setVisibility(INVISIBLE);
        } else {
            mSendMsg.setVisibility(VISIBLE);
        }
    }

    /**
     * The refund section appears only when the order carries part_refund_info; otherwise it is
     * hidden, so an order without it clears what an earlier order showed.
     */
    private void refreshRefundView() {
        if (mOrderInfo == null || mOrderInfo.part_refund_info == null) {
            Util.hideView(mOrderRefundView);
            return;
        }
        Util.showView(mOrderRefundView);
        mOrderRefundView.setData(mOrderInfo, true);
    }

    private void refreshSendMealTimeView() {
        if (mOrderInfo == null || mOrderInfo.order_basic == null) {
            return;
        }
        // The string resource is a format template; if formatting fails below, this unformatted
        // template is what gets displayed.
        String s = mContext.getResources().getString(R.string.order_detail_send_meal_time);
        try {
            // send_meal_time is parsed as seconds and multiplied by 1000 to get milliseconds
            // before Util formats it as hours and minutes. For example, "3600" becomes 3,600,000
            // ms. An empty or non-numeric value throws, is caught, and leaves s as the raw
            // template.
            s = String.format(s, Util.msTime2HMColon(Long.parseLong(mOrderInfo.order_basic.send_meal_time) * 1 * 1000));
        } catch (Exception e) {
            e.printStackTrace();
        }
        mSendMealTimeView.setText(s);
        // Visibility depends only on whether the string is empty, so a non-empty value that failed
        // to parse still shows the row with the unformatted template.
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
        // The order's shop name is shown only when the logged-in shop's info marks it as a
        // supplier; if that info is missing, the name stays hidden.
        ShopInfo shopInfo = LoginManager.getInstance().getShopInfo();
        if (shopInfo != null && shopInfo.is_supplier) {
            Util.showView(mStatusShop);
            mStatusShop.setText(mOrderInfo.order_basic.shop_name);
        } else {
            Util.hideView(mStatusShop);
        }
    }

    private void refreshTop() {
        if (mOrderInfo == null || mOrderInfo.order_basic == null) {
            return;
        }
        // 订单编号
        mOrderNumber.setText("#" + mOrderInfo.order_basic.order_index);
        // 订单编号颜色
        if (mOrderInfo.order_basic.status.equals("10")) {
            // Status "10" also hides the send-message button in refresh, and here it switches the
            // order number to the invalid-order color.
            mOrderNumber.setTextColor(getResources().getColor(R.color.invalid_order));
        } else {
            mOrderNumber.setTextColor(getResources().getColor(R.color.default_text_color));
        }
    }

    private void refreshWrapperView() {
        if (mOrderInfo == null || mOrderInfo.order_basic == null) {
            return;
        }
        // Both texts are set even when empty; each wrapper's visibility is then tied to whether
        // its own text is empty.
        mRiderDelayView.setText(mOrderInfo.order_basic.delivery_delay_time);
        mOrderExpired.setText(mOrderInfo.order_basic.reserve_order_remind_desc);
        Util.hideView(mRiderDelayWrapperView, TextUtils.isEmpty(mOrderInfo.order_basic.delivery_delay_time));
        Util.hideView(mOrderExpiredWrapper, TextUtils.isEmpty(mOrderInfo.order_basic.reserve_order_remind_desc));
        // The divider under the delay notice is hidden when both notices are present and shown
        // when only the delay notice is present. When the delay text is empty it is left in
        // whatever state it already had.
        if (!TextUtils.isEmpty(mOrderInfo.order_basic.delivery_delay_time) && !TextUtils.isEmpty(mOrderInfo.order_basic.reserve_order_remind_desc)) {
            Util.hideView(mRiderDelayLine);
        } else if (!TextUtils.isEmpty(mOrderInfo.order_basic.delivery_delay_time)) {
            Util.showView(mRiderDelayLine);
        }
    }

    /**
     * Dismisses the earlier popup first, then anchors a new one to the window's root view and
     * gives it the order as it is at the time of the click.
     */
    final void showMsgWindow() {
        dismissMsgWindow();
        mMsgPopWindow = new MsgPopWindow(mContext, getRootView());
        mMsgPopWindow.setOrderInfo(mOrderInfo);
        mMsgPopWindow.show();
    }

    /**
     * Refreshes right away on the calling thread, so it must be called where view updates are
     * allowed.
     */
    public void setOrderInfo(OrderInfo info) {
        mOrderInfo = info;
        refresh();
    }
}
