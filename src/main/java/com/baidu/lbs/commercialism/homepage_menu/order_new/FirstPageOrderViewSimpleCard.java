/*
 * Shows one new order as a card on the first page and lets the shop confirm it, or confirm and
 * print it, from the card. setOrderInfo stores the order in mOrderInfo and refresh redraws each
 * area of the card from it; the same field is read by the click handling and the network
 * callbacks. The buttons start confirmOrder or confirmPrintOrder, which send the confirm request
 * and, on success, remove the order from ManualConfirmManager and notify the registered
 * SimpleCardBtnListener once. After a confirm-and-print succeeds, the card fetches the order
 * detail, retrying on failure, and then prints through PrinterUtils. Most methods first ask
 * PatchProxy whether a replacement is registered for their numeric id and, if so, run that instead
 * of their own body.
 */
package com.baidu.lbs.commercialism.homepage_menu.order_new;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.app.GlobalEvent;
import com.baidu.lbs.commercialism.login.LoginManager;
import com.baidu.lbs.commercialism.order_detail.OrderTriangleView;
import com.baidu.lbs.commercialism.order_detail.OrderViewSimpleCard;
import com.baidu.lbs.commercialism.print.printer.PrinterUtils;
import com.baidu.lbs.comwmlib.SdLog;
import com.baidu.lbs.comwmlib.net.callback.JsonDataCallback;
import com.baidu.lbs.manager.ManualConfirmManager;
import com.baidu.lbs.manager.OrderStatisticManager;
import com.baidu.lbs.net.http.NetCallback;
import com.baidu.lbs.net.http.NetInterface;
import com.baidu.lbs.net.type.OrderInfo;
import com.baidu.lbs.net.type.OrderType;
import com.baidu.lbs.net.type.ShopInfo;
import com.baidu.lbs.services.offstat.protobuf.ProtobufStatUtils;
import com.baidu.lbs.util.AlertMessage;
import com.baidu.lbs.util.Util;
import com.baidu.lbs.util.Utils;
import com.baidu.lbs.widget.dialog.CallUpDialog;
import com.baidu.lbs.widget.dialog.ComDialogUtil;
import com.baidu.mobstat.StatService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.IOException;

import okhttp3.Call;

/**
 * A RelativeLayout that inflates its own layout in init, so it can be created from code or from
 * XML, and that is filled by calling setOrderInfo.
 */
public class FirstPageOrderViewSimpleCard extends RelativeLayout {

    /**
     * Passed to every PatchProxy check in this class; those checks use it to decide whether a
     * replacement body runs in place of the method below it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String TAG = OrderViewSimpleCard.class.getSimpleName();
    /**
     * Counts order-detail retries after a confirm-and-print. It is reset to 0 before each fresh
     * fetch and read by onOrderDetailFail to decide between fetching again and printing.
     */
    private int retryOrderDetailTime = 0;

    Context mContext;
    /**
     * Copied from order_basic.user_phone in refreshUserInfo. The click handler only tests it for
     * emptiness; the number actually dialled is read again from mOrderInfo.
     */
    String mPhoneNumber;
    OrderInfo mOrderInfo;
    TextView mUserPhone;

    private View mViewContainer;

    private TextView mOrderNumber;

    private TextView mOrderExpectDeliveryTime;

    private TextView mOrderExpectTitle;

    private TextView mVipService;

    private TextView mOrderPayStatus;

    private TextView mOrderTotalPrice;

    private TextView mOrderCreateTime;

    private View mRiderDelayWrapper;

    private TextView mRiderDelay;
    private View mRiderDelayLine;
    private View mOrderExpiredWrapper;
    private TextView mOrderExpired;
    private TextView mOrderCancel;
    private TextView mStatusShop;

    private OrderTriangleView mTriangle;
    private TextView mUserName;
    private TextView mUserSex;
    private TextView mUserAddr;
    private TextView mOrderNum;
    private View mOrderNumDevider;

    private View mSingleBtnWrapper;
    private View mMultiBtnWrapper;
    Button mButtonLeft;
    Button mButtonRight;
    Button mButtonSingle;
    private TextView mAutoConfirmFailReason;
    private View mAutoConfirmFailReasonWrapper;

    /**
     * One listener shared by the phone text and all three buttons. The phone view is matched by
     * identity, the buttons by view id.
     */
    private OnClickListener mOnClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // When PatchProxy reports a replacement for this id, the call is handed to it and the
            // local body is skipped; the same pattern opens every guarded method below.
            if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 1313, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 1313, new Class[]{View.class}, Void.TYPE);
                return;
            }
            if (v == null) {
                return;
            }
            // A tap on the phone does nothing when no number has been shown yet, so an empty order
            // never opens a dialog.
            if (v == mUserPhone) {
                if (!TextUtils.isEmpty(mPhoneNumber)) {
                    // A number containing four asterisks is masked and cannot be dialled, so a
                    // call-failure dialog is shown instead of the call dialog.
                    if (mOrderInfo.order_basic.user_phone.contains("****")) {
                        ComDialogUtil.showCallFailDialog(mContext);
                    } else {
                        CallUpDialog callUpDialog = new CallUpDialog(mContext);
                        // Prefers user_phone_call for dialling and falls back to the displayed
                        // user_phone when it is empty.
                        callUpDialog.setPhoneNum(Utils.isEmpty(mOrderInfo.order_basic.user_phone_call) ?
                                mOrderInfo.order_basic.user_phone :
                                mOrderInfo.order_basic.user_phone_call);
                        callUpDialog.show();
                        return;
                    }
                }
            } else if (v.getId() == mButtonSingle.getId()) {
                // The single button is the layout used when refreshButton found no connected
                // printer; it only confirms.
                confirmOrder();
            } else if (v.getId() == mButtonLeft.getId()) {
                // The printer connection is checked again at tap time. When it is not connected,
                // only a tip is shown and the order is not confirmed at all.
                if (!PrinterUtils.isBlueToothConnected()) {
                    AlertMessage.show(R.string.print_tips_please_connect_printer);
                } else {
                    // 打印并且确认
                    confirmPrintOrder();
                }

                // Reported on every tap of the left button, whether or not printing started. The
                // callbacks are empty, so the outcome of the report is ignored.
                NetInterface.logReport("confirm_print", null, new JsonDataCallback() {
                    @Override
                    public void onRequestComplete(int status, String msg, Object data) {

                    }

                    @Override
                    public void onCallCancel(Call call) {

                    }

                    @Override
                    public void onCallFailure(Call call, IOException e) {

                    }
                });
            } else if (v.getId() == mButtonRight.getId()) {
                // 确认订单
                confirmOrder();
            }
        }
    };

    /**
     * Both constructors store the context before init, because init inflates the layout with
     * mContext.
     */
    public FirstPageOrderViewSimpleCard(Context context) {
        super(context);
        this.mContext = context;
        init();
    }

    public FirstPageOrderViewSimpleCard(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init();
    }

    /**
     * Sends a plain confirm for the current order. Nothing happens when there is no order or no
     * order_basic, because the order id comes from order_basic.
     */
    final void confirmOrder() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1333, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1333, new Class[0], Void.TYPE);
            return;
        }
        if (mOrderInfo == null) {
            return;
        }
        if (mOrderInfo.order_basic == null) {
            return;
        }

        // The confirm request is recorded before the network call, so each attempt is counted even
        // if the call later fails.
        ProtobufStatUtils.requestManualConfirmOrder(mOrderInfo.order_basic.order_id);

        NetInterface.confirmOrder(mOrderInfo.order_basic.order_id, false, new NetCallback<Void>() {

            @Override
            public void onRequestSuccess(int status, String msg, Void data) {
                if (PatchProxy.isSupport(new Object[]{status, msg, data}, this, changeQuickRedirect, false, 1314, new Class[]{Integer.TYPE, String.class, Void.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{status, msg, data}, this, changeQuickRedirect, false, 1314, new Class[]{Integer.TYPE, String.class, Void.class}, Void.TYPE);
                    return;
                }
                // On success the status is reported, other listeners are told via GlobalEvent, a
                // toast is shown and the order leaves ManualConfirmManager's list. The callbacks
                // read mOrderInfo when the reply arrives.
                ProtobufStatUtils.manulaConfirmOrderCallback("", String.valueOf(status), mOrderInfo.order_basic.order_id);
                GlobalEvent.sendMsgOrderDetailFinish();
                AlertMessage.show(R.string.toast_success_confirm_order);
                ManualConfirmManager.getInstance().removeOrder(mOrderInfo);
                // The listener is cleared right after it fires, so each registration is notified
                // at most once, however many confirms succeed.
                if (mSimpleCardBtnListener != null) {
                    mSimpleCardBtnListener.btnNotify();
                    removeSimpleCardBtnListener();
                }
            }

            @Override
            public void onRequestFailure(int status, String msg, Void data) {
                if (PatchProxy.isSupport(new Object[]{status, msg, data}, this, changeQuickRedirect, false, 1315, new Class[]{Integer.TYPE, String.class, Void.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{status, msg, data}, this, changeQuickRedirect, false, 1315, new Class[]{Integer.TYPE, String.class, Void.class}, Void.TYPE);
                    return;
                }
                // NetCallback's own failure handling runs first, then the server status is
                // reported for this order.
                super.onRequestFailure(status, msg, data);
                ProtobufStatUtils.manulaConfirmOrderCallback("", String.valueOf(status), mOrderInfo.order_basic.order_id);
            }

            @Override
            public void onCallFailure(Call call, IOException ex) {
                if (PatchProxy.isSupport(new Object[]{call, ex}, this, changeQuickRedirect, false, 1316, new Class[]{Call.class, IOException.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{call, ex}, this, changeQuickRedirect, false, 1316, new Class[]{Call.class, IOException.class}, Void.TYPE);
                    return;
                }
                super.onCallFailure(call, ex);
                // A transport failure has no server status, so the fixed code "-505" is reported
                // in its place.
                ProtobufStatUtils.manulaConfirmOrderCallback("", "-505", mOrderInfo.order_basic.order_id);
            }
        });
    }

    /**
     * Confirms the order and then prints it. The left button stays disabled from the request until
     * any one of the three callbacks runs, which blocks repeated taps from sending duplicate
     * confirms.
     */
    final void confirmPrintOrder() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1334, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1334, new Class[0], Void.TYPE);
            return;
        }
        if (mOrderInfo == null) {
            return;
        }
        if (mOrderInfo.order_basic == null) {
            return;
        }

        // Snapshot of the order being confirmed. The callbacks use it rather than mOrderInfo, so
        // the report, the removal and the printing refer to this order even if setOrderInfo has
        // swapped the card's order meanwhile.
        final OrderInfo orderInfo = mOrderInfo;
        ProtobufStatUtils.requestManualConfirmOrder(mOrderInfo.order_basic.order_id);
        mButtonLeft.setEnabled(false);

        NetInterface.confirmOrder(mOrderInfo.order_basic.order_id, false, new NetCallback<Void>() {

            @Override
            public void onRequestSuccess(int status, String msg, Void data) {
                if (PatchProxy.isSupport(new Object[]{status, msg, data}, this, changeQuickRedirect, false, 1318, new Class[]{Integer.TYPE, String.class, Void.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{status, msg, data}, this, changeQuickRedirect, false, 1318, new Class[]{Integer.TYPE, String.class, Void.class}, Void.TYPE);
                    return;
                }
                // Success re-enables the button before anything else, so later steps that show a
                // tip leave the button usable.
                ProtobufStatUtils.manulaConfirmOrderCallback("", String.valueOf(status), orderInfo.order_basic.order_id);
                mButtonLeft.setEnabled(true);
                AlertMessage.show(R.string.toast_success_confirm_order);
                ManualConfirmManager.getInstance().removeOrder(orderInfo);
                if (mSimpleCardBtnListener != null) {
                    mSimpleCardBtnListener.btnNotify();
                    removeSimpleCardBtnListener();
                }
                // While the card still shows this order, printing waits for a fresh copy of it. The
                // detail callback prints it, or the retry path prints the old copy when fetching
                // keeps failing. Otherwise the confirmed copy is printed as it is.
                if (mOrderInfo == orderInfo) {
                    // Restarts the retry count so this print gets the full set of detail retries,
                    // whatever earlier prints used.
                    retryOrderDetailTime = 0;
                    getOrderDetail();
                } else if (PrinterUtils.isBlueToothConnected()) {
                    PrinterUtils.print(orderInfo, LoginManager.getInstance().getShopInfo());
                } else {
                    AlertMessage.show(R.string.print_tips_please_connect_printer);
                }
            }

            @Override
            public void onRequestFailure(int status, String msg, Void data) {
                if (PatchProxy.isSupport(new Object[]{status, msg, data}, this, changeQuickRedirect, false, 1319, new Class[]{Integer.TYPE, String.class, Void.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{status, msg, data}, this, changeQuickRedirect, false, 1319, new Class[]{Integer.TYPE, String.class, Void.class}, Void.TYPE);
                    return;
                }
                super.onRequestFailure(status, msg, data);
                ProtobufStatUtils.manulaConfirmOrderCallback("", String.valueOf(status), orderInfo.order_basic.order_id);
                // A server-side failure also re-enables the button; nothing is printed because the
                // order was not confirmed.
                mButtonLeft.setEnabled(true);
            }

            @Override
            public void onCallFailure(Call call, IOException ex) {
                if (PatchProxy.isSupport(new Object[]{call, ex}, this, changeQuickRedirect, false, 1317, new Class[]{Call.class, IOException.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{call, ex}, this, changeQuickRedirect, false, 1317, new Class[]{Call.class, IOException.class}, Void.TYPE);
                    return;
                }
                super.onCallFailure(call, ex);
                // A transport failure re-enables the button as well, so the user can try again.
                mButtonLeft.setEnabled(true);
                ProtobufStatUtils.manulaConfirmOrderCallback("", "-505", orderInfo.order_basic.order_id);
            }
        });
    }

    /**
     * Requests the full order for the current mOrderInfo; the reply goes to mOrderDetailCallback.
     * With no order or no order_basic no request is sent and no callback follows, so the print
     * chain stops here.
     */
    final void getOrderDetail() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1335, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1335, new Class[0], Void.TYPE);
        } else if (mOrderInfo != null && mOrderInfo.order_basic != null) {
            NetInterface.getOrderDetail(mOrderInfo.order_basic.order_id, "neworderlist", mOrderDetailCallback);
        }
    }

    /**
     * Inflates the card layout, looks up every child view once and wires the shared click
     * listener. The refresh methods rely on these fields being set, so init must run before
     * setOrderInfo.
     */
    private void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1324, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1324, new Class[0], Void.TYPE);
            return;
        }
        // With this card as the root, View.inflate attaches the layout and returns the root, so
        // mViewContainer is the card itself.
        mViewContainer = View.inflate(mContext, R.layout.first_page_neworder_item_wrapper, this);
        mViewContainer.setOnClickListener(mOnClickListener);
        mOrderNumber = (TextView) mViewContainer.findViewById(R.id.order_number);
        mOrderExpectDeliveryTime = (TextView) mViewContainer.findViewById(R.id.order_expect_time);
        mOrderExpectTitle = (TextView) mViewContainer.findViewById(R.id.order_expect_title);
        mVipService = (TextView) mViewContainer.findViewById(R.id.vip_service);
        mOrderPayStatus = (TextView) mViewContainer.findViewById(R.id.order_status);
        mOrderTotalPrice = (TextView) mViewContainer.findViewById(R.id.order_total_price);
        mOrderCreateTime = (TextView) mViewContainer.findViewById(R.id.order_create_time);
        mRiderDelayWrapper = (View) mViewContainer.findViewById(R.id.rider_delay_wrapper);
        mRiderDelay = (TextView) mViewContainer.findViewById(R.id.rider_delay_text);
        mRiderDelayLine = (View) mViewContainer.findViewById(R.id.rider_delay_line);
        mOrderExpiredWrapper = (View) mViewContainer.findViewById(R.id.order_expired_wrapper);
        mOrderExpired = (TextView) mViewContainer.findViewById(R.id.order_expired_text);
        mOrderCancel = (TextView) mViewContainer.findViewById(R.id.order_cancel_text);
        mStatusShop = (TextView) mViewContainer.findViewById(R.id.status_shop);
        mTriangle = (OrderTriangleView) mViewContainer.findViewById(R.id.triangle);
        mUserName = (TextView) mViewContainer.findViewById(R.id.user_name);
        mUserSex = (TextView) mViewContainer.findViewById(R.id.user_sex);
        mUserAddr = (TextView) mViewContainer.findViewById(R.id.user_address);
        mUserPhone = (TextView) mViewContainer.findViewById(R.id.user_phone);
        // Only the phone and the three buttons get the listener; the other text views are display
        // only.
        mUserPhone.setOnClickListener(mOnClickListener);
        mOrderNumDevider = mViewContainer.findViewById(R.id.order_num_devider);
        mOrderNum = (TextView) mViewContainer.findViewById(R.id.order_num);
        mAutoConfirmFailReasonWrapper = mViewContainer.findViewById(R.id.auto_confirm_fail_reason_wrapper);
        mAutoConfirmFailReason = (TextView) mViewContainer.findViewById(R.id.auto_confirm_fail_reason);
        mMultiBtnWrapper = mViewContainer.findViewById(R.id.btn_wrapper);
        mButtonLeft = (Button) mViewContainer.findViewById(R.id.button_left);
        mButtonRight = (Button) mViewContainer.findViewById(R.id.button_right);

        mSingleBtnWrapper = mViewContainer.findViewById(R.id.signle_btn_wrapper);
        mButtonSingle = (Button) mViewContainer.findViewById(R.id.button_do);

        // All buttons share one listener; the left and right buttons exist in the two-button
        // layout, the single one in the other, and refreshButton decides which is visible.
        mButtonLeft.setOnClickListener(mOnClickListener);
        mButtonRight.setOnClickListener(mOnClickListener);
        mButtonSingle.setOnClickListener(mOnClickListener);
    }

    /**
     * Receives the detail fetched after a confirm-and-print. Success prints, and both failure
     * kinds go to onOrderDetailFail for a retry or a fallback print.
     */
    private NetCallback<OrderInfo> mOrderDetailCallback = new NetCallback<OrderInfo>() {

        @Override
        public void onRequestSuccess(int status, String msg, OrderInfo data) {
            if (PatchProxy.isSupport(new Object[]{status, msg, data}, this, changeQuickRedirect, false, 1321, new Class[]{Integer.TYPE, String.class, OrderInfo.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{status, msg, data}, this, changeQuickRedirect, false, 1321, new Class[]{Integer.TYPE, String.class, OrderInfo.class}, Void.TYPE);
                return;
            }
            // A null detail keeps the current order, so printOrder still has something to print.
            // The fields on screen are not redrawn here.
            if (data != null) {
                mOrderInfo = data;
            }
            GlobalEvent.sendMsgOrderDetailFinish();
            printOrder();
        }

        @Override
        public void onCallFailure(Call call, IOException ex) {
            if (PatchProxy.isSupport(new Object[]{call, ex}, this, changeQuickRedirect, false, 1320, new Class[]{Call.class, IOException.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{call, ex}, this, changeQuickRedirect, false, 1320, new Class[]{Call.class, IOException.class}, Void.TYPE);
                return;
            }
            onOrderDetailFail();
        }

        @Override
        public void onRequestFailure(int status, String msg, OrderInfo data) {
            if (PatchProxy.isSupport(new Object[]{status, msg, data}, this, changeQuickRedirect, false, 1322, new Class[]{Integer.TYPE, String.class, OrderInfo.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{status, msg, data}, this, changeQuickRedirect, false, 1322, new Class[]{Integer.TYPE, String.class, OrderInfo.class}, Void.TYPE);
                return;
            }
            onOrderDetailFail();
        }
    };

    /**
     * Decides between fetching again and printing the copy already held. Trace: failures at counts
     * 0, 1 and 2 each fetch again and raise the count to 3; the next failure sees 3 and prints, so
     * at most four requests are sent per print.
     */
    final void onOrderDetailFail() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1336, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1336, new Class[0], Void.TYPE);
            return;
        }
        if (retryOrderDetailTime < 3) {
            getOrderDetail();
            retryOrderDetailTime++;
        } else {
            printOrder();
        }
    }

    /**
     * Prints mOrderInfo when a Bluetooth printer is connected, otherwise shows the connect tip.
     * With no order nothing is recorded or printed.
     */
    final void printOrder() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1337, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1337, new Class[0], Void.TYPE);
        } else if (mOrderInfo != null) {
            // The print event is recorded whenever an order exists, before the connection check,
            // so it counts attempts rather than printed tickets.
            StatService.onEvent(mContext, "print_press", "to_confirm");
            if (PrinterUtils.isBlueToothConnected()) {
                PrinterUtils.print(mOrderInfo, LoginManager.getInstance().getShopInfo());
            } else {
                // 不打印，且给予提示
                AlertMessage.show(R.string.print_tips_please_connect_printer);
            }
        }
    }

    /**
     * Redraws every area of the card from mOrderInfo. Each step shows or hides its own views, so
     * calling setOrderInfo again with another order resets those areas.
     */
    private void refresh() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1325, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1325, new Class[0], Void.TYPE);
            return;
        }
        refreshTop();
        refreshBottom();
        refreshUserInfo();
        refreshWrapperView();
        refreshTriangleView();
        refreshAutoConfirmFailReason();
        refreshButton();
    }

    /**
     * Shows the auto-confirm failure reason supplied by OrderStatisticManager for this order, and
     * hides the wrapper when the reason is null or empty.
     */
    private void refreshAutoConfirmFailReason() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1332, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1332, new Class[0], Void.TYPE);
            return;
        }
        String reason = OrderStatisticManager.getInstance().getAutoConfirmFailReason(mOrderInfo);
        if (!TextUtils.isEmpty(reason)) {
            mAutoConfirmFailReason.setText(reason);
            Util.showView(mAutoConfirmFailReasonWrapper);
        } else {
            Util.hideView(mAutoConfirmFailReasonWrapper);
        }
    }

    /**
     * Fills the labels, create time and price. With no order or no order_basic only the pay status
     * label is hidden and the other views keep their previous content.
     */
    private void refreshBottom() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1328, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1328, new Class[0], Void.TYPE);
            return;
        }
        if (mOrderInfo == null || mOrderInfo.order_basic == null) {
            Util.hideView(mOrderPayStatus);
            return;
        }
        // With exactly one label it goes to the pay status view and the VIP view is hidden below.
        // Colors other than "red" or "green" leave the view's previous text color and background
        // in place.
        if (mOrderInfo.order_basic.mobile_order_label != null && mOrderInfo.order_basic.mobile_order_label.length == 1) {
            mOrderPayStatus.setText(mOrderInfo.order_basic.mobile_order_label[0].name);
            if (mOrderInfo.order_basic.mobile_order_label[0].color.equals("red")) {
                mOrderPayStatus.setTextColor(getResources().getColor(R.color.color_FD2A4C));
                mOrderPayStatus.setBackgroundResource(R.drawable.pay_status_bg);
            } else if (mOrderInfo.order_basic.mobile_order_label[0].color.equals("green")) {
                mOrderPayStatus.setTextColor(getResources().getColor(R.color.color_00AB6A));
                mOrderPayStatus.setBackgroundResource(R.drawable.vip_service_bg);
            }
            Util.showView(mOrderPayStatus);
        } else {
            Util.hideView(mOrderPayStatus);
        }

        // With exactly two labels, the first goes to the VIP view and the second to the pay status
        // view, which the block above had just hidden and is shown again here. Any other count,
        // including null or three labels, hides both.
        if (mOrderInfo.order_basic.mobile_order_label != null && mOrderInfo.order_basic.mobile_order_label.length == 2) {
            mVipService.setText(mOrderInfo.order_basic.mobile_order_label[0].name);
            if (mOrderInfo.order_basic.mobile_order_label[0].color.equals("red")) {
                mVipService.setTextColor(getResources().getColor(R.color.color_FD2A4C));
                mVipService.setBackgroundResource(R.drawable.pay_status_bg);
            } else if (mOrderInfo.order_basic.mobile_order_label[0].color.equals("green")) {
                mVipService.setTextColor(getResources().getColor(R.color.color_00AB6A));
                mVipService.setBackgroundResource(R.drawable.vip_service_bg);
            }
            mOrderPayStatus.setText(mOrderInfo.order_basic.mobile_order_label[1].name);
            if (mOrderInfo.order_basic.mobile_order_label[1].color.equals("red")) {
                mOrderPayStatus.setTextColor(getResources().getColor(R.color.color_FD2A4C));
                mOrderPayStatus.setBackgroundResource(R.drawable.pay_status_bg);
            } else if (mOrderInfo.order_basic.mobile_order_label[1].color.equals("green")) {
                mOrderPayStatus.setTextColor(getResources().getColor(R.color.color_00AB6A));
                mOrderPayStatus.setBackgroundResource(R.drawable.vip_service_bg);
            }
            Util.showView(mOrderPayStatus);
            Util.showView(mVipService);
        } else {
            Util.hideView(mVipService);
        }

        Resources res = mContext.getResources();
        String formatedTimeCreate = res.getString(R.string.msg_neworder_create_time_format);
        // create_time is parsed as seconds and multiplied by 1000 for the formatter, so "60"
        // becomes 60000 ms. A null or non-numeric value is logged and leaves 0, which is then
        // formatted.
        long millSecond = 0;
        try {
            millSecond = Long.parseLong(mOrderInfo.order_basic.create_time);
        } catch (Exception ex) {
            SdLog.e(TAG, ex.getLocalizedMessage());
        }
        formatedTimeCreate = String.format(formatedTimeCreate, Util.msTime2HMColonCN(1000*millSecond));
        mOrderCreateTime.setText(formatedTimeCreate);
        // Without order_total the price text is not updated and keeps whatever it showed before.
        if (mOrderInfo.order_total != null) {
            String formatedPrice = res.getString(R.string.msg_neworder_price_format);
            formatedPrice = String.format(formatedPrice, mOrderInfo.order_total.shop_price);
            mOrderTotalPrice.setText(formatedPrice);
        }
    }

    /**
     * Shows the two-button layout (confirm and print, and confirm) when
     * PrinterUtils.isBlueToothHaveConnected reports true, otherwise the single confirm button. The
     * left button checks isBlueToothConnected again when tapped.
     */
    private void refreshButton() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1331, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1331, new Class[0], Void.TYPE);
            return;
        }
        if (PrinterUtils.isBlueToothHaveConnected()) {
            Util.hideView(mSingleBtnWrapper);
            Util.showView(mMultiBtnWrapper);
        } else {
            Util.hideView(mMultiBtnWrapper);
            Util.showView(mSingleBtnWrapper);
        }
    }

    /**
     * Draws the order index and expected delivery time; without an order or order_basic the top
     * area is left untouched.
     */
    private void refreshTop() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1327, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1327, new Class[0], Void.TYPE);
            return;
        }
        if (mOrderInfo == null || mOrderInfo.order_basic == null) {
            return;
        }
        // The index is shown with a leading "#", so order_index 7 reads "#7".
        mOrderNumber.setText("#" + mOrderInfo.order_basic.order_index);

        // A status of exactly "10" switches the index to color_FFB43F and hides the expected-time
        // title and value; every other status, including null, uses color_343434 and shows them.
        if ("10".equals(mOrderInfo.order_basic.status)) {
            mOrderNumber.setTextColor(getResources().getColor(R.color.color_FFB43F));
            mOrderExpectDeliveryTime.setVisibility(GONE);
            mOrderExpectTitle.setVisibility(GONE);
        } else {
            mOrderNumber.setTextColor(getResources().getColor(R.color.color_343434));
            mOrderExpectDeliveryTime.setVisibility(VISIBLE);
            mOrderExpectTitle.setVisibility(VISIBLE);
        }
        // send_time is written even when hidden, so the text is already current if a later status
        // makes it visible.
        mOrderExpectDeliveryTime.setText(mOrderInfo.order_basic.send_time);
    }

    /**
     * Draws the order-type corner marker. setOrderType is given the type even when it is null, and
     * the marker is then hidden unless the type has a non-empty name.
     */
    private void refreshTriangleView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1330, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1330, new Class[0], Void.TYPE);
            return;
        }
        if (mOrderInfo == null || mOrderInfo.order_basic == null) {
            return;
        }
        OrderType type = mOrderInfo.order_basic.mobile_order_type;
        mTriangle.setOrderType(type);
        if (type == null || TextUtils.isEmpty(type.name)) {
            Util.hideView(mTriangle);
        } else {
            Util.showView(mTriangle);
        }
    }

    /**
     * Fills the customer name, address, sex and phone, and stores the phone for the click handler.
     * Without an order or order_basic nothing changes and mPhoneNumber keeps its last value.
     */
    private void refreshUserInfo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1326, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1326, new Class[0], Void.TYPE);
            return;
        }
        if (mOrderInfo == null || mOrderInfo.order_basic == null) {
            return;
        }
        mUserName.setText(mOrderInfo.order_basic.user_real_name);
        mUserAddr.setText(mOrderInfo.order_basic.user_address);
        mUserSex.setText(mOrderInfo.order_basic.sex);
        mUserPhone.setText(mOrderInfo.order_basic.user_phone);
        mPhoneNumber = mOrderInfo.order_basic.user_phone;
        // The order count text and its divider are shown or hidden together, only when
        // user_order_num_str is non-empty.
        if (!TextUtils.isEmpty(mOrderInfo.order_basic.user_order_num_str)) {
            Util.showView(mOrderNum);
            Util.showView(mOrderNumDevider);
            mOrderNum.setText(mOrderInfo.order_basic.user_order_num_str);
        } else {
            Util.hideView(mOrderNum);
            Util.hideView(mOrderNumDevider);
        }

        // The shop name is shown only when the logged-in shop is a supplier; a null ShopInfo hides
        // it.
        ShopInfo shopInfo = LoginManager.getInstance().getShopInfo();
        if (shopInfo != null && shopInfo.is_supplier) {
            Util.showView(mStatusShop);
            mStatusShop.setText(mOrderInfo.order_basic.shop_name);
        } else {
            Util.hideView(mStatusShop);
        }
    }

    /**
     * Sets the rider delay, reservation reminder and cancel texts, then hides each wrapper whose
     * text is empty.
     */
    private void refreshWrapperView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1329, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1329, new Class[0], Void.TYPE);
            return;
        }
        if (mOrderInfo == null || mOrderInfo.order_basic == null) {
            return;
        }
        mRiderDelay.setText(mOrderInfo.order_basic.delivery_delay_time);
        mOrderExpired.setText(mOrderInfo.order_basic.reserve_order_remind_desc);
        // The cancel text is always given the prefix, so it is hidden by emptiness of
        // cancel_reason rather than of the built text.
        mOrderCancel.setText("已失效 " + mOrderInfo.order_basic.cancel_reason);

        Util.hideView(mRiderDelayWrapper, TextUtils.isEmpty(mOrderInfo.order_basic.delivery_delay_time));
        Util.hideView(mOrderExpiredWrapper, TextUtils.isEmpty(mOrderInfo.order_basic.reserve_order_remind_desc));
        Util.hideView(mOrderCancel, TextUtils.isEmpty(mOrderInfo.order_basic.cancel_reason));
        // The line is shown when only the rider delay text is present and hidden when both texts
        // are present; when the rider delay is empty its visibility is left as it was.
        if(TextUtils.isEmpty(mOrderInfo.order_basic.delivery_delay_time) ||
                TextUtils.isEmpty(mOrderInfo.order_basic.reserve_order_remind_desc)){
            if(!TextUtils.isEmpty(mOrderInfo.order_basic.delivery_delay_time)){
                Util.showView(mRiderDelayLine);
            }
        } else{
            Util.hideView(mRiderDelayLine);
        }
    }

    /**
     * Returns the order currently held, which after a successful detail fetch may be the fetched
     * copy rather than the one passed to setOrderInfo.
     */
    public OrderInfo getOrderInfo() {
        return this.mOrderInfo;
    }

    /**
     * Clears the listener so no further confirm success notifies it; the confirm callbacks call
     * this themselves after notifying.
     */
    public void removeSimpleCardBtnListener() {
        this.mSimpleCardBtnListener = null;
    }

    /**
     * Stores the order and redraws the whole card at once; null is accepted and leaves most views
     * as they were.
     */
    public void setOrderInfo(OrderInfo orderInfo) {
        if (PatchProxy.isSupport(new Object[]{orderInfo}, this, changeQuickRedirect, false, 1323, new Class[]{OrderInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{orderInfo}, this, changeQuickRedirect, false, 1323, new Class[]{OrderInfo.class}, Void.TYPE);
            return;
        }
        mOrderInfo = orderInfo;
        refresh();
    }

    /**
     * Registers the single listener told about a successful confirm; a later call replaces it.
     */
    public void setSimpleCardBtnListener(SimpleCardBtnListener listener) {
        this.mSimpleCardBtnListener = listener;
    }

    /**
     * Callback fired once after a confirm from this card succeeds, before the listener is cleared.
     */
    public interface SimpleCardBtnListener {
        public void btnNotify();
    }

    /**
     * Null when nobody is listening or after it has fired; the confirm callbacks check for null
     * before calling it.
     */
    SimpleCardBtnListener mSimpleCardBtnListener;
}
