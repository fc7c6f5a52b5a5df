/*
 * Shows the action buttons for a confirmed order (cancel, partial refund, send meal and print) and
 * runs the action each one triggers. setOrderInfo stores the order and page tag, then sets which
 * buttons are visible and enabled. Cancel and partial refund open activities keyed by the order
 * id. Print goes through a confirmation dialog, then either prints over Bluetooth or opens a
 * reconnect dialog. A successful send-meal request reloads the order detail, whose callback sends
 * global refresh events rather than redrawing this view.
 */
package com.baidu.lbs.widget.order;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.baidu.lbs.R;
import com.baidu.lbs.app.GlobalEvent;
import com.baidu.lbs.commercialism.homepage_menu.order_new.CancelOrderActivity;
import com.baidu.lbs.commercialism.order_detail.PartRefundApplyActivity;
import com.baidu.lbs.dialog.PrintReconnectDialog;
import com.baidu.lbs.helper.OrderInfoHelper;
import com.baidu.lbs.commercialism.login.LoginManager;
import com.baidu.lbs.net.http.NetCallback;
import com.baidu.lbs.net.http.NetInterface;
import com.baidu.lbs.net.type.OrderInfo;
import com.baidu.lbs.printer.PrinterUtils;
import com.baidu.lbs.uilib.dialog.ComDialog;
import com.baidu.lbs.util.AlertMessage;
import com.baidu.lbs.util.Util;
import com.baidu.mobstat.StatService;

public class OrderOptionConfirmedView extends FrameLayout {
    TextView mCancel;
    TextView mPrint;
    TextView mSendMeal;
    TextView mPartRefund;
    /**
     * Null until setOrderInfo, so each action checks it and order_basic first; the detail callback
     * passes this same object to OrderInfoHelper.replaceOrderInfo.
     */
    OrderInfo mOrderInfo;
    Context mContext;
    private PrintReconnectDialog mPrintReconnectPopWindow;
    /**
     * Sent with the detail request; the value "neworderlist" hides the print button.
     */
    private String mPageFrom;
    /**
     * Field initializers run before the constructor body, so this listener already exists when
     * init() attaches it.
     */
    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v == mCancel) {
                StatService.onEvent(mContext, "order_option", "取消订单按钮");
                startCancelOrderActivity();
            } else if (v == mPrint) {
                StatService.onEvent(mContext, "print_press", "confirmed");
                showPrintHintWindow();
            } else if (v == mSendMeal) {
                StatService.onEvent(mContext, "send_meal", "times");
                sendMeal();
            } else if (v == mPartRefund) {
                StatService.onEvent(mContext, "rp_order_part_refund", "times");
                startPartRefundApplyActivity();
            }
        }
    };

    private ComDialog mPrintHintDialog;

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

    private DialogInterface.OnClickListener mOnOkClickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            printOrder();
            dismissPrintHintWindow();
        }
    };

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
     * Does nothing without an order; the result arrives in mOrderInfoCallback.
     */
    final void getOrderInfo() {
        if (mOrderInfo != null && mOrderInfo.order_basic != null) {
            NetInterface.getOrderDetail(mOrderInfo.order_basic.order_id, mPageFrom, mOrderInfoCallback);
        }
    }

    private void init() {
        // tv_one to tv_four map to cancel, part refund, send meal and print, which is not the
        // on-screen meaning their numbers suggest.
        View v = View.inflate(mContext, R.layout.widget_order_option_confirmed, this);
        mCancel = (TextView) v.findViewById(R.id.tv_one);
        mPrint = (TextView) v.findViewById(R.id.tv_four);
        mSendMeal = (TextView) v.findViewById(R.id.tv_three);
        mPartRefund = (TextView) v.findViewById(R.id.tv_two);

        mCancel.setOnClickListener(mOnClickListener);
        mPrint.setOnClickListener(mOnClickListener);
        mSendMeal.setOnClickListener(mOnClickListener);
        mPartRefund.setOnClickListener(mOnClickListener);
    }

    /**
     * The connection is checked at confirm time, not taken from the visibility chosen in
     * refreshPrintBtn; with no connected printer the reconnect dialog opens instead.
     */
    final void printOrder() {
        if (mOrderInfo != null) {
            if (PrinterUtils.isBlueToothConnected()) {
                PrinterUtils.print(mOrderInfo, LoginManager.getInstance().getShopInfo());
            } else {
                showPrintReconnectWindow();
            }
        }
    }

    /**
     * The cancel button is not touched and keeps its inflated visibility.
     */
    private void refresh() {
        refreshPrintBtn();
        refreshSendMeal();
        refreshPartRefund();
    }

    private void refreshPartRefund() {
        // With no order the button keeps its current visibility; any non-zero flag, e.g. 1, shows
        // it.
        if (mOrderInfo != null && mOrderInfo.order_basic != null) {
            if (mOrderInfo.order_basic.is_can_apply_partrefund == 0) {
                Util.hideView(mPartRefund);
            } else {
                Util.showView(mPartRefund);
            }
        }
    }

    private void refreshPrintBtn() {
        // Calling equals on the literal copes with a null page tag, which leaves print shown
        // whenever a printer has connected.
        if (PrinterUtils.isBlueToothHaveConnected() && !"neworderlist".equals(mPageFrom)) {
            Util.showView(mPrint);
        } else {
            Util.hideView(mPrint);
        }
    }

    private void refreshSendMeal() {
        if (mOrderInfo != null && mOrderInfo.order_basic != null) {
            // Traced: "0" hides the button, "1" shows it enabled, "2" shows it disabled, and
            // anything else, null included, shows it enabled.
            if ("0".equals(mOrderInfo.order_basic.delivery_status)) {
                Util.hideView(mSendMeal);
            } else if ("1".equals(mOrderInfo.order_basic.delivery_status)) {
                Util.showView(mSendMeal);
                mSendMeal.setEnabled(true);
            } else if ("2".equals(mOrderInfo.order_basic.delivery_status)) {
                Util.showView(mSendMeal);
                mSendMeal.setEnabled(false);
            } else {
                // 默认可以取餐
                Util.showView(mSendMeal);
                mSendMeal.setEnabled(true);
            }
        }
    }

    final void sendMeal() {
        if (mOrderInfo != null && mOrderInfo.order_basic != null) {
            NetInterface.sendMeal(mOrderInfo.order_basic.order_id, mSendMealCallback);
        }
    }

    /**
     * Any earlier hint dialog is dismissed before a new one is built; confirming runs
     * mOnOkClickListener.
     */
    final void showPrintHintWindow() {
        dismissPrintHintWindow();
        mPrintHintDialog = new ComDialog(mContext);
        mPrintHintDialog.getContentView().setText(R.string.job_history_print_hint);
        mPrintHintDialog.getOkView().setText(R.string.com_print);
        mPrintHintDialog.setOkClickListener(mOnOkClickListener);
        mPrintHintDialog.show();
    }

    private void showPrintReconnectWindow() {
        dismissPrintReconnectWindow();
        mPrintReconnectPopWindow = new PrintReconnectDialog(mContext);
        mPrintReconnectPopWindow.show();
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets the start work when mContext is not an Activity; the id travels
     * under "key_order_id".
     */
    final void startCancelOrderActivity() {
        if (mOrderInfo != null && mOrderInfo.order_basic != null) {
            Intent intent = new Intent();
            intent.setClass(mContext, CancelOrderActivity.class);
            intent.putExtra("key_order_id", mOrderInfo.order_basic.order_id);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        }
    }

    final void startPartRefundApplyActivity() {
        if (mOrderInfo != null && mOrderInfo.order_basic != null) {
            Intent intent = new Intent();
            intent.setClass(mContext, PartRefundApplyActivity.class);
            intent.putExtra("key_order_id", mOrderInfo.order_basic.order_id);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        }
    }

    /**
     * After the toast, the order is reloaded so a changed delivery status can reach the screen.
     */
    private NetCallback<Void> mSendMealCallback = new NetCallback<Void>() {
        @Override
        public void onRequestSuccess(int statusCode, String responseString, Void data) {
            AlertMessage.show("已成功催骑士取餐");
            getOrderInfo();
        }
    };
    private NetCallback<OrderInfo> mOrderInfoCallback = new NetCallback<OrderInfo>() {
        @Override
        public void onRequestSuccess(int statusCode, String responseString, OrderInfo data) {
            // A null body is ignored; otherwise the fresh data is merged into the held order and
            // two global refresh events are sent, while this view's buttons are not refreshed
            // here.
            if (data != null) {
                OrderInfoHelper.replaceOrderInfo(mOrderInfo, data);
                GlobalEvent.sendMsgOrderDetailRefreshViewScroll();
                GlobalEvent.sendMsgManageOrderRefreshView();
            }
        }
    };

    /**
     * Each call replaces the order and page tag and re-runs refresh.
     */
    public void setOrderInfo(OrderInfo orderInfo, String mPageFrom) {
        mOrderInfo = orderInfo;
        this.mPageFrom = mPageFrom;
        refresh();
    }
}
