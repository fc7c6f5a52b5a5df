/*
 * Shows refuse and accept buttons for an order with a cancellation request. Accept opens a
 * confirmation dialog. Its OK button dismisses the dialog and sends the accept request for the
 * current order id, and the callback reports the outcome through app-wide events. Refuse opens a
 * popup window bound to the order id. Without an order and its basic info, the refuse popup never
 * opens and a confirmed accept sends nothing.
 */
package com.baidu.lbs.commercialism.order_detail;

import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.baidu.lbs.commercialism.R;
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

    TextView mRefuse;
    TextView mAccept;

    private OnClickListener mOnClickListener = new OnClickListener() {

        @Override
        public void onClick(View v) {
            if (v == mRefuse) {
                showRefuseApplyCancelWindow();
            } else if (v == mAccept) {
                showAcceptApplyCancelDialog();
            }
        }
    };

    private Context mContext;
    private ComDialog mAcceptApplyCancelDialog;
    private RefuseApplyCancelPopWindow mRefuseApplyCancelWindow;

    private OrderInfo mOrderInfo;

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
     * Called from the dialog's OK listener; returns silently when no order or basic info has been
     * set.
     */
    final void acceptApplyCancel() {
        if (mOrderInfo == null || mOrderInfo.order_basic == null) {
            return;
        }

        NetInterface.acceptApplyCancelOrder(mOrderInfo.order_basic.order_id,
                mAcceptCallback);
    }

    /**
     * The dialog is dismissed before the request is sent, so it closes however the request ends.
     */
    private DialogInterface.OnClickListener mAcceptOkClickListener = new DialogInterface.OnClickListener() {

        @Override
        public void onClick(DialogInterface dialog, int which) {
            dismissAcceptApplyCancelDialog();
            acceptApplyCancel();
        }
    };

    final void dismissAcceptApplyCancelDialog() {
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
        View v = View.inflate(mContext,
                R.layout.order_detail_option_applycancel_view, this);

        mRefuse = (TextView) v.findViewById(R.id.textView_refuse);
        mAccept = (TextView) v.findViewById(R.id.textView_accept);
        mRefuse.setOnClickListener(mOnClickListener);
        mAccept.setOnClickListener(mOnClickListener);
    }

    /**
     * The dialog is built once and reused, and later calls only show it again. It opens even when
     * no order is set.
     */
    final void showAcceptApplyCancelDialog() {
        if (mAcceptApplyCancelDialog == null) {
            mAcceptApplyCancelDialog = new ComDialog(mContext);
            mAcceptApplyCancelDialog.getContentView().setText(R.string.order_accept_apply_cancel_prompt);
            mAcceptApplyCancelDialog.setOkClickListener(mAcceptOkClickListener);
            mAcceptApplyCancelDialog.getOkView().setText("确认同意");
            mAcceptApplyCancelDialog.getCancelView().setText("再想想");
        }
        mAcceptApplyCancelDialog.show();
    }

    final void showRefuseApplyCancelWindow() {
        if (mOrderInfo == null || mOrderInfo.order_basic == null) {
            return;
        }

        // Closes any earlier popup before the reference is replaced, so only one popup stays open.
        dismissRefuseApplyCancelWindow();
        mRefuseApplyCancelWindow = new RefuseApplyCancelPopWindow(mContext,
                OrderOptionApplyCancelView.this.getRootView());
        mRefuseApplyCancelWindow.setOrderId(mOrderInfo.order_basic.order_id);
        mRefuseApplyCancelWindow.show();
    }

    /**
     * Status 1 means accepted: show a success message, trigger a notice and refresh the order
     * detail. Any other status refreshes with an alert instead; a null result does nothing.
     */
    private NetCallback<ApplyCancelReturn> mAcceptCallback = new NetCallback<ApplyCancelReturn>() {

        @Override
        public void onRequestSuccess(int taskCode, String message, ApplyCancelReturn result) {
            if (result != null) {
                if (result.status == 1) {
                    AlertMessage.show(R.string.accept_apply_cancel_success);
                    NoticeManager.getInstance().notice();
                    GlobalEvent.sendMsgOrderDetailRefreshData();
                } else {
                    GlobalEvent.sendMsgOrderDetailRefreshDataAlert();
                }
            }
        }
    };

    /**
     * Only the reference is stored, and it is read when a button is clicked, so it must be set
     * before the buttons can act on an order.
     */
    public void setOrderInfo(OrderInfo info) {
        mOrderInfo = info;
    }
}
