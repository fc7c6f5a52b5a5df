/*
 * Displays one order's full detail screen. Construction inflates order_detail_view into this
 * RelativeLayout and caches each section, and setOrderInfo stores the order and calls refresh,
 * which passes it into each section. The price sections receive either getNewOrderInfo or
 * getOriginOrderInfo, depending on order_basic.request_side. The header, rider, refund and notice
 * areas are shown or hidden by helper refresh methods that all read the shared mOrderInfo field.
 * Each method first asks PatchProxy whether to dispatch through changeQuickRedirect and, if so,
 * skips its own body; setRefundLeftTime only forwards to the refund section and can be called
 * apart from refresh.
 */
package com.baidu.lbs.commercialism.order_detail;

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
import com.baidu.lbs.util.Util;
import com.baidu.lbs.widget.guidepop.GuidePopActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class OrderViewDetail extends RelativeLayout {

    /**
     * Shared by all instances and handed to every PatchProxy check in this class. A method runs
     * its own body only when that check fails.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private OrderUserInfoView mUserInfoView;
    private OrderInfoView mInfoView;
    private OrderRiderView mRiderView;
    private OrderCrowdSourcingView mCrowdSourcingView;
    private OrderProductView mProductView;
    private OrderProductSubtotalView mProductSubtotalView;
    private OrderDishBoxView mDishBoxView;
    private OrderOtherDiscountView mOrderOtherDiscountView;
    private OrderCommissionView mOrderCommissionView;
    private OrderDeliveryPaymentView mOrderDeliveryPaymentView;
    private OrderFreeGiftsView mOrderFreeGiftsView;
    private OrderTotalView mTotalView;
    private OrderGainScoreView mGainScoreView;
    /**
     * The order last given to setOrderInfo. It stays null until that call, and every refresh
     * helper reads it instead of taking a parameter.
     */
    private OrderInfo mOrderInfo;
    private OrderCancelFeedFlowView mOrderCancelFeedFlowView;
    private TextView mStatusShop;
    private ImageView mPayDisplay;
    private Context mContext;
    private TextView mSendMealTimeView;
    private TextView mRiderDelayView;
    private TextView mOrderExpired;
    private TextView mOrderInvalid;
    private View mSendMealTimeWrapperView;
    private View mRiderDelayWrapperView;
    private View mOrderExpiredWrapper;
    private View mOrderInvalidWrapper;
    private View mRiderDelayLine;
    private OrderRefundView mOrderRefundView;
    private OrderRiderDisableView mRiderDisableView;

    /**
     * Both constructors store the context before calling init, because init inflates the layout
     * through mContext.
     */
    public OrderViewDetail(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public OrderViewDetail(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    private void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2070, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2070, new Class[0], Void.TYPE);
            return;
        }
        // Passing this as the parent attaches the inflated layout as children of this view, so the
        // lookups below search those children. Each id must exist in order_detail_view with the
        // cast type, or the cast throws.
        View rootView = View.inflate(mContext, R.layout.order_detail_view, this);
        mStatusShop = (TextView) rootView.findViewById(R.id.status_shop);
        mUserInfoView = (OrderUserInfoView) rootView.findViewById(R.id.user_info);
        mInfoView = (OrderInfoView) rootView.findViewById(R.id.order_info);
        mRiderView = (OrderRiderView) rootView.findViewById(R.id.order_rider);
        mCrowdSourcingView = (OrderCrowdSourcingView) rootView.findViewById(R.id.order_crowd_sourcing);
        mProductView = (OrderProductView) rootView.findViewById(R.id.product_info);
        mProductSubtotalView = (OrderProductSubtotalView) rootView.findViewById(R.id.order_product_subtotal);
        mDishBoxView = (OrderDishBoxView) rootView.findViewById(R.id.dish_box_view);
        mOrderOtherDiscountView = (OrderOtherDiscountView) rootView.findViewById(R.id.order_other_discount);
        mOrderCommissionView = (OrderCommissionView) rootView.findViewById(R.id.order_commission_view);
        mOrderDeliveryPaymentView = (OrderDeliveryPaymentView) rootView.findViewById(R.id.order_delivery_payment_view);
        mOrderFreeGiftsView = (OrderFreeGiftsView) rootView.findViewById(R.id.order_free_item_view);
        mTotalView = (OrderTotalView) rootView.findViewById(R.id.order_total);
        mGainScoreView = (OrderGainScoreView) rootView.findViewById(R.id.gain_score_view);
        mPayDisplay = (ImageView) rootView.findViewById(R.id.pay_display_imageview);
        mSendMealTimeWrapperView = rootView.findViewById(R.id.send_meal_time_wrapper);
        mSendMealTimeView = (TextView) rootView.findViewById(R.id.send_meal_time);
        mOrderCancelFeedFlowView = (OrderCancelFeedFlowView) rootView.findViewById(R.id.order_cancel_feed_flow_layout);
        mRiderDelayWrapperView = rootView.findViewById(R.id.rider_delay_wrapper);
        mRiderDelayView = (TextView) rootView.findViewById(R.id.rider_delay_view);
        mRiderDelayLine = rootView.findViewById(R.id.rider_delay_line);
        mOrderExpiredWrapper = rootView.findViewById(R.id.order_expired_wrapper);
        mOrderExpired = (TextView) rootView.findViewById(R.id.order_expired_detail);
        mOrderInvalidWrapper = rootView.findViewById(R.id.order_invalid_wrapper);
        mOrderInvalid = (TextView) rootView.findViewById(R.id.order_invalid_detail);
        mOrderRefundView = (OrderRefundView) rootView.findViewById(R.id.order_refund_view);
        mRiderDisableView = (OrderRiderDisableView) rootView.findViewById(R.id.order_rider_disable);
    }

    /**
     * Does nothing while mOrderInfo is null. It binds the sections first and then runs the
     * visibility helpers, which all re-read the same stored order.
     */
    private void refresh() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2071, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2071, new Class[0], Void.TYPE);
        } else if (mOrderInfo != null) {
            mOrderCancelFeedFlowView.setOrderInfo(this.mOrderInfo);
            mUserInfoView.setOrderInfo(this.mOrderInfo);
            mInfoView.setOrderInfo(this.mOrderInfo);
            mCrowdSourcingView.setOrderInfo(this.mOrderInfo);
            // If request_side is null or "0", the eight price sections get getNewOrderInfo. If it
            // is "1", they get getOriginOrderInfo. Any other value, such as "2", binds neither, so
            // those sections keep whatever they showed before.
            if (mOrderInfo.order_basic.request_side == null || mOrderInfo.order_basic.request_side.equals("0")) {
                mProductView.setOrderInfo(mOrderInfo.getNewOrderInfo());
                mProductSubtotalView.setOrderInfo(this.mOrderInfo.getNewOrderInfo());
                mDishBoxView.setOrderInfo(this.mOrderInfo.getNewOrderInfo());
                mOrderOtherDiscountView.setOrderInfo(this.mOrderInfo.getNewOrderInfo());
                mOrderCommissionView.setOrderInfo(this.mOrderInfo.getNewOrderInfo());
                mOrderDeliveryPaymentView.setOrderInfo(this.mOrderInfo.getNewOrderInfo());
                mTotalView.setOrderInfo(this.mOrderInfo.getNewOrderInfo());
                mOrderFreeGiftsView.setOrderInfo(this.mOrderInfo.getNewOrderInfo());
            } else if (mOrderInfo.order_basic.request_side != null && mOrderInfo.order_basic.request_side.equals("1")) {
                mProductView.setOrderInfo(mOrderInfo.getOriginOrderInfo());
                mProductSubtotalView.setOrderInfo(this.mOrderInfo.getOriginOrderInfo());
                mDishBoxView.setOrderInfo(this.mOrderInfo.getOriginOrderInfo());
                mOrderOtherDiscountView.setOrderInfo(this.mOrderInfo.getOriginOrderInfo());
                mOrderCommissionView.setOrderInfo(this.mOrderInfo.getOriginOrderInfo());
                mOrderDeliveryPaymentView.setOrderInfo(this.mOrderInfo.getOriginOrderInfo());
                mTotalView.setOrderInfo(this.mOrderInfo.getOriginOrderInfo());
                mOrderFreeGiftsView.setOrderInfo(this.mOrderInfo.getOriginOrderInfo());
            }
            // The gain-score section takes the whole order, not one of the new/origin variants.
            mGainScoreView.setOrderInfo(this.mOrderInfo);
            // The paid or not-paid icon appears only when logistics_id is 0. For example,
            // pay_display 1 gives ic_paid_by_customer, 0 gives ic_not_paid_by_customer, and any
            // non-zero logistics_id hides the icon entirely.
            if (mOrderInfo.order_basic.logistics_id == 0) {
                if (mOrderInfo.order_basic.pay_display > 0) {
                    mPayDisplay.setImageResource(R.drawable.ic_paid_by_customer);
                } else {
                    mPayDisplay.setImageResource(R.drawable.ic_not_paid_by_customer);
                }
                Util.showView(mPayDisplay);
            } else {
                Util.hideView(mPayDisplay);
            }
            // These helpers each set the visibility of their own views independently, so their
            // order here does not change the result.
            refreshShopStatus();
            refreshWrapperView();
            refreshSendMealTimeView();
            refreshRefundView();
            refreshRiderView();
        }
    }

    /**
     * The refund section is hidden when there is no part_refund_info or when request_side is "1".
     * When request_side is "0", it is shown and filled with setData(order, false). A null or other
     * request_side with refund info present leaves its visibility as it was.
     */
    private void refreshRefundView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2075, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2075, new Class[0], Void.TYPE);
        } else if (mOrderInfo == null || mOrderInfo.part_refund_info == null) {
            Util.hideView(mOrderRefundView);
        } else if (mOrderInfo.order_basic.request_side != null && mOrderInfo.order_basic.request_side.equals("1")) {
            Util.hideView(mOrderRefundView);
        } else if (mOrderInfo.order_basic.request_side != null && mOrderInfo.order_basic.request_side.equals("0")) {
            Util.showView(mOrderRefundView);
            mOrderRefundView.setData(mOrderInfo, false);
        }
    }

    /**
     * Acts only when zhongbao_logistics_delivery exists, and "1".equals keeps a null
     * is_support_switch from throwing. Example: logistics_id 3, switch "1" and an empty
     * delivery_staff_phone show the disabled view, while the same with a phone shows the rider
     * view. logistics_id 0 with switch "1" shows the disabled view. logistics_id 0 with switch "0"
     * calls neither helper, so both views keep their previous state.
     */
    private void refreshRiderView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2077, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2077, new Class[0], Void.TYPE);
        } else if (mOrderInfo != null && mOrderInfo.order_basic != null && mOrderInfo.order_basic.zhongbao_logistics_delivery != null) {
            if (mOrderInfo.order_basic.logistics_id > 0) {
                if (!"1".equals(mOrderInfo.order_basic.zhongbao_logistics_delivery.is_support_switch)) {
                    showRiderView();
                } else if (TextUtils.isEmpty(mOrderInfo.order_basic.delivery_staff_phone)) {
                    showRiderDiasbleView();
                } else {
                    showRiderView();
                }
            } else if ("1".equals(mOrderInfo.order_basic.zhongbao_logistics_delivery.is_support_switch)) {
                showRiderDiasbleView();
            }
        }
    }

    private void refreshSendMealTimeView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2074, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2074, new Class[0], Void.TYPE);
        } else if (mOrderInfo != null && mOrderInfo.order_basic != null) {
            // send_meal_time is read as seconds and multiplied by 1000 before Util.msTime2HMColon
            // formats it into the template; for example, "1500" becomes 1500000 ms. A null, empty
            // or non-numeric value throws inside the try, and temp then stays the raw, unformatted
            // template.
            String temp = mContext.getResources().getString(R.string.order_send_meal_time);
            try {
                temp = String.format(temp, Util.msTime2HMColon(Long.parseLong(mOrderInfo.order_basic.send_meal_time) * 1000));
            } catch (Exception e) {
                e.printStackTrace();
            }
            mSendMealTimeView.setText(temp);
            // Visibility depends only on whether the string is empty. A non-empty value that fails
            // to parse therefore shows the unformatted template.
            if (TextUtils.isEmpty(mOrderInfo.order_basic.send_meal_time)) {
                Util.hideView(mSendMealTimeWrapperView);
            } else {
                Util.showView(mSendMealTimeWrapperView);
            }
        }
    }

    private void refreshShopStatus() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2072, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2072, new Class[0], Void.TYPE);
        } else if (mOrderInfo != null && mOrderInfo.order_basic != null) {
            // The shop name is shown only when the logged-in shop is a supplier. A missing
            // ShopInfo hides it the same as a non-supplier does.
            ShopInfo shopInfo = LoginManager.getInstance().getShopInfo();
            if (shopInfo == null || !shopInfo.is_supplier) {
                Util.hideView(mStatusShop);
                return;
            }
            Util.showView(mStatusShop);
            mStatusShop.setText(mOrderInfo.order_basic.shop_name);
        }
    }

    private void refreshWrapperView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2073, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2073, new Class[0], Void.TYPE);
        } else if (mOrderInfo != null && mOrderInfo.order_basic != null) {
            // The notice texts are set unconditionally; whether their wrappers appear is decided
            // below from the same fields.
            mRiderDelayView.setText(mOrderInfo.order_basic.delivery_delay_time);
            mOrderExpired.setText(mOrderInfo.order_basic.reserve_order_remind_desc);
            // Builds the cancellation notice. For example, cancel_reason "A" and
            // cancel_reason_explain "B" give the wave_status_failed_tip text, then "A-B", then a
            // fixed label and responsible_party. With an empty explanation, the "-B" part is
            // dropped.
            StringBuffer buffer = new StringBuffer();
            buffer.append(mContext.getResources().getString(R.string.wave_status_failed_tip));
            buffer.append(mOrderInfo.order_basic.cancel_reason);
            if (!TextUtils.isEmpty(mOrderInfo.order_basic.cancel_reason_explain)) {
                buffer.append("-");
                buffer.append(mOrderInfo.order_basic.cancel_reason_explain);
            }
            buffer.append("；损失承担方：").append(mOrderInfo.order_basic.responsible_party);
            mOrderInvalid.setText(buffer.toString());
            // Each wrapper's visibility is passed to the two-argument Util.hideView along with
            // whether its text is empty. The invalid-order wrapper keys on cancel_reason alone,
            // not on the built message.
            Util.hideView(mRiderDelayWrapperView, TextUtils.isEmpty(mOrderInfo.order_basic.delivery_delay_time));
            Util.hideView(mOrderExpiredWrapper, TextUtils.isEmpty(mOrderInfo.order_basic.reserve_order_remind_desc));
            Util.hideView(mOrderInvalidWrapper, TextUtils.isEmpty(mOrderInfo.order_basic.cancel_reason));
            // The divider is only shown when the delay notice is present without the reservation notice
            if (TextUtils.isEmpty(mOrderInfo.order_basic.delivery_delay_time) || TextUtils.isEmpty(mOrderInfo.order_basic.reserve_order_remind_desc)) {
                if (!TextUtils.isEmpty(mOrderInfo.order_basic.delivery_delay_time)) {
                    Util.showView(mRiderDelayLine);
                    return;
                }
                return;
            }
            Util.hideView(mRiderDelayLine);
        }
    }

    /**
     * Swaps the rider area to the disabled variant and passes it the order. It then asks
     * GuidePopActivity to show the guide keyed "RiderDisableGuide" with its drawable, which
     * happens on every refresh that reaches this path.
     */
    private void showRiderDiasbleView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2079, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2079, new Class[0], Void.TYPE);
            return;
        }
        Util.showView(mRiderDisableView);
        Util.hideView(mRiderView);
        mRiderDisableView.setOrderInfo(mOrderInfo);
        GuidePopActivity.showGuidePop(mContext, "RiderDisableGuide", R.drawable.guide_rider_deliver_disable, "4.5.1");
    }

    /**
     * Mirror of the disabled path: it hides the disabled variant, shows the normal rider section,
     * and binds the order to it.
     */
    private void showRiderView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2078, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2078, new Class[0], Void.TYPE);
            return;
        }
        Util.hideView(mRiderDisableView);
        Util.showView(mRiderView);
        mRiderView.setOrderInfo(mOrderInfo);
    }

    /**
     * Replaces the stored order and rebuilds all sections at once. Passing null stores null, but
     * the views keep their old content because refresh skips a null order.
     */
    public void setOrderInfo(OrderInfo orderInfo) {
        if (PatchProxy.isSupport(new Object[]{orderInfo}, this, changeQuickRedirect, false, 2069, new Class[]{OrderInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{orderInfo}, this, changeQuickRedirect, false, 2069, new Class[]{OrderInfo.class}, Void.TYPE);
            return;
        }
        mOrderInfo = orderInfo;
        refresh();
    }

    /**
     * Only forwards to the refund section's setLeftTime. It does not check mOrderInfo or whether
     * that section is currently visible.
     */
    public void setRefundLeftTime() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2076, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2076, new Class[0], Void.TYPE);
        } else {
            mOrderRefundView.setLeftTime();
        }
    }
}
