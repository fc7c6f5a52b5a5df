/*
 * Shows one order as a compact card: the constructors inflate a fixed layout and cache its child
 * views, and setOrderInfo stores the order and redraws everything from it. refresh runs a fixed
 * sequence of section updaters. Each reads the stored order's basic, total or feed data and sets
 * text, colours and visibility on the cached views. Most updaters return early when the order or
 * its basic block is missing. The customer phone number is cached during the redraw, so a tap on
 * it can open a call dialog, or a failure dialog when the number is hidden for privacy.
 */
package com.baidu.lbs.widget.order;

import com.baidu.lbs.commercialism.R;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.lbs.comwmlib.SdLog;
import com.baidu.lbs.dialog.CallUpDialog;
import com.baidu.lbs.dialog.ComDialogUtil;
import com.baidu.lbs.commercialism.login.LoginManager;
import com.baidu.lbs.manager.OrderStatisticManager;
import com.baidu.lbs.net.type.OrderInfo;
import com.baidu.lbs.net.type.OrderType;
import com.baidu.lbs.net.type.ShopInfo;
import com.baidu.lbs.util.Util;

public class OrderViewSimpleCard extends RelativeLayout {

    private TextView mOrderNumber;

    private TextView mOrderExpectDeliveryTime;

    private TextView mOrderExpectTitle;

    private TextView mOrderPayStatus;

    private TextView mOrderTotalPrice;

    private TextView mOrderCreateTime;

    private TextView mOrderOverTime;

    private View mRiderDelayWrapper;

    private TextView mRiderDelay;

    private View mRiderDelayLine;

    private View mOrderExpiredWrapper;

    private TextView mOrderExpired;

    private TextView mStatusShop;

    private TextView mOrderCancel;

    private OrderTriangleView mTriangle;

    private TextView mUserName;

    private TextView mUserSex;

    private TextView mUserAddr;

    /**
     * Package-private; the click handler compares views against this one to tell a phone tap from
     * a tap anywhere else on the card.
     */
    TextView mUserPhone;

    private TextView mUserNum;

    private View mMealNumDivider;

    private View mAutoConfirmFailWrapper;

    private TextView mAutoConfirmFailReason;

    private View mApplyCancelWrapper;

    private ImageView mApplyCancelIcon;

    private TextView mApplyCancelTitle;

    private TextView mApplyCancelContent;

    /**
     * View.inflate is given this card as its root, so it returns the card itself, and the listener
     * set on it covers the whole card.
     */
    private View mViewContainer;

    Context mContext;

    /**
     * Replaced by every setOrderInfo call and read by every refresh step; it stays null until the
     * first call.
     */
    OrderInfo mOrderInfo;

    /**
     * Copied from the order in refreshUserInfo and read by the click handler, so a tap always uses
     * the number from the last redraw.
     */
    String mPhoneNumber;

    private static final String TAG = OrderViewSimpleCard.class.getSimpleName();

    public OrderViewSimpleCard(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Must be set before init, which inflates the layout through mContext.
        mContext = context;
        init();
    }

    public OrderViewSimpleCard(Context context) {
        super(context);
        mContext = context;
        // Same order as the other constructor: context first, then init.
        init();
    }

    /**
     * Finds each child view once, so the refresh steps never search the tree again. The three
     * bubble children are looked up inside their wrapper, which both the partial-refund feed and
     * the apply-cancel feed fill.
     */
    private void init() {
        mViewContainer = View.inflate(mContext, R.layout.order_view_simple, this);
        mViewContainer.setOnClickListener(mOnClickListener);
        mOrderNumber = (TextView) mViewContainer.findViewById(R.id.order_number);
        mOrderExpectDeliveryTime = (TextView) mViewContainer.findViewById(R.id.deliver_time);
        mOrderExpectTitle = (TextView) mViewContainer.findViewById(R.id.deliver_time_title);
        mOrderPayStatus = (TextView) mViewContainer.findViewById(R.id.order_is_paid);
        mOrderTotalPrice = (TextView) mViewContainer.findViewById(R.id.order_price);
        mOrderCreateTime = (TextView) mViewContainer.findViewById(R.id.order_time);
        mOrderOverTime = (TextView) mViewContainer.findViewById(R.id.make_overtime);
        mRiderDelayWrapper = mViewContainer.findViewById(R.id.order_status_rider_delay_wrapper);
        mRiderDelay = (TextView) mViewContainer.findViewById(R.id.order_status_rider_delay);
        mRiderDelayLine = mViewContainer.findViewById(R.id.order_status_rider_delay_line);
        mOrderExpiredWrapper = mViewContainer.findViewById(R.id.order_status_expired);
        mOrderExpired = (TextView) mViewContainer.findViewById(R.id.order_status_expired_content);
        mOrderCancel = (TextView) mViewContainer.findViewById(R.id.order_status_cancel);
        mStatusShop = (TextView) mViewContainer.findViewById(R.id.order_shop_status);
        mTriangle = (OrderTriangleView) mViewContainer.findViewById(R.id.order_triangle);
        mUserName = (TextView) mViewContainer.findViewById(R.id.user_name);
        mUserSex = (TextView) mViewContainer.findViewById(R.id.user_sex);
        mUserAddr = (TextView) mViewContainer.findViewById(R.id.user_address);
        mUserPhone = (TextView) mViewContainer.findViewById(R.id.user_phone);
        // The phone view shares the card's listener; the handler acts only when the tapped view is
        // this one.
        mUserPhone.setOnClickListener(mOnClickListener);
        mUserNum = (TextView) mViewContainer.findViewById(R.id.user_order_num);
        mMealNumDivider = mViewContainer.findViewById(R.id.divider);
        mAutoConfirmFailWrapper = mViewContainer.findViewById(R.id.order_status_auto_confirm_fail_wrapper);
        mAutoConfirmFailReason = (TextView) mViewContainer.findViewById(R.id.order_status_auto_confirm_fail);
        mApplyCancelWrapper = mViewContainer.findViewById(R.id.order_status_apply_cancel_wrapper);
        mApplyCancelIcon = (ImageView) mApplyCancelWrapper.findViewById(R.id.order_status_apply_cancel_bubble_icon);
        mApplyCancelTitle = (TextView) mApplyCancelWrapper.findViewById(R.id.order_status_apply_cancel_bubble_title);
        mApplyCancelContent = (TextView) mApplyCancelWrapper.findViewById(R.id.order_status_apply_cancel_content);
    }

    /**
     * Order matters for the bubble: refreshFeed runs last and alone decides whether the shared
     * apply-cancel wrapper is shown and which feed fills it.
     */
    private void refresh() {
        refreshTop();
        refreshBottom();
        refreshUserInfo();
        refreshWrapperView();
        refreshTriangleView();
        // 更新理由
        refreshAutoConfirmFailReason();
        refreshFeed();
    }

    /**
     * Styles the shared bubble by apply_cancel_status: 1 gives white text, 2 red, 3 and 4 gray
     * with the refused or completed icon, and 5 or any other value light gray. For example, status
     * 3 with a feed present shows the refused icon with gray text. A status of 0 or a missing feed
     * hides the bubble.
     */
    private void refreshAutoConfirmApplyCancelWrapper() {
        if (mOrderInfo == null || mOrderInfo.order_basic == null) {
            return;
        }
        if (mOrderInfo.order_basic.apply_cancel_status != 0
                && mOrderInfo.order_basic.apply_cancel_feed != null) {
            switch (mOrderInfo.order_basic.apply_cancel_status) {
            case 1:
                mApplyCancelTitle.setTextColor(getResources().getColor(R.color.cs_white));
                mApplyCancelContent.setTextColor(getResources().getColor(R.color.cs_white));
                mApplyCancelIcon.setImageDrawable(getResources().getDrawable(R.drawable.cancel_apply_wait));
                break;
            case 2:
                mApplyCancelTitle.setTextColor(getResources().getColor(R.color.cs_red_004E));
                mApplyCancelContent.setTextColor(getResources().getColor(R.color.cs_red_004E));
                mApplyCancelIcon.setImageDrawable(getResources().getDrawable(R.drawable.refund_apply_wait_shop));
                break;
            case 3:
                mApplyCancelTitle.setTextColor(getResources().getColor(R.color.cs_gray_636A));
                mApplyCancelContent.setTextColor(getResources().getColor(R.color.cs_gray_636A));
                mApplyCancelIcon.setImageDrawable(getResources().getDrawable(R.drawable.refund_apply_refused));
                break;
            case 4:
                mApplyCancelTitle.setTextColor(getResources().getColor(R.color.cs_gray_636A));
                mApplyCancelContent.setTextColor(getResources().getColor(R.color.cs_gray_636A));
                mApplyCancelIcon.setImageDrawable(getResources().getDrawable(R.drawable.refund_apply_completed));
                break;
            case 5:
                mApplyCancelTitle.setTextColor(getResources().getColor(R.color.promotion_gray_999999));
                mApplyCancelContent.setTextColor(getResources().getColor(R.color.promotion_gray_999999));
                mApplyCancelIcon.setImageDrawable(getResources().getDrawable(R.drawable.on_sevice_bubble));
                break;
            default:
                mApplyCancelTitle.setTextColor(getResources().getColor(R.color.promotion_gray_999999));
                mApplyCancelContent.setTextColor(getResources().getColor(R.color.promotion_gray_999999));
                mApplyCancelIcon.setImageDrawable(getResources().getDrawable(R.drawable.on_sevice_bubble));
                break;
            }
            // 填充数据
            mApplyCancelTitle.setText(mOrderInfo.order_basic.apply_cancel_feed.title);
            mApplyCancelContent.setText(mOrderInfo.order_basic.apply_cancel_feed.title_extra);
            Util.showView(mApplyCancelWrapper);
        } else {
            Util.hideView(mApplyCancelWrapper);
        }

    }

    /**
     * 更新auto_confirm_fail_reason理由
     */
    private void refreshAutoConfirmFailReason() {
        // An empty or null reason hides the wrapper, so the reason line is visible only while the
        // manager returns text for the current order.
        String reason = OrderStatisticManager.getInstance().getAutoConfirmFailReason(mOrderInfo);
        if (!TextUtils.isEmpty(reason)) {
            mAutoConfirmFailReason.setText(reason);
            Util.showView(mAutoConfirmFailWrapper);
        } else {
            Util.hideView(mAutoConfirmFailWrapper);
        }
    }

    /**
     * With no order or basic block, only the pay tag is hidden; the create time, overtime mark and
     * price keep whatever they last showed.
     */
    private void refreshBottom() {
        if (mOrderInfo == null || mOrderInfo.order_basic == null) {
            Util.hideView(mOrderPayStatus);
            return;
        }

        // A pay_display above zero gets the blue online-payment tag. Zero or a negative value gets
        // the yellow cash-on-delivery tag.
        if (mOrderInfo.order_basic.pay_display > 0) {
            mOrderPayStatus.setBackgroundResource(R.drawable.tag_blue);
            mOrderPayStatus.setText("在线支付");
            mOrderPayStatus.setTextColor(getResources().getColor(R.color.cs_blue_094B9F));
        } else {
            mOrderPayStatus.setBackgroundResource(R.drawable.tag_yellow);
            mOrderPayStatus.setText("货到付款");
            mOrderPayStatus.setTextColor(getResources().getColor(R.color.cs_yellow_ED862A));
        }
        Util.showView(mOrderPayStatus);
        Resources res = mContext.getResources();
        final String timeFormat = res.getString(R.string.order_add_time_format);
        // create_time holds seconds and is multiplied by 1000 for the formatter, so "90" becomes
        // 90000 ms. If parsing fails, the error is logged and time stays 0, so a time is still
        // shown instead of the redraw failing.
        long time = 0;
        try {
            time = Long.parseLong(mOrderInfo.order_basic.create_time);
        } catch (Exception e) {
            SdLog.e(TAG, e.getLocalizedMessage());
        }
        String timeStr = String.format(timeFormat, Util.msTime2HMColonCN(time * 1000));
        mOrderCreateTime.setText(timeStr);
        // 超时制作
        if (mOrderInfo.order_basic.is_cook_overtime == 1) {
            mOrderOverTime.setVisibility(View.VISIBLE);
        } else {
            mOrderOverTime.setVisibility(View.GONE);
        }
        // A missing total or shop_price returns before the price text is touched, so that view
        // keeps its earlier text.
        if (mOrderInfo.order_total == null || mOrderInfo.order_total.shop_price == null) {
            return;
        }
        final String orderTotalFormat = res.getString(R.string.order_total_price_format);
        // shop_price is passed to the format resource as given, with no numeric conversion here.
        String totalPrice = String.format(orderTotalFormat, mOrderInfo.order_total.shop_price);
        mOrderTotalPrice.setText(totalPrice);
    }

    /**
     * The feed_to_show string picks which feed fills the shared bubble. Any value other than the
     * two named ones, including null, hides it.
     */
    private void refreshFeed() {
        if (mOrderInfo == null || mOrderInfo.order_basic == null)
            Util.hideView(mApplyCancelWrapper);
        else {
            if ("apply_partrefund_feed".equals(mOrderInfo.order_basic.feed_to_show)) {
                refreshPartRefundFeed();
            } else if ("apply_cancel_feed".equals(mOrderInfo.order_basic.feed_to_show)) {
                refreshAutoConfirmApplyCancelWrapper();
            } else {
                Util.hideView(mApplyCancelWrapper);
            }
        }
    }

    /**
     * Only the title is set here, and the content line is cleared.
     */
    private void refreshPartRefundFeed() {
        // Uses the same red colours and waiting icon as apply_cancel_status 2, whatever that
        // status holds.
        if (mOrderInfo == null || mOrderInfo.order_basic == null)
            return;
        if (mOrderInfo.order_basic.apply_partrefund_feed != null) {
            Util.showView(mApplyCancelWrapper);
            mApplyCancelTitle.setTextColor(getResources().getColor(R.color.cs_red_004E));
            mApplyCancelContent.setTextColor(getResources().getColor(R.color.cs_red_004E));
            mApplyCancelIcon.setImageDrawable(getResources().getDrawable(R.drawable.refund_apply_wait_shop));
            mApplyCancelTitle.setText(mOrderInfo.order_basic.apply_partrefund_feed.title);
            mApplyCancelContent.setText("");
        } else {
            Util.hideView(mApplyCancelWrapper);
        }
    }

    private void refreshTop() {
        if (mOrderInfo == null || mOrderInfo.order_basic == null)
            return;

        // The index is prefixed with "#" for every order, cancelled or not; only the colour below
        // depends on status.
        mOrderNumber.setText("#" + mOrderInfo.order_basic.order_index);

        // 状态 "10"：订单已取消
        if ("10".equals(mOrderInfo.order_basic.status)) {
            mOrderNumber.setTextColor(getResources().getColor(R.color.cs_gray_63636B));
            mOrderExpectDeliveryTime.setVisibility(View.GONE);
            mOrderExpectTitle.setVisibility(View.GONE);
        } else {
            mOrderNumber.setTextColor(getResources().getColor(R.color.order_col_deep_gray));
            mOrderExpectDeliveryTime.setVisibility(View.VISIBLE);
            mOrderExpectTitle.setVisibility(View.VISIBLE);
        }
        // The send time is written in both branches, so it is already current whenever a later
        // order makes these views visible again.
        mOrderExpectDeliveryTime.setText(mOrderInfo.order_basic.send_time);
    }

    private void refreshTriangleView() {
        if (mOrderInfo == null || mOrderInfo.order_basic == null)
            return;

        // The type is passed on even when null, before visibility is decided. A null type or one
        // with an empty name hides the triangle.
        OrderType type = mOrderInfo.order_basic.mobile_order_type;
        mTriangle.setOrderType(type);
        if (type == null || TextUtils.isEmpty(type.name))
            Util.hideView(mTriangle);
        else
            Util.showView(mTriangle);
    }

    private void refreshUserInfo() {
        if (mOrderInfo == null || mOrderInfo.order_basic == null)
            return;

        mUserName.setText(mOrderInfo.order_basic.user_real_name);
        mUserAddr.setText(mOrderInfo.order_basic.user_address);
        mUserSex.setText(mOrderInfo.order_basic.sex);
        mUserPhone.setText(mOrderInfo.order_basic.user_phone);
        // Cached here for the click handler, which dials whatever this last redraw stored.
        mPhoneNumber = mOrderInfo.order_basic.user_phone;

        // The order-count text and its divider are shown or hidden together, so no lone divider
        // appears.
        if (!TextUtils.isEmpty(mOrderInfo.order_basic.user_order_num_str)) {
            Util.showView(mUserNum);
            Util.showView(mMealNumDivider);
            mUserNum.setText(mOrderInfo.order_basic.user_order_num_str);
        } else {
            Util.hideView(mUserNum);
            Util.hideView(mMealNumDivider);
        }

        // The shop name appears only when the logged-in shop is a supplier. A missing login shop
        // info hides it.
        ShopInfo loginInfo = LoginManager.getInstance().getShopInfo();
        if (loginInfo != null && loginInfo.is_supplier) {
            Util.showView(mStatusShop);
            mStatusShop.setText(mOrderInfo.order_basic.shop_name);
        } else {
            Util.hideView(mStatusShop);
        }
    }

    /**
     * Each text is set before its view's visibility is decided. The delay wrapper, expired wrapper
     * and cancel reason each depend on their own string being non-empty.
     */
    private void refreshWrapperView() {
        if (mOrderInfo == null || mOrderInfo.order_basic == null)
            return;

        mRiderDelay.setText(mOrderInfo.order_basic.delivery_delay_time);
        mOrderExpired.setText(mOrderInfo.order_basic.reserve_order_remind_desc);
        mOrderCancel.setText(mOrderInfo.order_basic.cancel_reason);

        Util.hideView(mRiderDelayWrapper, TextUtils.isEmpty(mOrderInfo.order_basic.delivery_delay_time));
        Util.hideView(mOrderExpiredWrapper, TextUtils.isEmpty(mOrderInfo.order_basic.reserve_order_remind_desc));
        Util.hideView(mOrderCancel, TextUtils.isEmpty(mOrderInfo.order_basic.cancel_reason));

        // The line under the delay row is hidden when both the delay and the expiry note are
        // present, and shown when only the delay is. When there is no delay, the line keeps its
        // previous state.
        if (!TextUtils.isEmpty(mOrderInfo.order_basic.delivery_delay_time)
                && !TextUtils.isEmpty(mOrderInfo.order_basic.reserve_order_remind_desc)) {
            Util.hideView(mRiderDelayLine);
        } else if (!TextUtils.isEmpty(mOrderInfo.order_basic.delivery_delay_time)) {
            Util.showView(mRiderDelayLine);
        }
    }

    /**
     * Shared by the card and the phone view. Taps on the card reach this handler but match no
     * branch, so they do nothing.
     */
    private OnClickListener mOnClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v == null)
                return;
            if (v == mUserPhone) {
                // A privacy flag of 1 shows the call-failure dialog instead of the dial dialog,
                // and the number is never handed to it.
                if (mOrderInfo != null && mOrderInfo.order_basic != null
                        && 1 == mOrderInfo.order_basic.is_privacy_hide) {
                    ComDialogUtil.showCallFailDialog(mContext);
                    return;
                }
                // An empty or null cached number leaves the tap with no effect.
                if (!TextUtils.isEmpty(mPhoneNumber)) {
                    CallUpDialog dialog = new CallUpDialog(mContext);
                    dialog.setPhoneNum(mPhoneNumber);
                    dialog.show();
                }
            }
        }
    };

    /**
     * Returns the value stored by setOrderInfo, the result of getNewOrderInfo, which may not be
     * the object the caller passed; it is null before the first call.
     */
    public OrderInfo getOrderInfo() {
        return mOrderInfo;
    }

    public void setOrderInfo(OrderInfo orderInfo) {
        // orderInfo must be non-null, since it is dereferenced at once. The redraw then runs
        // synchronously on the calling thread, so this should be called where view updates are
        // allowed.
        mOrderInfo = orderInfo.getNewOrderInfo();
        refresh();
    }
}
