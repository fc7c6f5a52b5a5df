/*
 * Builds a remind card for one order by inflating a layout that holds status, customer and reply
 * sub-views, plus delay, expiry and cancel notices and an order-type triangle. setOrderInfo stores
 * the order, and refresh pushes it to each sub-view, then updates the notice rows and the
 * triangle. Tapping the top container opens OrderDetailActivity for the stored order. A null order
 * or null order_basic leaves the notice rows, triangle and reply list unchanged, while the status
 * and customer views still receive the null and guard against it themselves.
 */
package com.baidu.lbs.widget.remind;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.baidu.lbs.commercialism.OrderDetailActivity;
import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.commercialism.order_detail.OrderTriangleView;
import com.baidu.lbs.net.type.OrderInfo;
import com.baidu.lbs.net.type.OrderType;
import com.baidu.lbs.util.Util;

/**
 * 催单的视图布局
 */
public class RemindView extends FrameLayout {
    private Context mContext;

    private RemindStatusView mRemindStatusView;
    private RemindUserInfoView mRemindUserInfoView;
    private RemindReplyView mRemindReplyView;
    private OrderInfo mOrderInfo;
    /**
     * Package-private and compared by identity in the click listener to decide whether to open the
     * detail page.
     */
    View mUserInfoContainer;
    private View mOrderCancelWrapper;
    private TextView mOrderCancel;
    private View mOrderExpiredWrapper;
    private TextView mOrderExpired;
    private View mRiderDelayWrapper;
    private TextView mRiderDelay;
    private View mRiderDelayLine;
    private OrderTriangleView mTriangle;

    private View.OnClickListener mOnClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            if (v == mUserInfoContainer) {
                startOrderDetailActivity();
            }
        }
    };

    public RemindView(Context context) {
        super(context);
        this.mContext = context;
        init();
    }

    public RemindView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init();
    }

    private void init() {
        View remindView = View.inflate(mContext, R.layout.view_remind, this);
        mRemindStatusView = (RemindStatusView) remindView.findViewById(R.id.remind_status_view);
        mRemindUserInfoView = (RemindUserInfoView) remindView.findViewById(R.id.remind_user_info_view);
        mRemindReplyView = (RemindReplyView) remindView.findViewById(R.id.remind_reply_view);
        mUserInfoContainer = remindView.findViewById(R.id.ll_container_top);
        mRiderDelayWrapper = remindView.findViewById(R.id.rl_rider_delay);
        mRiderDelay = (TextView) remindView.findViewById(R.id.delivery_delay_time);
        mRiderDelayLine = remindView.findViewById(R.id.v_divider_second);
        mOrderExpiredWrapper = remindView.findViewById(R.id.rl_order_expired);
        mOrderExpired = (TextView) remindView.findViewById(R.id.order_expired_desc);
        mOrderCancelWrapper = remindView.findViewById(R.id.rl_order_cancel);
        mOrderCancel = (TextView) remindView.findViewById(R.id.textview_order_cancel);
        mTriangle = (OrderTriangleView) remindView.findViewById(R.id.tv_orderdetail_taghuawhen);

        mUserInfoContainer.setOnClickListener(mOnClickListener);
    }

    /**
     * 刷新
     */
    private void refresh() {
        // These two are called even with a null order because each checks for null itself. The
        // reply view is only given an array when order_basic exists.
        mRemindStatusView.setOrderInfo(mOrderInfo);
        mRemindUserInfoView.setOrderInfo(mOrderInfo);
        if (mOrderInfo != null && mOrderInfo.order_basic != null) {
            mRemindReplyView.setRemindReplys(mOrderInfo.order_basic.remind_list);
        }
        refreshWrapperView();
        refreshTriangleView();
    }

    /**
     * 刷新三角View
     */
    private void refreshTriangleView() {
        if (mOrderInfo != null && mOrderInfo.order_basic != null) {
            OrderType orderType = mOrderInfo.order_basic.mobile_order_type;
            // The type is passed on even when it is null or has no name. The triangle is then
            // shown only if the type has a non-empty name.
            mTriangle.setOrderType(orderType);
            if (orderType != null && !TextUtils.isEmpty(orderType.name)) {
                Util.showView(mTriangle);
            } else {
                Util.hideView(mTriangle);
            }
        }
    }

    /**
     * 刷新信息View
     */
    private void refreshWrapperView() {
        if (mOrderInfo != null && mOrderInfo.order_basic != null) {
            mRiderDelay.setText(mOrderInfo.order_basic.delivery_delay_time);
            mOrderExpired.setText(mOrderInfo.order_basic.reserve_order_remind_desc);
            mOrderCancel.setText(mOrderInfo.order_basic.cancel_reason);
            // Each wrapper is handed to Util.hideView together with whether its own text is empty,
            // so the three rows are decided independently of each other.
            Util.hideView(mRiderDelayWrapper, TextUtils.isEmpty(mOrderInfo.order_basic.delivery_delay_time));
            Util.hideView(mOrderExpiredWrapper, TextUtils.isEmpty(mOrderInfo.order_basic.reserve_order_remind_desc));
            Util.hideView(mOrderCancelWrapper, TextUtils.isEmpty(mOrderInfo.order_basic.cancel_reason));
            // With both delay and expiry text, the delay divider is hidden; with only delay text,
            // it is shown.
            if (!TextUtils.isEmpty(mOrderInfo.order_basic.delivery_delay_time)
                    && !TextUtils.isEmpty(mOrderInfo.order_basic.reserve_order_remind_desc)) {
                Util.hideView(mRiderDelayLine);
            } else if (!TextUtils.isEmpty(mOrderInfo.order_basic.delivery_delay_time)) {
                Util.showView(mRiderDelayLine);
            }
        }
    }

    /**
     * 启动订单详情页
     */
    final void startOrderDetailActivity() {
        if (mOrderInfo != null && mOrderInfo.order_basic != null) {
            Intent intent = new Intent();
            intent.setClass(mContext, OrderDetailActivity.class);
            // Needed because the view's context need not be an Activity, and starting an activity
            // from a non-Activity context requires a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("key_order_id", mOrderInfo.order_basic.order_id);
            // The detail page receives the order id, its apply-cancel status and "remind" as the
            // page source.
            intent.putExtra("key_apply_cancel_status",
                            mOrderInfo.order_basic.apply_cancel_status);
            intent.putExtra("key_page_from",
                            "remind");
            mContext.startActivity(intent);
        }
    }

    /**
     * 设置OrderInfo
     *
     * @param orderInfo
     */
    public void setOrderInfo(OrderInfo orderInfo) {
        mOrderInfo = orderInfo;

        refresh();
    }
}
