/*
 * Shows one pending order as a card and lets the merchant confirm it, with or without printing.
 * setOrderInfo stores the order, and refresh fills each section from order_basic and order_total,
 * hiding parts whose data is empty. One shared click listener routes taps. The phone text opens a
 * call dialog, the single and right buttons only confirm, and the left button confirms, then
 * fetches the full order detail and prints it over Bluetooth. A successful confirm removes the
 * order from ManualConfirmManager and notifies the card listener once.
 */
package com.baidu.lbs.widget.order;

import com.baidu.lbs.commercialism.R;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.lbs.comwmlib.SdLog;
import com.baidu.lbs.comwmlib.net.callback.JsonDataCallback;
import com.baidu.lbs.app.GlobalEvent;
import com.baidu.lbs.dialog.CallUpDialog;
import com.baidu.lbs.commercialism.login.LoginManager;
import com.baidu.lbs.manager.ManualConfirmManager;
import com.baidu.lbs.manager.OrderStatisticManager;
import com.baidu.lbs.net.http.NetCallback;
import com.baidu.lbs.net.http.NetInterface;
import com.baidu.lbs.net.type.OrderInfo;
import com.baidu.lbs.net.type.OrderType;
import com.baidu.lbs.net.type.ShopInfo;
import com.baidu.lbs.printer.PrinterUtils;
import com.baidu.lbs.util.AlertMessage;
import com.baidu.lbs.util.Util;
import com.baidu.mobstat.StatService;

import java.io.IOException;

import okhttp3.Call;

public class FirstPageOrderViewSimpleCard extends RelativeLayout {
    private static final String TAG = OrderViewSimpleCard.class.getSimpleName();

    private TextView mAutoConfirmFailReason;

    private View mAutoConfirmFailReasonWrapper;

    Button mButtonLeft;

    Button mButtonRight;

    Button mButtonSingle;

    Context mContext;

    private View mMultiBtnWrapper;

    private TextView mOrderCancel;

    private TextView mOrderCreateTime;

    private TextView mOrderExpectDeliveryTime;

    private TextView mOrderExpectTitle;

    private TextView mOrderExpired;

    private View mOrderExpiredWrapper;

    /**
     * Order shown on the card. setOrderInfo replaces it, and so does a non-null detail response.
     * Every refresh, confirm and print step reads it.
     */
    OrderInfo mOrderInfo;

    private TextView mOrderNum;

    private View mOrderNumDevider;

    private TextView mOrderNumber;

    private TextView mOrderPayStatus;

    private TextView mOrderTotalPrice;

    /**
     * Shared by the phone text, the three buttons and the card itself. It matches the phone by
     * identity and the buttons by id, so a tap on any other view does nothing.
     */
    private OnClickListener mOnClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v != null) {
                if (v == mUserPhone) {
                    // 调用电话
                    if (!TextUtils.isEmpty(mPhoneNumber)) {
                        Context context = mContext;
                        CallUpDialog dialog = new CallUpDialog(context);
                        dialog.setPhoneNum(mPhoneNumber);
                        dialog.show();
                    }
                } else if (v.getId() == mButtonSingle.getId()) {
                    receiveOrder();
                } else if (v.getId() == mButtonLeft.getId()) {
                    // Confirm-and-print needs a printer that is connected right now. Otherwise
                    // only the alert appears and no confirm request is sent.
                    if (!PrinterUtils.isBlueToothConnected()) {
                        AlertMessage.show(R.string.no_bluetooth_connected);
                    } else {
                        receivePrintOrder();
                    }

                    // The report is sent whether or not the printer was connected, and its
                    // callbacks ignore every outcome.
                    NetInterface.logReport("confirm_print", null,
                            new JsonDataCallback() {
                                @Override
                                public void onCallCancel(Call call) {
                                }

                                @Override
                                public void onCallFailure(Call call, IOException e) {
                                }

                                @Override
                                public void onRequestComplete(int p1, String p2, Object data) {
                                }
                            });
                } else if (v.getId() == mButtonRight.getId()) {
                    receiveOrder();
                }
            }
        }
    };

    private TextView mRiderDelay;

    private View mRiderDelayLine;

    private View mRiderDelayWrapper;

    private TextView mStatusShop;

    private View mSingleBtnWrapper;

    SimpleCardBtnListener mSimpleCardBtnListener;

    /**
     * Receives the detail fetched after confirm-and-print. Both failure kinds go through
     * onOrderDetailFail, which retries or prints.
     */
    private NetCallback<OrderInfo> mOrderDetailCallback = new NetCallback<OrderInfo>() {
        @Override
        public void onCallFailure(Call call, IOException e) {
            onOrderDetailFail();
        }

        @Override
        public void onRequestFailure(int code, String msg, OrderInfo data) {
            onOrderDetailFail();
        }

        @Override
        public void onRequestSuccess(int p1, String p2, OrderInfo orderInfo) {
            // A null body keeps the order already held, and printing still goes ahead with it.
            if (orderInfo != null) {
                mOrderInfo = orderInfo;
            }
            GlobalEvent.sendMsgOrderDetailFinish();
            printOrder();
        }
    };

    /**
     * Used by the confirm-only buttons. Only success is overridden here, so failures get
     * NetCallback's default handling.
     */
    private NetCallback<Void> mReceiveCallback = new NetCallback<Void>() {
        @Override
        public void onRequestSuccess(int p1, String p2, Void p3) {
            GlobalEvent.sendMsgOrderDetailFinish();

            AlertMessage.show(R.string.comwm_lib_success_receive_order);
            ManualConfirmManager.getInstance().removeOrder(mOrderInfo);
            if (mSimpleCardBtnListener != null) {
                mSimpleCardBtnListener.btnNotify();
                // Clearing the listener makes btnNotify fire at most once per
                // setSimpleCardBtnListener call.
                removeSimpleCardBtnListener();
            }
        }
    };

    private NetCallback<Void> mReceivePrintCallback = new NetCallback<Void>() {
        @Override
        public void onCallFailure(Call call, IOException e) {
            super.onCallFailure(call, e);
            // Re-enables the left button that receivePrintOrder disabled, so the merchant can try
            // again after a failure.
            mButtonLeft.setEnabled(true);
        }

        @Override
        public void onRequestFailure(int code, String msg, Void data) {
            super.onRequestFailure(code, msg, data);
            mButtonLeft.setEnabled(true);
        }

        @Override
        public void onRequestSuccess(int p1, String p2, Void p3) {
            mButtonLeft.setEnabled(true);

            AlertMessage.show(R.string.comwm_lib_success_receive_order);
            ManualConfirmManager.getInstance().removeOrder(mOrderInfo);
            if (mSimpleCardBtnListener != null) {
                mSimpleCardBtnListener.btnNotify();
                removeSimpleCardBtnListener();
            }

            // Resetting here lets each confirm-and-print get its own three retries, whatever
            // earlier fetches used up.
            retryOrderDetailTime = 0;
            // The order is re-fetched after confirming so that the printout uses the server's
            // current detail, not the list data.
            getOrderDetail();
        }
    };

    /**
     * Copied from order_basic.user_phone in refreshUserInfo and read by the phone click.
     */
    String mPhoneNumber;

    /**
     * Counts detail-fetch retries. It is reset each time a confirm-and-print starts a new fetch.
     */
    private int retryOrderDetailTime = 0;

    private TextView mUserAddr;

    private TextView mUserName;

    TextView mUserPhone;

    private TextView mUserSex;

    private OrderTriangleView mTriangle;

    private View mViewContainer;

    public FirstPageOrderViewSimpleCard(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public FirstPageOrderViewSimpleCard(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    /**
     * 刷新订单详情，然后打印
     */
    final void getOrderDetail() {
        // Without an order id nothing is requested, so no print follows this call.
        if (mOrderInfo != null && mOrderInfo.order_basic != null) {
            NetInterface.getOrderDetail(mOrderInfo.order_basic.order_id,
                    "neworderlist", mOrderDetailCallback);
        }
    }

    /**
     * View.inflate with this card as root returns the card itself, so mViewContainer is this view.
     * Every child lookup and the listener setup depend on the layout having these ids.
     */
    private void init() {
        mViewContainer = View.inflate(mContext, R.layout.comwm_lib_order_view_0_6, this);
        mViewContainer.setOnClickListener(mOnClickListener);

        mOrderNumber = (TextView) mViewContainer.findViewById(R.id.tv_order_view_number);
        mOrderExpectDeliveryTime = (TextView) mViewContainer.findViewById(R.id.tv_warning_tip);
        mOrderExpectTitle = (TextView) mViewContainer.findViewById(R.id.tv_order_view_warning);
        mOrderPayStatus = (TextView) mViewContainer.findViewById(R.id.tv_order_status_pay);
        mOrderTotalPrice = (TextView) mViewContainer.findViewById(R.id.tv_order_status_order_amount);
        mOrderCreateTime = (TextView) mViewContainer.findViewById(R.id.tv_order_status_time);

        mRiderDelayWrapper = mViewContainer.findViewById(R.id.ll_delaytime);
        mRiderDelay = (TextView) mViewContainer.findViewById(R.id.tv_delay_time);
        mRiderDelayLine = mViewContainer.findViewById(R.id.line_splitter_delay);
        mOrderExpiredWrapper = mViewContainer.findViewById(R.id.ll_remind_time);
        mOrderExpired = (TextView) mViewContainer.findViewById(R.id.tv_remind_time);
        mOrderCancel = (TextView) mViewContainer.findViewById(R.id.tv_order_cancel);

        mStatusShop = (TextView) mViewContainer.findViewById(R.id.tv_order_status_shop);
        mTriangle = (OrderTriangleView) mViewContainer.findViewById(R.id.triangle_order_simple_card);
        mUserName = (TextView) mViewContainer.findViewById(R.id.tv_order_status_user_name);
        mUserSex = (TextView) mViewContainer.findViewById(R.id.tv_order_status_user_sex);
        mUserAddr = (TextView) mViewContainer.findViewById(R.id.tv_order_status_user_address);
        mUserPhone = (TextView) mViewContainer.findViewById(R.id.tv_order_phone);
        mUserPhone.setOnClickListener(mOnClickListener);
        mOrderNumDevider = mViewContainer.findViewById(R.id.line_splitter_order_num);
        mOrderNum = (TextView) mViewContainer.findViewById(R.id.tv_order_status_user_text);
        mAutoConfirmFailReasonWrapper = mViewContainer.findViewById(R.id.ll_autoconfirm_fail_reason);
        mAutoConfirmFailReason = (TextView) mViewContainer.findViewById(R.id.tv_autoconfirm_fail_reason);

        mMultiBtnWrapper = mViewContainer.findViewById(R.id.ll_order_view_actions);
        mButtonLeft = (Button) mViewContainer.findViewById(R.id.tv_order_btn_print_and_receive);
        mButtonRight = (Button) mViewContainer.findViewById(R.id.tv_order_btn_receive);
        mSingleBtnWrapper = mViewContainer.findViewById(R.id.ll_order_view_single_action);
        mButtonSingle = (Button) mViewContainer.findViewById(R.id.tv_order_btn_single_action);

        mButtonLeft.setOnClickListener(mOnClickListener);
        mButtonRight.setOnClickListener(mOnClickListener);
        mButtonSingle.setOnClickListener(mOnClickListener);
    }

    final void onOrderDetailFail() {
        // Retries are counted after each call. Starting from 0, failures one to three each refetch
        // and raise the count to 3, and the fourth failure prints. That makes at most four fetches
        // per confirm-and-print.
        if (retryOrderDetailTime < 3) { // 3次重试
            getOrderDetail();
            retryOrderDetailTime++;
        } else {
            // Once the retries run out, the print uses whatever order data the card already holds.
            printOrder();
        }
    }

    /**
     * 打印订单
     */
    final void printOrder() {
        if (mOrderInfo != null) {
            // The statistics event is logged before the connection check, so it counts attempts
            // even when nothing prints.
            StatService.onEvent(mContext, "print_press", "to_confirm");

            // The connection is checked again here, because the detail fetch runs between the
            // button tap and the print.
            if (PrinterUtils.isBlueToothConnected()) {
                PrinterUtils.print(mOrderInfo, LoginManager.getInstance().getShopInfo());
            } else {
                AlertMessage.show(R.string.no_bluetooth_connected);
            }
        }
    }

    /**
     * 只确认订单，不打印
     */
    final void receiveOrder() {
        if (mOrderInfo != null) {
            if (mOrderInfo.order_basic != null) {
                NetInterface.confirmOrder(mOrderInfo.order_basic.order_id, false, mReceiveCallback);
            }
        }
    }

    /**
     * 确认并打印
     */
    final void receivePrintOrder() {
        if (mOrderInfo != null) {
            if (mOrderInfo.order_basic != null) {
                // The left button stays disabled while the request is in flight, which blocks
                // repeat taps. mReceivePrintCallback turns it back on.
                mButtonLeft.setEnabled(false);
                NetInterface.confirmOrder(mOrderInfo.order_basic.order_id, false, mReceivePrintCallback);
            }
        }
    }

    /**
     * 每个条目的操作逻辑或UI显示
     */
    private void refresh() {
        // Each step guards against a missing order on its own. Only refreshButton and
        // refreshAutoConfirmFailReason run without checking order_basic.
        refreshTop();
        refreshBottom();
        refreshUserInfo();
        refreshWrapperView();
        refreshTriangleView();
        refreshAutoConfirmFailReason();
        refreshButton();
    }

    private void refreshAutoConfirmFailReason() {
        String reason = OrderStatisticManager.getInstance().getAutoConfirmFailReason(mOrderInfo);
        if (!TextUtils.isEmpty(reason)) {
            mAutoConfirmFailReason.setText(reason);
            Util.showView(mAutoConfirmFailReasonWrapper);
        } else {
            Util.hideView(mAutoConfirmFailReasonWrapper);
        }
    }

    private void refreshBottom() {
        if (mOrderInfo != null && mOrderInfo.order_basic != null) {
            // Any positive pay_display picks the first badge style. Zero or a negative value picks
            // the second.
            if (mOrderInfo.order_basic.pay_display > 0) {
                mOrderPayStatus.setBackgroundResource(R.drawable.comwm_lib_pay_tips_bg);
                mOrderPayStatus.setText("在线支付");
                mOrderPayStatus.setTextColor(getResources().getColor(R.color.c_fff7e7));

            } else {
                mOrderPayStatus.setBackgroundResource(R.drawable.comwm_lib_pay_tips_bg2);
                mOrderPayStatus.setText("货到付款");
                mOrderPayStatus.setTextColor(getResources().getColor(R.color.c_ff9500));
            }
            Util.showView(mOrderPayStatus);
            Resources resources = mContext.getResources();
            String orderCreateTimeTemplate = resources.getString(R.string.comwm_lib_order_create_time);
            // create_time is parsed as seconds. If it does not parse, the error is logged and time
            // stays 0.
            long time = 0;
            try {
                time = Long.parseLong(mOrderInfo.order_basic.create_time);
            } catch (Exception e) {
                SdLog.e(TAG, e.getLocalizedMessage());
            }
            // Seconds become milliseconds before formatting. For example, "1500000000" becomes
            // 1500000000000 ms.
            String createTimeText = String.format(orderCreateTimeTemplate, Util.msTime2HMColonCN(time * 1000));
            mOrderCreateTime.setText(createTimeText);
            // Without order_total, the price text keeps whatever it showed before.
            if (mOrderInfo.order_total != null) {
                String str = String.format(resources.getString(R.string.order_view_price),
                        mOrderInfo.order_total.shop_price);
                mOrderTotalPrice.setText(str);
            }
        } else {
            Util.hideView(mOrderPayStatus);
        }
    }

    private void refreshButton() {
        // This checks whether a printer has ever been connected, not whether one is connected now.
        // The left button therefore repeats the live check before it confirms.
        if (PrinterUtils.isBlueToothHaveConnected()) { // 连接过蓝牙打印机时显示两个按钮
            Util.hideView(mSingleBtnWrapper);
            Util.showView(mMultiBtnWrapper);
        } else {
            Util.hideView(mMultiBtnWrapper);
            Util.showView(mSingleBtnWrapper);
        }
    }

    private void refreshTop() {
        if (mOrderInfo != null && mOrderInfo.order_basic != null) {
            mOrderNumber.setText("#" + mOrderInfo.order_basic.order_index);
            // The status is compared as the string "10". A match turns the number to color r7 and
            // hides both expected-delivery views.
            if ("10".equals(mOrderInfo.order_basic.status)) {
                mOrderNumber.setTextColor(getResources().getColor(R.color.r7));
                mOrderExpectDeliveryTime.setVisibility(View.GONE);
                mOrderExpectTitle.setVisibility(View.GONE);
            } else {
                mOrderNumber.setTextColor(getResources().getColor(R.color.c_333333));
                mOrderExpectDeliveryTime.setVisibility(View.VISIBLE);
                mOrderExpectTitle.setVisibility(View.VISIBLE);
            }
            // The send time is set even while its view is hidden, so it is ready if the status
            // changes.
            mOrderExpectDeliveryTime.setText(mOrderInfo.order_basic.send_time);
        }
    }

    /**
     * 显示订单类型角标
     */
    private void refreshTriangleView() {
        if (mOrderInfo != null && mOrderInfo.order_basic != null) {
            OrderType orderType = mOrderInfo.order_basic.mobile_order_type;
            // The type goes to the triangle view even when it is null. Visibility then depends on
            // whether the type has a non-empty name.
            mTriangle.setOrderType(orderType);
            if (orderType != null && !TextUtils.isEmpty(orderType.name)) {
                Util.showView(mTriangle);
            } else {
                Util.hideView(mTriangle);
            }
        }
    }

    private void refreshUserInfo() {
        if (mOrderInfo != null && mOrderInfo.order_basic != null) {
            mUserName.setText(mOrderInfo.order_basic.user_real_name);
            mUserAddr.setText(mOrderInfo.order_basic.user_address);
            mUserSex.setText(mOrderInfo.order_basic.sex);
            mUserPhone.setText(mOrderInfo.order_basic.user_phone);
            mPhoneNumber = mOrderInfo.order_basic.user_phone;
            if (!TextUtils.isEmpty(mOrderInfo.order_basic.user_order_num_str)) {
                Util.showView(mOrderNum);
                Util.showView(mOrderNumDevider);
                mOrderNum.setText(mOrderInfo.order_basic.user_order_num_str);
            } else {
                Util.hideView(mOrderNum);
                Util.hideView(mOrderNumDevider);
            }
            ShopInfo shopInfo = LoginManager.getInstance().getShopInfo();
            // The shop name only appears when the logged-in shop is a supplier, and it is hidden
            // when there is no shop info.
            if (shopInfo != null && shopInfo.is_supplier) {
                Util.showView(mStatusShop);
                mStatusShop.setText(mOrderInfo.order_basic.shop_name);
            } else {
                Util.hideView(mStatusShop);
            }
        }
    }

    private void refreshWrapperView() {
        if (mOrderInfo != null && mOrderInfo.order_basic != null) {
            mRiderDelay.setText(mOrderInfo.order_basic.delivery_delay_time);
            mOrderExpired.setText(mOrderInfo.order_basic.reserve_order_remind_desc);
            // The cancel text is built even when cancel_reason is empty. The next lines decide
            // whether it is visible.
            mOrderCancel.setText("已失效 " + mOrderInfo.order_basic.cancel_reason);

            Util.hideView(mRiderDelayWrapper, TextUtils.isEmpty(mOrderInfo.order_basic.delivery_delay_time));
            Util.hideView(mOrderExpiredWrapper, TextUtils.isEmpty(mOrderInfo.order_basic.reserve_order_remind_desc));
            Util.hideView(mOrderCancel, TextUtils.isEmpty(mOrderInfo.order_basic.cancel_reason));

            // The divider is hidden when the delay and the reminder are both present, and shown
            // when only the delay is. With no delay, its visibility is left as it was.
            if (!TextUtils.isEmpty(mOrderInfo.order_basic.delivery_delay_time)
                    && !TextUtils.isEmpty(mOrderInfo.order_basic.reserve_order_remind_desc)) {
                Util.hideView(mRiderDelayLine);
            } else {
                if (!TextUtils.isEmpty(mOrderInfo.order_basic.delivery_delay_time)) {
                    Util.showView(mRiderDelayLine);
                }
            }
        }
    }

    public OrderInfo getOrderInfo() {
        return mOrderInfo;
    }

    /**
     * Called after a successful confirm so the listener is notified only once. Callers can also
     * use it to stop notifications.
     */
    public void removeSimpleCardBtnListener() {
        mSimpleCardBtnListener = null;

    }
    /**
     * Must be called before the buttons can act, since every confirm path needs mOrderInfo and its
     * order_basic.
     */
    public void setOrderInfo(OrderInfo orderInfo) {
        mOrderInfo = orderInfo;
        refresh();
    }

    public void setSimpleCardBtnListener(SimpleCardBtnListener simpleCardBtnListener) {
        mSimpleCardBtnListener = simpleCardBtnListener;
    }

    /**
     * Notified after a confirm succeeds, then dropped from the card.
     */
    public interface SimpleCardBtnListener {
        public void btnNotify();
    }

}
