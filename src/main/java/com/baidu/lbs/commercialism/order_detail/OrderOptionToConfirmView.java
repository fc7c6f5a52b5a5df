package com.baidu.lbs.commercialism.order_detail;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.baidu.lbs.app.GlobalEvent;
import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.comwmlib.net.callback.JsonDataCallback;
import com.baidu.lbs.commercialism.homepage_menu.order_new.RefuseOrderActivity;
import com.baidu.lbs.widget.dialog.PrintReconnectDialog;
import com.baidu.lbs.commercialism.login.LoginManager;
import com.baidu.lbs.net.http.NetCallback;
import com.baidu.lbs.net.http.NetInterface;
import com.baidu.lbs.net.type.OrderInfo;
import com.baidu.lbs.commercialism.print.printer.PrinterUtils;
import com.baidu.lbs.util.AlertMessage;
import com.baidu.lbs.util.Util;
import com.baidu.mobstat.StatService;

import java.io.IOException;

import okhttp3.Call;

/**
 * 订单状态为待接单的时候的操作View
 */
public class OrderOptionToConfirmView extends FrameLayout {

    Context mContext;
    TextView mRefuse;
    TextView mReceivePrint;
    TextView mReceive;

    OrderInfo mOrderInfo;
    private String mPageFrom;

    private PrintReconnectDialog mPrintReconnectPopWindow;

    private int mOrderDetailRetryCount;//订单详情重试次数
    private int mOrderDetailRetryMaxCount = 3;//订单详情最大重试次数

    private OnClickListener mOnClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v == mRefuse) {
                // 统计:订单操作按钮-拒单按钮
                StatService.onEvent(mContext, "order_option", "拒单按钮");
                startRefuseOrderActivity();
            } else if (v == mReceive) {
                // 统计:订单操作按钮-接单按钮
                StatService.onEvent(mContext, "order_option", "接单按钮");
                receiveOrder();
            } else if (v == mReceivePrint) {
                // 订单接单并打印
                StatService.onEvent(mContext, "order_option", "接单并打印");
                // The order is confirmed only while a Bluetooth printer is connected right now;
                // otherwise only a hint is shown and nothing is sent.
                if (!PrinterUtils.isBlueToothConnected()) {//没有连接蓝牙打印机，提示用户
                    AlertMessage.show(R.string.printer_bluetooth_none);
                } else {//连接了蓝牙打印机，接单并打印，打印需要详情数据，需先获取详情数据，再用详情数据打印
                    receivePrintOrder();
                }
            }
            // This report is sent after every click on any of the three buttons, whichever branch
            // ran, and its callbacks ignore the outcome.
            NetInterface.logReport("confirm_print", null, new JsonDataCallback<Void>() {
                @Override public void onRequestComplete(int i, String s, Void aVoid) {

                }

                @Override public void onCallFailure(Call call, IOException ioe) {

                }

                @Override public void onCallCancel(Call call) {

                }
            });
        }
    };

    private NetCallback<Void> mReceiveCallback = new NetCallback<Void>() {
        @Override
        public void onRequestSuccess(int code, String msg, Void od) {
            GlobalEvent.sendMsgOrderDetailFinish();//对订单操作执行成功，刷新订单详情
            AlertMessage.show(R.string.has_received_order_success_hint);
        }
    };

    /**
     * Every outcome re-enables the button disabled in receivePrintOrder; only success goes on to
     * fetch the detail and print.
     */
    private NetCallback<Void> mReceivePrintCallback = new NetCallback<Void>() {
        @Override
        public void onRequestSuccess(int code, String msg, Void od) {
            mReceivePrint.setEnabled(true);
            AlertMessage.show(R.string.has_received_order_success_hint); // 接单打印接单成功的提示语
            getOrderDetail();
        }

        @Override
        public void onRequestFailure(int code, String msg, Void od) {
            super.onRequestFailure(code, msg, od);
            mReceivePrint.setEnabled(true);
        }

        @Override
        public void onCallFailure(Call call, IOException ioe) {
            super.onCallFailure(call, ioe);
            mReceivePrint.setEnabled(true);
        }
    };

    /**
     * The detail is fetched after confirming so the printout reflects the confirmed order; a null
     * body keeps the previous mOrderInfo, which is then printed.
     */
    private NetCallback<OrderInfo> mOrderDetailCallback = new NetCallback<OrderInfo>() {
        @Override
        public void onRequestSuccess(int code, String msg, OrderInfo od) {
            if (od != null) {
                mOrderInfo = od;//接口如果有返回，就用返回的数据
            }
            GlobalEvent.sendMsgOrderDetailFinish();
            printOrder();//打印更新的详情
        }

        @Override
        public void onRequestFailure(int code, String msg, OrderInfo od) {
            onOrderDetailFail();
        }

        @Override
        public void onCallFailure(Call call, IOException ioe) {
            onOrderDetailFail();
        }
    };

    public OrderOptionToConfirmView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    public OrderOptionToConfirmView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    private void dismissPrintReconnectWindow() {
        if (mPrintReconnectPopWindow != null) {
            mPrintReconnectPopWindow.dismiss();
        }
    }

    //获取订单详情，用于打印
    final void getOrderDetail() {
        // Without an order id no request is made, and no print happens either, because printing
        // runs only from the detail callbacks.
        if (mOrderInfo == null || mOrderInfo.order_basic == null) {
            return;
        }
        NetInterface.getOrderDetail(mOrderInfo.order_basic.order_id, mPageFrom, mOrderDetailCallback);
    }

    private void init() {
        View root = View.inflate(mContext, R.layout.view_order_option_to_confirm, this);
        mRefuse = (TextView) root.findViewById(R.id.refuse);
        mReceivePrint = (TextView) root.findViewById(R.id.receive_print);
        mReceive = (TextView) root.findViewById(R.id.receive);

        mRefuse.setOnClickListener(mOnClickListener);
        mReceivePrint.setOnClickListener(mOnClickListener);
        mReceive.setOnClickListener(mOnClickListener);
    }

    /**
     * 获取订单详情失败处理
     */
    final void onOrderDetailFail() {
        // Up to mOrderDetailRetryMaxCount retries: with 3, the count goes 1, 2, 3 across three
        // extra requests, and the fourth failure prints with the data already held.
        if (mOrderDetailRetryCount < mOrderDetailRetryMaxCount) { //没超过最大重试次数，获取订单详情
            ++mOrderDetailRetryCount;
            getOrderDetail();
        } else {//超过或等于最大重试次数，用旧数据打印
            GlobalEvent.sendMsgOrderDetailFinish();
            printOrder();
        }
        //统计重试
        StatService.onEvent(mContext, "rp_order_detail_retry", "retry_count_" + mOrderDetailRetryCount);
    }

    final void printOrder() {
        if (mOrderInfo != null) {
            // 上报埋点
            StatService.onEvent(mContext, "print_press", "to_confirm");
            // The printer may have disconnected between the click and the detail response, so the
            // link is checked again before printing.
            if (PrinterUtils.isBlueToothConnected()) {
                PrinterUtils.print(mOrderInfo, LoginManager.getInstance().getShopInfo());
            } else {
                showPrintReconnectWindow();
            }
        }
    }

    //接单
    final void receiveOrder() {
        // A plain receive sends the confirm straight away and does not fetch the detail.
        if (mOrderInfo != null) {//仅点击接单，不用重新获取数据
            if (mOrderInfo.order_basic != null) {
                NetInterface.confirmOrder(mOrderInfo.order_basic.order_id,false, mReceiveCallback);
            }
        }
    }

    //接单打印
    final void receivePrintOrder() {
        if (mOrderInfo != null) {
            if (mOrderInfo.order_basic != null) {
                // Disabled until the confirm callback answers, so repeated taps do not send the
                // confirm twice.
                mReceivePrint.setEnabled(false);
                NetInterface.confirmOrder(mOrderInfo.order_basic.order_id,false, mReceivePrintCallback);
            }
        }
    }

    private void refreshPrintBtn() {
        // This checks whether a printer was ever connected, not whether one is connected now; the
        // click handler checks the live connection.
        if (PrinterUtils.isBlueToothHaveConnected()) {//蓝牙打印机之前是否有连接过
            Util.showView(mReceivePrint);
        } else {
            Util.hideView(mReceivePrint);
        }
    }

    private void showPrintReconnectWindow() {
        // The old dialog is closed before it is replaced, so at most one reconnect dialog is open.
        dismissPrintReconnectWindow();
        mPrintReconnectPopWindow = new PrintReconnectDialog(mContext);
        mPrintReconnectPopWindow.show();
    }

    final void startRefuseOrderActivity() {
        if (mOrderInfo == null || mOrderInfo.order_basic == null) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(mContext, RefuseOrderActivity.class);
        intent.putExtra("key_order_id", mOrderInfo.order_basic.order_id);
        // Needed so the start works when mContext is not an Activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }


    /**
     * pageFrom is kept for the later detail request, and the print button's visibility is
     * re-evaluated on every update.
     */
    public void setOrderInfo(OrderInfo od, String pageFrom) {
        mOrderInfo = od;
        mPageFrom = pageFrom;
        refreshPrintBtn();
    }
}
