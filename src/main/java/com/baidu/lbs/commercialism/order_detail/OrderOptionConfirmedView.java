/*
 * Shows the action row for an order in the confirmed state (cancel, print, meal-pickup request and
 * partial refund) and routes each tap to its action. setOrderInfo stores the order and the page
 * source, then sets which buttons appear from order_basic fields and printer state. Cancel and
 * partial refund open activities keyed by order_id. Print goes through a confirmation dialog and
 * then either prints over Bluetooth or opens a reconnect dialog. The meal request calls the server
 * and, on success, refetches the order detail and posts refresh events.
 */
package com.baidu.lbs.commercialism.order_detail;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.app.GlobalEvent;
import com.baidu.lbs.commercialism.homepage_menu.order_new.CancelOrderActivity;
import com.baidu.lbs.commercialism.login.LoginManager;
import com.baidu.lbs.commercialism.print.printer.PrinterUtils;
import com.baidu.lbs.net.http.NetCallback;
import com.baidu.lbs.net.http.NetInterface;
import com.baidu.lbs.net.type.OrderInfo;
import com.baidu.lbs.uilib.dialog.ComDialog;
import com.baidu.lbs.util.AlertMessage;
import com.baidu.lbs.util.OrderInfoHelper;
import com.baidu.lbs.util.Util;
import com.baidu.lbs.widget.dialog.PrintReconnectDialog;
import com.baidu.mobstat.StatService;

/**
 * 已确认Layout
 *
 */
public class OrderOptionConfirmedView extends FrameLayout {
    Context mContext;
    OrderInfo mOrderInfo;
    /**
     * Page source passed in with setOrderInfo; it is forwarded to the order-detail request, and
     * the value "neworderlist" keeps the print button hidden.
     */
    private String mPageFrom;

    /**
     * Kept so each show call can dismiss the previous reconnect dialog before creating a new one,
     * leaving at most one open from this view.
     */
    private PrintReconnectDialog mPrintReconnectPopWindow;
    private ComDialog mPrintHintDialog;

    TextView mCancel;
    TextView mPrint;
    TextView mSendMeal;
    TextView mPartRefund;

    /**
     * One shared listener picks the action by comparing the clicked view with the four button
     * fields by reference, and logs a StatService event before acting. Field initializers run
     * before the constructor body, so this listener already exists when init() attaches it.
     */
    private View.OnClickListener mOnClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            if (view == mCancel) {
                StatService.onEvent(mContext, "order_option", "取消订单按钮");
                startCancelOrderActivity();
            } else if (view == mPrint) {
                StatService.onEvent(mContext, "print_press", "confirmed");
                showPrintHintWindow();
            } else if (view == mSendMeal) {
                StatService.onEvent(mContext, "send_meal", "times");
                sendMeal();
            } else if (view == mPartRefund) {
                StatService.onEvent(mContext, "rp_order_part_refund", "times");
                startPartRefundApplyActivity();
            }
        }

    };

    public OrderOptionConfirmedView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public OrderOptionConfirmedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    final void dismissPrintHintWindow() {
        if (mPrintHintDialog != null) {
            mPrintHintDialog.dismiss();
        }
    }

    private void dismissPrintReconnectWindow() {
        if (mPrintReconnectPopWindow != null) {
            mPrintReconnectPopWindow.dismiss();
        }
    }

    /**
     * Called after a meal request succeeds to ask the server for this order's detail again; the
     * reply goes to mOrderInfoCallback. No request is made while there is no order_basic to take
     * an order_id from.
     */
    final void getOrderInfo() {
        if (mOrderInfo == null || mOrderInfo.order_basic == null) {
            return;
        }

        NetInterface.getOrderDetail(mOrderInfo.order_basic.order_id, mPageFrom, mOrderInfoCallback);
    }

    private void init() {
        // Passing this as the root attaches the inflated layout directly to this FrameLayout, so
        // findViewById on the returned view finds the four buttons.
        View view = View.inflate(mContext, R.layout.order_detail_option_confirmed_layout, this);
        mCancel = (TextView) view.findViewById(R.id.cancel);
        mPrint = (TextView) view.findViewById(R.id.print);
        mSendMeal = (TextView) view.findViewById(R.id.sendmeal);
        mPartRefund = (TextView) view.findViewById(R.id.part_refund);

        mCancel.setOnClickListener(mOnClickListener);
        mPrint.setOnClickListener(mOnClickListener);
        mSendMeal.setOnClickListener(mOnClickListener);
        mPartRefund.setOnClickListener(mOnClickListener);
    }

    /**
     * Reached only from the hint dialog's OK button. The order and the logged-in shop's info go to
     * PrinterUtils.print only when isBlueToothConnected() returns true; otherwise the reconnect
     * dialog opens and nothing is printed.
     */
    final void printOrder() {
        if (mOrderInfo == null) {
            return;
        }

        if (PrinterUtils.isBlueToothConnected()) {
            PrinterUtils.print(mOrderInfo, LoginManager.getInstance().getShopInfo());
        } else {
            showPrintReconnectWindow();
        }
    }

    /**
     * Only setOrderInfo calls this, so button state is not recomputed when mOrderInfoCallback
     * later receives new data for the same order.
     */
    private void refresh() {
        refreshPrintBtn();
        refreshSendMeal();
        refreshPartRefund();
    }

    private void refreshPartRefund() {
        if (mOrderInfo == null || mOrderInfo.order_basic == null) {
            return;
        }

        // A flag of 0 calls Util.hideView and any other value calls Util.showView; with no order,
        // the early return above leaves the current visibility unchanged.
        if (mOrderInfo.order_basic.is_can_apply_partrefund == 0) {
            Util.hideView(mPartRefund);
        } else {
            Util.showView(mPartRefund);
        }
    }

    private void refreshPrintBtn() {
        // Depends only on printer state and mPageFrom, not on the order, so it runs even when
        // mOrderInfo is null; with isBlueToothHaveConnected() true and pageFrom "neworderlist",
        // the hide branch is still taken.
        if (PrinterUtils.isBlueToothHaveConnected() && !"neworderlist".equals(mPageFrom)) {
            Util.showView(mPrint);
        } else {
            Util.hideView(mPrint);
        }
    }

    private void refreshSendMeal() {
        if (mOrderInfo == null || mOrderInfo.order_basic == null) {
            return;
        }

        // Comparing from the literal side means a null delivery_status matches none of the three
        // codes and reaches the last branch; "0" hides the button, "1" shows it enabled, "2" shows
        // it disabled.
        if ("0".equals(mOrderInfo.order_basic.delivery_status)) {
            Util.hideView(mSendMeal);
        } else if ("1".equals(mOrderInfo.order_basic.delivery_status)) {
            Util.showView(mSendMeal);
            mSendMeal.setEnabled(true);
        } else if ("2".equals(mOrderInfo.order_basic.delivery_status)) {
            Util.showView(mSendMeal);
            mSendMeal.setEnabled(false);
        } else {
            // any other status: shown and enabled
            Util.showView(mSendMeal);
            mSendMeal.setEnabled(true);
        }
    }

    final void sendMeal() {
        if (mOrderInfo == null || mOrderInfo.order_basic == null) {
            return;
        }

        NetInterface.sendMeal(mOrderInfo.order_basic.order_id, mSendMealCallback);
    }

    /**
     * Any earlier hint dialog is dismissed first, so repeated taps replace it instead of stacking
     * dialogs; printing waits for the OK button.
     */
    final void showPrintHintWindow() {
        dismissPrintHintWindow();
        mPrintHintDialog = new ComDialog(mContext);
        mPrintHintDialog.getContentView().setText(R.string.order_detail_print_hint);
        mPrintHintDialog.getOkView().setText(R.string.order_detail_print_hint_ok);
        mPrintHintDialog.setOkClickListener(mOnOkClickListener);
        mPrintHintDialog.show();
    }

    private void showPrintReconnectWindow() {
        dismissPrintReconnectWindow();

        mPrintReconnectPopWindow = new PrintReconnectDialog(mContext);
        mPrintReconnectPopWindow.show();
    }

    final void startCancelOrderActivity() {
        if (mOrderInfo == null || mOrderInfo.order_basic == null) {
            return;
        }

        Intent intent = new Intent();
        intent.setClass(mContext, CancelOrderActivity.class);
        intent.putExtra("key_order_id", mOrderInfo.order_basic.order_id);
        // FLAG_ACTIVITY_NEW_TASK lets startActivity succeed when mContext is not an Activity
        // context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    final void startPartRefundApplyActivity() {
        if (mOrderInfo == null || mOrderInfo.order_basic == null) {
            return;
        }

        Intent intent = new Intent();
        intent.setClass(mContext, PartRefundApplyActivity.class);
        intent.putExtra("key_order_id", mOrderInfo.order_basic.order_id);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    /**
     * Both fields are assigned before refresh() because the three refresh steps read them; a null
     * orderInfo still updates the print button and leaves the other two as they were.
     */
    public void setOrderInfo(OrderInfo orderInfo, String pageFrom) {
        mOrderInfo = orderInfo;
        mPageFrom = pageFrom;
        refresh();
    }

    private DialogInterface.OnClickListener mOnOkClickListener = new DialogInterface.OnClickListener() {

        @Override
        public void onClick(DialogInterface dialog, int which) {
            // Prints or opens the reconnect dialog first, then closes the hint dialog.
            printOrder();
            dismissPrintHintWindow();
        }
    };

    private NetCallback<Void> mSendMealCallback = new NetCallback<Void>() {

        @Override
        public void onRequestSuccess(int returnCode, String returnMsg, Void bizData) {
            // After the message, the order detail is requested again through getOrderInfo.
            AlertMessage.show("已成功催骑士取餐");
            getOrderInfo();
        }
    };

    private NetCallback<OrderInfo> mOrderInfoCallback = new NetCallback<OrderInfo>() {

        @Override
        public void onRequestSuccess(int returnCode, String returnMsg, OrderInfo bizData) {
            // A null payload is ignored. Otherwise mOrderInfo keeps its reference and is handed
            // with the new data to OrderInfoHelper.replaceOrderInfo, after which two GlobalEvent
            // refresh messages are posted.
            if (bizData != null) {
                OrderInfoHelper.replaceOrderInfo(mOrderInfo, bizData);
                GlobalEvent.sendMsgOrderDetailRefreshViewScroll();
                GlobalEvent.sendMsgManageOrderRefreshView();
            }
        }
    };
}
