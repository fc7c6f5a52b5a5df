/*
 * Shows one order that is waiting to be prepared as a card, and lets the shop mark it ready.
 * setOrderInfo stores the order and calls refresh, which fills the top, bottom, customer, notice,
 * triangle and auto-confirm sections from the order's fields. Tapping the phone number opens a
 * call dialog. Tapping the single button sends deliveryShopReady; on success it prints the receipt
 * over Bluetooth and broadcasts a prepare-order refresh. A failed request or a missing printer
 * shows one reusable tip dialog, whose OK button closes it and also broadcasts the refresh.
 */
package com.baidu.lbs.widget.order;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.lbs.R;
import com.baidu.lbs.app.GlobalEvent;
import com.baidu.lbs.comwmlib.SdLog;
import com.baidu.lbs.dialog.CallUpDialog;
import com.baidu.lbs.commercialism.login.LoginManager;
import com.baidu.lbs.manager.OrderStatisticManager;
import com.baidu.lbs.net.http.NetCallback;
import com.baidu.lbs.net.http.NetInterface;
import com.baidu.lbs.net.type.OrderInfo;
import com.baidu.lbs.net.type.OrderType;
import com.baidu.lbs.net.type.ShopInfo;
import com.baidu.lbs.printer.PrinterUtils;
import com.baidu.lbs.uilib.dialog.ComTipDialog;
import com.baidu.lbs.util.AlertMessage;
import com.baidu.lbs.util.Util;

public class PrepareOrderSimpleCardView extends RelativeLayout {
    private static final String TAG = OrderViewSimpleCard.class.getSimpleName();
    private View mViewContainer;

    private TextView mOrderNumber;
    private TextView mOrderExpectDeliveryTime;
    private TextView mOrderExpectTitle;

    private TextView mOrderTotalPrice;
    private TextView mOrderCreateTime;
    private TextView mOrderPayStatus;

    private TextView mOrderExpired;
    private View mOrderExpiredWrapper;
    private TextView mRiderDelay;
    private View mRiderDelayWrapper;
    private View mRiderDelayLine;
    private TextView mOrderCancel;

    private TextView mUserName;
    private TextView mUserAddr;

    TextView mUserPhone;

    private TextView mUserSex;
    private TextView mOrderNum;
    private View mOrderNumDevider;

    private TextView mAutoConfirmFailReason;
    private View mAutoConfirmFailReasonWrapper;

    Context mContext;
    private OrderInfo mOrderInfo;
    /**
     * Copied from order_basic.user_phone in refreshUserInfo; the click handler opens the call
     * dialog only when this is non-empty, so a blank number makes the phone view do nothing.
     */
    String mPhoneNumber;

    private OrderTriangleView mTriangle;

    private TextView mStatusShop;

    Button mButtonSingle;

    /**
     * Created on the first showDialog call and reused afterwards, for both request failures and
     * print failures; only the message text changes between uses.
     */
    private ComTipDialog mPrintFailDialog;

    public PrepareOrderSimpleCardView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public PrepareOrderSimpleCardView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        mContext = context;
        init();
    }

    /**
     * The container, the phone view and the button all share this listener, and it picks the
     * action by comparing the clicked view's identity. A click on the container matches neither
     * branch and is ignored.
     */
    private View.OnClickListener mOnClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            if (v == mUserPhone) {
                if (!TextUtils.isEmpty(mPhoneNumber)) {
                    CallUpDialog dialog = new CallUpDialog(mContext);
                    dialog.setPhoneNum(mPhoneNumber);
                    dialog.show();
                }
            } else if (v == mButtonSingle) {
                deliveryShopReady();
            }
        }

    };

    /**
     * Chains the flow after the ready request: success goes straight on to printing, and failure
     * shows the server's message in the shared tip dialog.
     */
    private NetCallback<Void> mDeliveryShopReadyCallback = new NetCallback<Void>() {

        @Override
        public void onRequestFailure(int code, String msg, Void data) {
            showDialog(msg);
        }

        @Override
        public void onRequestSuccess(int code, String msg, Void data) {
            printOrder();
        }
    };

    /**
     * Sends nothing when no order or order_basic has been set, so a button press before
     * setOrderInfo is silently dropped.
     */
    final void deliveryShopReady() {
        if (mOrderInfo != null && mOrderInfo.order_basic != null) {
            NetInterface.deliveryShopReady(mOrderInfo.order_basic.order_id,
                    mDeliveryShopReadyCallback);
        }
    }

    /**
     * The refresh runs after every dialog confirmation, including request failures, so the list
     * reloads whether or not the order actually moved on.
     */
    private DialogInterface.OnClickListener mPrintFailOkClickListener = new DialogInterface.OnClickListener() {

        @Override
        public void onClick(DialogInterface dialog, int which) {
            dismissDialog();
            GlobalEvent.sendMsgPrepareOrderRefresh();
        }
    };

    final void dismissDialog() {
        if (mPrintFailDialog != null) {
            mPrintFailDialog.dismiss();
        }
    }

    private void init() {
        // Because this view is passed as the root, the layout is attached to this RelativeLayout
        // and the returned view is this card itself, so all the lookups below search the card.
        mViewContainer = View.inflate(mContext, R.layout.prepare_order_simple_card_view, this);
        mViewContainer.setOnClickListener(mOnClickListener);

        mOrderNumber = (TextView) mViewContainer.findViewById(R.id.orderno);
        mOrderExpectDeliveryTime = (TextView) mViewContainer.findViewById(R.id.top_right_time);
        mOrderExpectTitle = (TextView) mViewContainer.findViewById(R.id.order_expect_time_title);

        mOrderPayStatus = (TextView) mViewContainer.findViewById(R.id.order_pay_status);
        mOrderTotalPrice = (TextView) mViewContainer.findViewById(R.id.order_total_price);
        mOrderCreateTime = (TextView) mViewContainer.findViewById(R.id.order_create_time);
        // 骑手晚到
        mRiderDelayWrapper = mViewContainer.findViewById(R.id.rider_delay_layout);
        mRiderDelay = (TextView) mViewContainer.findViewById(R.id.rider_delay);
        // 骑手晚到顶部分割线
        mRiderDelayLine = (View) mViewContainer.findViewById(R.id.rider_delay_content_line);
        // 用户晚到
        mOrderExpiredWrapper = mViewContainer.findViewById(R.id.order_expired_layout);
        mOrderExpired = (TextView) mViewContainer.findViewById(R.id.order_expired);
        // 订单失效原因
        mOrderCancel = (TextView) mViewContainer.findViewById(R.id.order_cancel);

        mStatusShop = (TextView) mViewContainer.findViewById(R.id.status_shop);
        mTriangle = (OrderTriangleView) mViewContainer.findViewById(R.id.order_triangle);

        mUserName = (TextView) mViewContainer.findViewById(R.id.order_user_name);
        mUserSex = (TextView) mViewContainer.findViewById(R.id.order_user_sex);
        mUserAddr = (TextView) mViewContainer.findViewById(R.id.order_user_addr);
        mUserPhone = (TextView) mViewContainer.findViewById(R.id.order_user_phone);
        mUserPhone.setOnClickListener(mOnClickListener);

        mOrderNumDevider = mViewContainer.findViewById(R.id.order_user_num_devider);
        mOrderNum = (TextView) mViewContainer.findViewById(R.id.order_user_num);

        mAutoConfirmFailReasonWrapper = mViewContainer.findViewById(R.id.auto_confirm_fail_reason_wrapper);
        mAutoConfirmFailReason = (TextView) mViewContainer.findViewById(R.id.auto_confirm_fail_reason);

        mButtonSingle = (Button) mViewContainer.findViewById(R.id.button_single);
        mButtonSingle.setOnClickListener(mOnClickListener);

    }

    /**
     * Prints only when a Bluetooth printer is connected, using the logged-in shop's info. A toast
     * and a refresh broadcast follow the print call. Without a connection, a dialog asks the user
     * to reprint from order management instead.
     */
    final void printOrder() {
        if (mOrderInfo != null) {
            if (PrinterUtils.isBlueToothConnected()) {
                PrinterUtils.print(mOrderInfo, LoginManager.getInstance().getShopInfo());
                AlertMessage.show("打印成功");
                GlobalEvent.sendMsgPrepareOrderRefresh();
            } else {
                showDialog("打印机异常，小票打印失败，请到订单管理中重新打印");
            }
        }
    }

    /**
     * Every section except the auto-confirm one checks for a missing order itself. The
     * auto-confirm step hands mOrderInfo, even when null, to OrderStatisticManager, which decides
     * the reason.
     */
    private void refresh() {
        refreshTop();
        refreshBottom();
        refreshUserInfo();
        refreshWrapperView();
        refreshTriangleView();
        refreshAutoConfirmFailReason();
    }

    private void refreshAutoConfirmFailReason() {
        String reason = OrderStatisticManager.getInstance().getAutoConfirmFailReason(mOrderInfo);
        // An empty or null reason from the manager hides the whole wrapper, not just the text.
        if (!TextUtils.isEmpty(reason)) {
            mAutoConfirmFailReason.setText(reason);
            Util.showView(mAutoConfirmFailReasonWrapper);
        } else {
            Util.hideView(mAutoConfirmFailReasonWrapper);
        }
    }

    private void refreshBottom() {
        if (mOrderInfo == null || mOrderInfo.order_basic == null) {
            return;
        }
        // Any pay_display above zero is shown as red online payment; zero or negative falls to
        // orange cash on delivery.
        if (mOrderInfo.order_basic.pay_display > 0) {
            mOrderPayStatus.setBackgroundResource(R.drawable.shape_bg_red_line_new);
            mOrderPayStatus.setText("在线支付");
            mOrderPayStatus.setTextColor(getResources().getColor(R.color.mis_sdk_style_color_red));
        } else {
            mOrderPayStatus.setBackgroundResource(R.drawable.shape_bg_orange_line_new);
            mOrderPayStatus.setText("货到付款");
            mOrderPayStatus.setTextColor(getResources().getColor(R.color.mis_sdk_style_color_orange));
        }
        Util.showView(mOrderPayStatus);
        Resources r = mContext.getResources();
        String strCreateTime = r.getString(R.string.order_created_time);
        // create_time is a string of epoch seconds. If parsing fails, the error is logged and 0 is
        // kept, so the card shows the epoch start instead of crashing.
        long lCreateTime = 0;
        try {
            lCreateTime = Long.parseLong(mOrderInfo.order_basic.create_time);
        } catch (Exception e) {
            SdLog.e(TAG, e.getLocalizedMessage());
        }
        // Seconds become milliseconds for the formatter; for example "1500000000" turns into
        // 1500000000000 ms. The multiplication is done in long, so realistic values do not
        // overflow.
        strCreateTime = String.format(strCreateTime, Util.msTime2HMColonCN(lCreateTime * 1000));
        mOrderCreateTime.setText(strCreateTime);
        // When order_total is missing the price text is not cleared, so a reused card keeps the
        // previous order's total.
        if (mOrderInfo.order_total != null) {
            strCreateTime = r.getString(R.string.order_total_price);
            strCreateTime = String.format(strCreateTime, mOrderInfo.order_total.shop_price);
            mOrderTotalPrice.setText(strCreateTime);
        }
    }

    private void refreshTop() {
        if (mOrderInfo == null || mOrderInfo.order_basic == null) {
            return;
        }
        mOrderNumber.setText("#" + mOrderInfo.order_basic.order_index);
        // Status "10" greys the order number and hides the expected-time label and value. Every
        // other status, including null, shows them in the main color. send_time is written in both
        // cases, so hidden text is still current if the status changes.
        if ("10".equals(mOrderInfo.order_basic.status)) {
            mOrderNumber.setTextColor(getResources().getColor(R.color.mis_sdk_style_color_dark_gray));
            mOrderExpectDeliveryTime.setVisibility(View.GONE);
            mOrderExpectTitle.setVisibility(View.GONE);
        } else {
            mOrderNumber.setTextColor(getResources().getColor(R.color.mis_sdk_style_color_main));
            mOrderExpectDeliveryTime.setVisibility(View.VISIBLE);
            mOrderExpectTitle.setVisibility(View.VISIBLE);
        }
        mOrderExpectDeliveryTime.setText(mOrderInfo.order_basic.send_time);
    }

    private void refreshTriangleView() {
        if (mOrderInfo != null && mOrderInfo.order_basic != null) {
            OrderType orderType = mOrderInfo.order_basic.mobile_order_type;
            // The type is passed even when null, before visibility is decided; the triangle is
            // shown only when the type has a non-empty name.
            mTriangle.setOrderType(orderType);
            if (orderType != null && !TextUtils.isEmpty(orderType.name)) {
                Util.showView(mTriangle);
            } else {
                Util.hideView(mTriangle);
            }
        }
    }

    final void showDialog(String msg) {
        // Builds the dialog once, with its OK label and listener, then reuses it for every later
        // message.
        if (mPrintFailDialog == null) {
            mPrintFailDialog = new ComTipDialog(mContext);
            mPrintFailDialog.getOkView().setText("我知道了");
            mPrintFailDialog.setOkClickListener(mPrintFailOkClickListener);
        }
        mPrintFailDialog.getContentView().setText(msg);
        mPrintFailDialog.show();
    }

    private void refreshUserInfo() {
        if (mOrderInfo == null || mOrderInfo.order_basic == null) {
            return;
        }
        mUserName.setText(mOrderInfo.order_basic.user_real_name);
        mUserAddr.setText(mOrderInfo.order_basic.user_address);
        mUserSex.setText(mOrderInfo.order_basic.sex);
        mUserPhone.setText(mOrderInfo.order_basic.user_phone);
        mPhoneNumber = mOrderInfo.order_basic.user_phone;
        // The count label and its divider are always shown or hidden together, so a divider never
        // appears alone.
        if (!TextUtils.isEmpty(mOrderInfo.order_basic.user_order_num_str)) {
            Util.showView(mOrderNum);
            Util.showView(mOrderNumDevider);
            mOrderNum.setText(mOrderInfo.order_basic.user_order_num_str);
        } else {
            Util.hideView(mOrderNum);
            Util.hideView(mOrderNumDevider);
        }
        ShopInfo shopInfo = LoginManager.getInstance().getShopInfo();
        // The shop name is shown only when the logged-in account's shop info is flagged as a
        // supplier; missing shop info hides it.
        if (shopInfo != null && shopInfo.is_supplier) {
            Util.showView(mStatusShop);
            mStatusShop.setText(mOrderInfo.order_basic.shop_name);
        } else {
            Util.hideView(mStatusShop);
        }
    }

    private void refreshWrapperView() {
        if (mOrderInfo == null || mOrderInfo.order_basic == null) {
            return;
        }
        mRiderDelay.setText(mOrderInfo.order_basic.delivery_delay_time);
        mOrderExpired.setText(mOrderInfo.order_basic.reserve_order_remind_desc);

        // The text is built before the visibility check, and the label is hidden below whenever
        // cancel_reason is empty, so the prefix is never shown without a reason.
        mOrderCancel.setText("已失效 " + mOrderInfo.order_basic.cancel_reason);

        // Each notice is toggled only by whether its own field is empty, so the rider-delay,
        // reservation and cancel rows vary independently.
        Util.hideView(mRiderDelayWrapper, TextUtils.isEmpty(mOrderInfo.order_basic.delivery_delay_time));
        Util.hideView(mOrderExpiredWrapper, TextUtils.isEmpty(mOrderInfo.order_basic.reserve_order_remind_desc));
        Util.hideView(mOrderCancel, TextUtils.isEmpty(mOrderInfo.order_basic.cancel_reason));

        // With both delay and reservation present, the delay divider is hidden; with only delay,
        // it is shown. When the delay is empty, the line's visibility is left as it was from any
        // earlier order.
        if (!TextUtils.isEmpty(mOrderInfo.order_basic.delivery_delay_time)
                && !TextUtils.isEmpty(mOrderInfo.order_basic.reserve_order_remind_desc)) {
            Util.hideView(mRiderDelayLine);
        } else if (!TextUtils.isEmpty(mOrderInfo.order_basic.delivery_delay_time)) {
            Util.showView(mRiderDelayLine);
        }
    }

    /**
     * The only public entry point, called after construction. Each call re-renders every section
     * from the new order.
     */
    public void setOrderInfo(OrderInfo orderInfo) {
        mOrderInfo = orderInfo;
        refresh();
    }
}
