/*
 * Shows a print button for a finished order and prints it once the user confirms. A tap opens a
 * confirmation dialog. Confirming prints over Bluetooth if a printer is connected, otherwise opens
 * a reconnect dialog, and then closes the confirmation. setOrderInfo only stores the order, and
 * printing is skipped while it is null.
 */
package com.baidu.lbs.widget.order;

import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.baidu.lbs.R;
import com.baidu.lbs.dialog.PrintReconnectDialog;
import com.baidu.lbs.commercialism.login.LoginManager;
import com.baidu.lbs.net.type.OrderInfo;
import com.baidu.lbs.printer.PrinterUtils;
import com.baidu.lbs.uilib.dialog.ComDialog;
import com.baidu.mobstat.StatService;

public class OrderOptionDoneView extends FrameLayout {
    TextView mPrint;
    private OrderInfo mOrderInfo;
    private Context mContext;
    private PrintReconnectDialog mPrintReconnectPopWindow;
    private ComDialog mPrintHintDialog;
    private OnClickListener mOnClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v == mPrint) {
                showPrintHintWindow();
            }
        }
    };

    public OrderOptionDoneView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public OrderOptionDoneView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    /**
     * Prints or opens the reconnect dialog first, then closes the hint dialog whatever the
     * outcome.
     */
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

    private void init() {
        View v = View.inflate(mContext, R.layout.widget_order_option_done, this);
        // Looks up the print button by a numeric view id and attaches the tap listener.
        mPrint = (TextView) v.findViewById(2131625400);
        mPrint.setOnClickListener(mOnClickListener);
    }

    /**
     * The analytics event is sent on confirmation, not on the first tap, and only when an order is
     * set.
     */
    final void printOrder() {
        if (mOrderInfo != null) {
            StatService.onEvent(mContext, "print_press", "done");
            if (PrinterUtils.isBlueToothConnected()) {
                PrinterUtils.print(mOrderInfo, LoginManager.getInstance().getShopInfo());
            } else {
                showPrintReconnectWindow();
            }
        }
    }

    /**
     * Dismisses any earlier hint dialog before building a new one.
     */
    final void showPrintHintWindow() {
        dismissPrintHintWindow();
        mPrintHintDialog = new ComDialog(mContext);
        mPrintHintDialog.getContentView().setText(R.string.job_history_print_hint);
        mPrintHintDialog.getOkView().setText(R.string.com_print);
        mPrintHintDialog.setOkClickListener(mOnOkClickListener);
        mPrintHintDialog.show();
    }

    /**
     * The same dismiss-then-rebuild pattern, applied to the reconnect dialog.
     */
    private void showPrintReconnectWindow() {
        dismissPrintReconnectWindow();
        mPrintReconnectPopWindow = new PrintReconnectDialog(mContext);
        mPrintReconnectPopWindow.show();
    }


    /**
     * Stores the order only; nothing on screen changes.
     */
    public void setOrderInfo(OrderInfo orderInfo) {
        mOrderInfo = orderInfo;
    }
}
