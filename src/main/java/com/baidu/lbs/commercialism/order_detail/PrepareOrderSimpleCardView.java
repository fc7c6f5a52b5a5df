/*
 * Shows one order that is waiting to be prepared as a card, and lets the shop mark it ready and
 * print its receipt. The constructors inflate the layout and cache its child views in init.
 * setOrderInfo then stores the order and refresh fills each section from it. Tapping the single
 * button sends deliveryShopReady to the server; on success printOrder prints over Bluetooth and
 * broadcasts a prepare-order refresh. A failed request or a disconnected printer reuses one tip
 * dialog, whose OK button also broadcasts that refresh. Every method first checks PatchProxy and,
 * if a redirect is registered for its index, forwards its arguments there and returns without
 * running its own body.
 */
package com.baidu.lbs.commercialism.order_detail;

import com.baidu.lbs.commercialism.R;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.lbs.app.GlobalEvent;
import com.baidu.lbs.commercialism.login.LoginManager;
import com.baidu.lbs.commercialism.print.printer.PrinterUtils;
import com.baidu.lbs.comwmlib.SdLog;
import com.baidu.lbs.manager.OrderStatisticManager;
import com.baidu.lbs.net.http.NetCallback;
import com.baidu.lbs.net.http.NetInterface;
import com.baidu.lbs.net.type.OrderInfo;
import com.baidu.lbs.net.type.OrderType;
import com.baidu.lbs.net.type.ShopInfo;
import com.baidu.lbs.uilib.dialog.ComTipDialog;
import com.baidu.lbs.util.AlertMessage;
import com.baidu.lbs.util.Util;
import com.baidu.lbs.widget.dialog.CallUpDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class PrepareOrderSimpleCardView extends RelativeLayout {

    /**
     * Redirect hook read by every PatchProxy.isSupport check below; while it is null, or reports
     * no support for a method index, the normal body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private final static String TAG = OrderViewSimpleCard.class.getSimpleName();

    Context mContext;

    private View mViewContainer;

    private OrderInfo mOrderInfo;

    private TextView mOrderNumber;
    private TextView mOrderExpectDeliveryTime;
    private TextView mOrderExpectTitle;
    private TextView mOrderPayStatus;
    private TextView mOrderCreateTime;
    private TextView mOrderTotalPrice;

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
    TextView mUserPhone;
    private View mOrderNumDevider;
    private TextView mOrderNum;
    private View mAutoConfirmFailReasonWrapper;
    private TextView mAutoConfirmFailReason;
    String mPhoneNumber;
    Button mButtonSingle;
    private ComTipDialog mPrintFailDialog;

    /**
     * Shared by the root container, the phone view and the single button; the click is routed by
     * comparing view identity, so a click on the container matches neither branch and does
     * nothing.
     */
    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 2225,
                    new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 2225,
                        new Class[]{View.class}, Void.TYPE);
                return;
            }
            if (v == mUserPhone) {
                // mPhoneNumber is filled by refreshUserInfo, so before setOrderInfo, or for an
                // order with no phone, a tap on the phone view opens no call dialog.
                if (!TextUtils.isEmpty(mPhoneNumber)) {
                    CallUpDialog dialog = new CallUpDialog(mContext);
                    dialog.setPhoneNum(mPhoneNumber);
                    dialog.show();
                }
            } else if (v == mButtonSingle) {
                // Tapping the button only starts the request; printing waits for
                // mDeliveryShopReadyCallback to report success.
                deliveryShopReady();
            }
        }
    };

    /**
     * Receives the result of the ready request for the order currently held in mOrderInfo.
     */
    private NetCallback<Void> mDeliveryShopReadyCallback = new NetCallback<Void>() {
        @Override
        public void onRequestFailure(int code, String message, Void data) {
            if (PatchProxy.isSupport(new Object[]{new Integer(code), message, data}, this, changeQuickRedirect,
                    false, 2227, new Class[]{int.class, String.class, Void.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(code), message, data}, this, changeQuickRedirect,
                        false, 2227, new Class[]{int.class, String.class, Void.class}, Void.TYPE);
                return;
            }
            // The server message goes into the same dialog used for print failures, so
            // acknowledging it also sends the prepare-order refresh event.
            showDialog(message);
        }

        @Override
        public void onRequestSuccess(int code, String message, Void data) {
            if (PatchProxy.isSupport(new Object[]{new Integer(code), message, data}, this, changeQuickRedirect,
                    false, 2226, new Class[]{int.class, String.class, Void.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(code), message, data}, this, changeQuickRedirect,
                        false, 2226, new Class[]{int.class, String.class, Void.class}, Void.TYPE);
                return;
            }
            // 请求成功后，打印小票
            printOrder();
        }
    };

    /**
     * Runs for whichever message showDialog last set, whether a failed request or a failed print.
     * It closes the dialog and then broadcasts the refresh event.
     */
    private DialogInterface.OnClickListener mPrintFailOkClickListener = new DialogInterface.OnClickListener() {
        public void onClick(DialogInterface dialog, int which) {
            if (PatchProxy.isSupport(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, 2228,
                    new Class[]{DialogInterface.class, int.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false,
                        2228, new Class[]{DialogInterface.class, int.class}, Void.TYPE);
                return;
            }
            dismissDialog();
            GlobalEvent.sendMsgPrepareOrderRefresh();
        }
    };

    /**
     * Both constructors store the context before init, because init inflates the layout with
     * mContext.
     */
    public PrepareOrderSimpleCardView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public PrepareOrderSimpleCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    /**
     * Does nothing when no order, or no order_basic, has been set, so no request is sent. The
     * order_id is taken from the order held at click time.
     */
    final void deliveryShopReady() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2238, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2238, new Class[0], Void.TYPE);
            return;
        }
        if (mOrderInfo != null && mOrderInfo.order_basic != null) {
            NetInterface.deliveryShopReady(mOrderInfo.order_basic.order_id, mDeliveryShopReadyCallback);
        }
    }

    /**
     * Does nothing if showDialog has not yet created the dialog.
     */
    final void dismissDialog() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2240, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2240, new Class[0], Void.TYPE);
            return;
        }
        if (mPrintFailDialog != null) {
            mPrintFailDialog.dismiss();
        }
    }

    /**
     * Must run before any refresh, because every refresh method writes into the views looked up
     * here.
     */
    private void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2230, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2230, new Class[0], Void.TYPE);
            return;
        }
        // Passing this as the root attaches the inflated layout to the card itself, so the
        // returned view is the card and the lookups below search its children.
        mViewContainer = View.inflate(mContext, R.layout.order_simple_card_layout, this);
        mViewContainer.setOnClickListener(mOnClickListener);

        // 头部
        mOrderNumber = (TextView) mViewContainer.findViewById(R.id.order_number);
        mOrderExpectDeliveryTime = (TextView) mViewContainer.findViewById(R.id.order_expect_delivery_time);
        mOrderExpectTitle = (TextView) mViewContainer.findViewById(R.id.order_expect_title);

        // 尾部
        mOrderPayStatus = (TextView) mViewContainer.findViewById(R.id.order_pay_type);
        mOrderTotalPrice = (TextView) mViewContainer.findViewById(R.id.order_total);
        mOrderCreateTime = (TextView) mViewContainer.findViewById(R.id.order_create_time);

        // 包装区域
        mRiderDelayWrapper = mViewContainer.findViewById(R.id.rider_delay_wrapper);
        mRiderDelay = (TextView) mViewContainer.findViewById(R.id.rider_delay);
        mRiderDelayLine = mViewContainer.findViewById(R.id.rider_delay_line);
        mOrderExpiredWrapper = mViewContainer.findViewById(R.id.order_expired_wrapper);
        mOrderExpired = (TextView) mViewContainer.findViewById(R.id.order_expired);
        mOrderCancel = (TextView) mViewContainer.findViewById(R.id.order_cancel);

        // 用户信息
        mStatusShop = (TextView) mViewContainer.findViewById(R.id.status_shop);
        mTriangle = (OrderTriangleView) mViewContainer.findViewById(R.id.triangle);
        mUserName = (TextView) mViewContainer.findViewById(R.id.user_name);
        mUserSex = (TextView) mViewContainer.findViewById(R.id.user_sex);
        mUserAddr = (TextView) mViewContainer.findViewById(R.id.user_addr);
        mUserPhone = (TextView) mViewContainer.findViewById(R.id.user_call);
        // Listeners are attached only after their views are found; the same listener also serves
        // the button below.
        mUserPhone.setOnClickListener(mOnClickListener);
        mOrderNumDevider = mViewContainer.findViewById(R.id.order_num_wrapper_devider);
        mOrderNum = (TextView) mViewContainer.findViewById(R.id.order_num_wrapper_info);
        mAutoConfirmFailReasonWrapper = mViewContainer.findViewById(R.id.auto_confirm_fail_reason_of_order_holder);
        mAutoConfirmFailReason = (TextView) mViewContainer.findViewById(R.id.auto_confirm_fail_reason_of_order);
        mButtonSingle = (Button) mViewContainer.findViewById(R.id.exception_btn_single);
        mButtonSingle.setOnClickListener(mOnClickListener);
    }

    /**
     * Takes no action when no order is set. A successful print shows a toast and broadcasts a
     * refresh at once; with no Bluetooth printer the tip dialog opens instead and the refresh
     * waits for its OK button, so both paths end in one refresh.
     */
    final void printOrder() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2241, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2241, new Class[0], Void.TYPE);
            return;
        }
        if (mOrderInfo != null) {
            if (PrinterUtils.isBlueToothConnected()) {
                // The shop info comes from LoginManager at print time, not from the order.
                PrinterUtils.print(mOrderInfo, LoginManager.getInstance().getShopInfo());
                AlertMessage.show("打印成功");
                GlobalEvent.sendMsgPrepareOrderRefresh();
            } else {
                showDialog("打印机异常，小票打印失败，请到订单管理中重新打印");
            }
        }
    }

    /**
     * Calls each section filler in turn. Five of them return early when the order or order_basic
     * is null and leave their views as they were. refreshAutoConfirmFailReason passes mOrderInfo
     * to OrderStatisticManager without that check.
     */
    private void refresh() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2231, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2231, new Class[0], Void.TYPE);
            return;
        }
        refreshTop();
        refreshBottom();
        refreshUserInfo();
        refreshWrapperView();
        refreshTriangleView();
        refreshAutoConfirmFailReason();
    }

    private void refreshAutoConfirmFailReason() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2237, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2237, new Class[0], Void.TYPE);
            return;
        }
        String autoConfirmFailReason = OrderStatisticManager.getInstance().getAutoConfirmFailReason(mOrderInfo);
        // An empty or null reason hides the whole holder, so an old reason is never left showing.
        if (!TextUtils.isEmpty(autoConfirmFailReason)) {
            mAutoConfirmFailReason.setText(autoConfirmFailReason);
            Util.showView(mAutoConfirmFailReasonWrapper);
        } else {
            Util.hideView(mAutoConfirmFailReasonWrapper);
        }
    }

    private void refreshBottom() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2234, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2234, new Class[0], Void.TYPE);
            return;
        }
        // Returns early and leaves the footer with the previous order's values.
        if (mOrderInfo == null || mOrderInfo.order_basic == null) {
            return;
        }

        // 支付状态
        if (mOrderInfo.order_basic.pay_display > 0) {
            mOrderPayStatus.setBackgroundResource(R.drawable.order_pay_online_bg);
            mOrderPayStatus.setText("在线支付");
            mOrderPayStatus.setTextColor(getResources().getColor(R.color.m_namecard_payWayOnline_color));
        } else {
            mOrderPayStatus.setBackgroundResource(R.drawable.order_pay_delivery_bg);
            mOrderPayStatus.setText("货到付款");
            mOrderPayStatus.setTextColor(getResources().getColor(R.color.m_namecard_payWayOffline_color));
        }
        Util.showView(mOrderPayStatus);

        Resources resources = mContext.getResources();

        // 下单时间
        String createTime = resources.getString(R.string.order_create_time);
        // create_time is a string in seconds. A null or non-numeric value throws, the error is
        // logged and time stays 0, so the label still gets set. For example, "1500000000" parses
        // and becomes 1500000000000 ms after the multiplication below.
        long time = 0;
        try {
            time = Long.parseLong(mOrderInfo.order_basic.create_time);
        } catch (Exception e) {
            SdLog.e(TAG, e.getLocalizedMessage());
        }
        // order_create_time is a format string that takes the formatted hour and minute as its
        // single argument.
        createTime = String.format(createTime, Util.msTime2HMColonCN(time * 1000L));
        mOrderCreateTime.setText(createTime);

        // 订单总额
        if (mOrderInfo.order_total != null) {
            String total = resources.getString(R.string.order_total);
            total = String.format(total, mOrderInfo.order_total.shop_price);
            mOrderTotalPrice.setText(total);
        }
    }

    private void refreshTop() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2233, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2233, new Class[0], Void.TYPE);
            return;
        }
        if (mOrderInfo == null || mOrderInfo.order_basic == null) {
            return;
        }

        // 订单号
        mOrderNumber.setText("#" + mOrderInfo.order_basic.order_index);

        // 订单状态
        if ("10".equals(mOrderInfo.order_basic.status)) {
            mOrderNumber.setTextColor(getResources().getColor(R.color.common_color_blue1));
            mOrderExpectDeliveryTime.setVisibility(View.GONE);
            mOrderExpectTitle.setVisibility(View.GONE);
        } else {
            mOrderNumber.setTextColor(getResources().getColor(R.color.n_color_yellow1));
            mOrderExpectDeliveryTime.setVisibility(View.VISIBLE);
            mOrderExpectTitle.setVisibility(View.VISIBLE);
        }

        // 期望送达时间
        mOrderExpectDeliveryTime.setText(mOrderInfo.order_basic.send_time);
    }

    private void refreshTriangleView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2236, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2236, new Class[0], Void.TYPE);
            return;
        }
        if (mOrderInfo == null || mOrderInfo.order_basic == null) {
            return;
        }
        // The type is handed to the triangle view before its visibility is chosen, even when it is
        // null.
        OrderType orderType = mOrderInfo.order_basic.mobile_order_type;
        mTriangle.setOrderType(orderType);
        // The triangle is shown only when a type exists and has a non-empty name.
        if (orderType == null || TextUtils.isEmpty(orderType.name)) {
            Util.hideView(mTriangle);
        } else {
            Util.showView(mTriangle);
        }
    }

    private void refreshUserInfo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2232, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2232, new Class[0], Void.TYPE);
            return;
        }
        if (mOrderInfo == null || mOrderInfo.order_basic == null) {
            return;
        }

        // 姓名、电话、地址
        mUserName.setText(mOrderInfo.order_basic.user_real_name);
        mUserAddr.setText(mOrderInfo.order_basic.user_address);
        mUserSex.setText(mOrderInfo.order_basic.sex);
        mUserPhone.setText(mOrderInfo.order_basic.user_phone);
        // Kept apart from the TextView so the click handler dials this value, not whatever text
        // the view shows.
        mPhoneNumber = mOrderInfo.order_basic.user_phone;

        // The order-count text and its divider are always shown or hidden together.
        if (!TextUtils.isEmpty(mOrderInfo.order_basic.user_order_num_str)) {
            Util.showView(mOrderNum);
            Util.showView(mOrderNumDevider);
            mOrderNum.setText(mOrderInfo.order_basic.user_order_num_str);
        } else {
            Util.hideView(mOrderNum);
            Util.hideView(mOrderNumDevider);
        }

        // 如果是供应商，需要展示门店名
        ShopInfo loginUser = LoginManager.getInstance().getShopInfo();
        if (loginUser != null && loginUser.is_supplier) {
            Util.showView(mStatusShop);
            mStatusShop.setText(mOrderInfo.order_basic.shop_name);
        } else {
            Util.hideView(mStatusShop);
        }
    }

    private void refreshWrapperView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2235, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2235, new Class[0], Void.TYPE);
            return;
        }
        if (mOrderInfo == null || mOrderInfo.order_basic == null) {
            return;
        }
        // 超时时间
        mRiderDelay.setText(mOrderInfo.order_basic.delivery_delay_time);
        // 自动失效时间
        mOrderExpired.setText(mOrderInfo.order_basic.reserve_order_remind_desc);
        // 处理状态
        mOrderCancel.setText("已失效 " + mOrderInfo.order_basic.cancel_reason);

        Util.hideView(mRiderDelayWrapper, TextUtils.isEmpty(mOrderInfo.order_basic.delivery_delay_time));
        Util.hideView(mOrderExpiredWrapper, TextUtils.isEmpty(mOrderInfo.order_basic.reserve_order_remind_desc));
        Util.hideView(mOrderCancel, TextUtils.isEmpty(mOrderInfo.order_basic.cancel_reason));

        // With both delay and expiry text present the line under the delay row is hidden; with
        // only delay text it is shown. With no delay text the line's visibility is left as it was.
        if (!TextUtils.isEmpty(mOrderInfo.order_basic.delivery_delay_time)
                && !TextUtils.isEmpty(mOrderInfo.order_basic.reserve_order_remind_desc)) {
            Util.hideView(mRiderDelayLine);
        } else if (!TextUtils.isEmpty(mOrderInfo.order_basic.delivery_delay_time)) {
            Util.showView(mRiderDelayLine);
        }
    }

    /**
     * Creates the dialog once and reuses it; the OK label and listener are set only on creation,
     * while the content text is replaced on every call.
     */
    final void showDialog(String tip) {
        if (PatchProxy.isSupport(new Object[]{tip}, this, changeQuickRedirect, false, 2239, new Class[]{String.class},
                Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tip}, this, changeQuickRedirect, false, 2239,
                    new Class[]{String.class}, Void.TYPE);
            return;
        }
        if (mPrintFailDialog == null) {
            mPrintFailDialog = new ComTipDialog(mContext);
            mPrintFailDialog.getOkView().setText("我知道了");
            mPrintFailDialog.setOkClickListener(mPrintFailOkClickListener);
        }
        mPrintFailDialog.getContentView().setText(tip);
        mPrintFailDialog.show();
    }

    /**
     * Public entry point: stores the order and refreshes every section at once. Passing null
     * leaves most sections showing the previous order.
     */
    public void setOrderInfo(OrderInfo orderInfo) {
        if (PatchProxy.isSupport(new Object[]{orderInfo}, this, changeQuickRedirect, false, 2229,
                new Class[]{OrderInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{orderInfo}, this, changeQuickRedirect, false, 2229,
                    new Class[]{OrderInfo.class}, Void.TYPE);
            return;
        }
        mOrderInfo = orderInfo;
        refresh();
    }

}
