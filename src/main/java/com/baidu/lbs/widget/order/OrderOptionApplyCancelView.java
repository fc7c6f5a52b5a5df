/*
 * Offers refuse and accept buttons for a customer's request to cancel an order. Refuse opens a
 * popup window for the current order id. Accept opens a confirmation dialog; its OK button
 * dismisses it and sends the accept request, and the network callback reports the outcome and
 * posts refresh events. setOrderInfo only stores the order, and with no order or order_basic
 * neither the refuse window nor the accept request is triggered.
 */
package com.baidu.lbs.widget.order;

import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.baidu.lbs.R;
import com.baidu.lbs.app.GlobalEvent;
import com.baidu.lbs.manager.NoticeManager;
import com.baidu.lbs.net.http.NetCallback;
import com.baidu.lbs.net.http.NetInterface;
import com.baidu.lbs.net.type.ApplyCancelReturn;
import com.baidu.lbs.net.type.OrderInfo;
import com.baidu.lbs.pop.RefuseApplyCancelPopWindow;
import com.baidu.lbs.uilib.dialog.ComDialog;
import com.baidu.lbs.util.AlertMessage;

public class OrderOptionApplyCancelView extends FrameLayout {
    private Context mContext;

    private RefuseApplyCancelPopWindow mRefuseApplyCancelWindow;
    private OrderInfo mOrderInfo;

    TextView mRefuse;
    TextView mAccept;

    private ComDialog mAcceptApplyCancelDialog;

    /**
     * Matches the clicked view by identity against the two buttons; other views are ignored.
     */
    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v == mRefuse) {
                showRefuseApplyCancelWindow();
            } else if (v == mAccept) {
                showAcceptApplyCancelDialog();
            }

        }
    };

    private DialogInterface.OnClickListener mAcceptOkClickListener =
            new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The dialog is dismissed before the request is sent.
                    dismissAcceptApplyCancelDialog();
                    acceptApplyCancel();
                }
            };

    private NetCallback<ApplyCancelReturn> mAcceptCallback = new NetCallback<ApplyCancelReturn>() {
        @Override
        public void onRequestSuccess(int statusCode, String headerString, ApplyCancelReturn res) {
            // A null result is ignored. Status 1 shows the success alert, refreshes notices and
            // posts the order detail refresh event. Any other status posts
            // sendMsgOrderDetailRefreshDataAlert instead.
            if (res != null) {
                if (res.status == 1) {
                    AlertMessage.show(R.string.alert_order_apply_cancel_accept_success);
                    // 刷新消息列表
                    NoticeManager.getInstance().notice();
                    GlobalEvent.sendMsgOrderDetailRefreshData();
                } else {
                    GlobalEvent.sendMsgOrderDetailRefreshDataAlert();
                }
            }
        }
    };

    public OrderOptionApplyCancelView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public OrderOptionApplyCancelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    /**
     * Uses the order stored at the moment OK is pressed. With no order the dialog still closes but
     * nothing is sent.
     */
    void acceptApplyCancel() {
        if (mOrderInfo != null && mOrderInfo.order_basic != null) {
            NetInterface.acceptApplyCancelOrder(mOrderInfo.order_basic.order_id,
                    mAcceptCallback);
        }
    }

    void dismissAcceptApplyCancelDialog() {
        if (mAcceptApplyCancelDialog != null) {
            mAcceptApplyCancelDialog.dismiss();
        }
    }

    private void dismissRefuseApplyCancelWindow() {
        if (mRefuseApplyCancelWindow != null) {
            mRefuseApplyCancelWindow.dismiss();
        }
    }

    private void init() {
        View v = View.inflate(mContext, R.layout.order_option_apply_cancel, this);
        mRefuse = (TextView)v.findViewById(R.id.order_option_apply_cancel_refuse);
        mAccept = (TextView)v.findViewById(R.id.order_option_apply_cancel_accept);
        mRefuse.setOnClickListener(mOnClickListener);
        mAccept.setOnClickListener(mOnClickListener);
    }

    void showAcceptApplyCancelDialog() {
        // The dialog is created once and reused, so its listener and button texts are set only at
        // creation.
        if (mAcceptApplyCancelDialog == null) {
            mAcceptApplyCancelDialog = new ComDialog(mContext);
            mAcceptApplyCancelDialog.getContentView().setText(
                    R.string.order_apply_cancel_accept_dialog_content);
            mAcceptApplyCancelDialog.setOkClickListener(mAcceptOkClickListener);
            mAcceptApplyCancelDialog.getOkView().setText("确认同意");
            mAcceptApplyCancelDialog.getCancelView().setText("再想想");
        }
        mAcceptApplyCancelDialog.show();
    }

    void showRefuseApplyCancelWindow() {
        if (mOrderInfo != null && mOrderInfo.order_basic != null) {
            // Any earlier window is dismissed so only one is open. A fresh window per click picks
            // up the current order id.
            dismissRefuseApplyCancelWindow();
            mRefuseApplyCancelWindow = new RefuseApplyCancelPopWindow(mContext,
                    getRootView());
            mRefuseApplyCancelWindow.setOrderId(mOrderInfo.order_basic.order_id);
            mRefuseApplyCancelWindow.show();
        }
    }

    /**
     * Only stores the order; the buttons are unchanged.
     */
    public void setOrderInfo(OrderInfo orderInfo) {
        this.mOrderInfo = orderInfo;
    }
}
