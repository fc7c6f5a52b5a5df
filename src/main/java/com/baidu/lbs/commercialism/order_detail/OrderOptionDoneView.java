/*
 * Shows a print button for a completed order. Tapping it opens a confirmation dialog, and
 * confirming prints the order over Bluetooth or, if no printer is connected, opens a reconnect
 * dialog. setOrderInfo must be called first, or confirming does nothing. Each dialog is kept in a
 * field so that any earlier one is dismissed before a new one is shown.
 */
package com.baidu.lbs.commercialism.order_detail;

import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.commercialism.login.LoginManager;
import com.baidu.lbs.commercialism.print.printer.PrinterUtils;
import com.baidu.lbs.net.type.OrderInfo;
import com.baidu.lbs.uilib.dialog.ComDialog;
import com.baidu.lbs.widget.dialog.PrintReconnectDialog;
import com.baidu.mobstat.StatService;

public class OrderOptionDoneView extends FrameLayout {
    private Context mContext;
    TextView mPrint;
    private OrderInfo mOrderInfo;

    private ComDialog mPrintHintDialog;
    private PrintReconnectDialog mPrintReconnectPopWindow;

    public OrderOptionDoneView(Context context) {
        super(context);
        this.mContext = context;
        init();
    }

    public OrderOptionDoneView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init();
    }

    /**
     * Both constructors call this, so mPrint is inflated and wired to the shared click listener
     * before any click can arrive.
     */
    private void init() {
        View view = inflate(mContext, R.layout.order_option_done_panel, this);
        mPrint = (TextView) view.findViewById(R.id.print);
        mPrint.setOnClickListener(mOnClickListener);
    }

    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if(view == mPrint) {
                showPrintHintWindow();
            }
        }
    };

    public void setOrderInfo(OrderInfo info) {
        mOrderInfo = info;
    }

    /**
     * Dismisses any earlier reconnect dialog before creating a new one, so repeated failed prints
     * leave only one on screen.
     */
    private void showPrintReconnectWindow() {
        dismissPrintReconnectWindow();
        mPrintReconnectPopWindow = new PrintReconnectDialog(mContext);
        mPrintReconnectPopWindow.show();
    }

    void showPrintHintWindow() {
        dismissPrintHintWindow();
        mPrintHintDialog = new ComDialog(mContext);
        mPrintHintDialog.getContentView().setText(R.string.wifi_print_dialog_hint_text);
        mPrintHintDialog.getOkView().setText(R.string.wifi_print_dialog_btn_text);
        mPrintHintDialog.setOkClickListener(mOnOkClickListener);
        mPrintHintDialog.show();
    }

    private DialogInterface.OnClickListener mOnOkClickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            printOrder();
            dismissPrintHintWindow();
        }
    };


    void printOrder() {
        if(mOrderInfo == null) {
            return;
        }

        // Logged only when an order is set and before the connection check, so it counts print
        // attempts rather than successful prints.
        StatService.onEvent(mContext,"print_press", "done");

        if(PrinterUtils.isBlueToothConnected()){
            PrinterUtils.print(mOrderInfo, LoginManager.getInstance().getShopInfo());
        }else {
            showPrintReconnectWindow();
        }

     }

     private void dismissPrintReconnectWindow() {
         if (mPrintReconnectPopWindow != null) {
            mPrintReconnectPopWindow.dismiss();
        }
     }

     void dismissPrintHintWindow() {
        if (mPrintHintDialog != null) {
            mPrintHintDialog.dismiss();
        }
     }
}
