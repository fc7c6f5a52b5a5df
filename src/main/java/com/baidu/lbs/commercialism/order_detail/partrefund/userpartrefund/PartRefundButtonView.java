/*
 * A two-state button bar for a partial-refund request on an order screen: the multi state offers
 * accept and reject, and the single state offers print. A caller supplies the order through
 * setOrderInfo and a listener, then calls setType, which inflates the layout and attaches one
 * shared click listener to the visible buttons. Accept asks for confirmation before sending its
 * request, while reject sends its request at once. When either request completes, its callback
 * switches the bar to the single state and notifies the listener; print confirms, then either
 * prints over Bluetooth or opens a reconnect dialog. Every method first asks PatchProxy whether a
 * patch claims it, and if so hands the call over and returns.
 */
package com.baidu.lbs.commercialism.order_detail.partrefund.userpartrefund;

import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.comwmlib.net.callback.JsonDataCallback;
import com.baidu.lbs.commercialism.login.LoginManager;
import com.baidu.lbs.commercialism.print.printer.PrinterUtils;
import com.baidu.lbs.net.http.NetInterface;
import com.baidu.lbs.net.type.OrderInfo;
import com.baidu.lbs.uilib.dialog.ComDialog;
import com.baidu.lbs.widget.dialog.PrintReconnectDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.IOException;

import okhttp3.Call;

public class PartRefundButtonView extends LinearLayout {
    /**
     * Hook that the outer class's methods pass to PatchProxy.isSupport; each anonymous class and
     * the enum carry their own.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Replaced on each accept() call; the OK and cancel handlers dismiss the dialog through this
     * field, so it must still point at the dialog they belong to.
     */
    ComDialog accDialog;
    private Button btnAccept;
    private Button btnPrint;
    private Button btnReject;
    private Context mContext;
    /**
     * Optional; every callback checks it for null before calling it.
     */
    OnButtonClickListener mOnButtonClickListener;
    /**
     * Set only through setOrderInfo; accept and reject read its nested fields directly, so it must
     * be set before the accept and reject buttons are used.
     */
    OrderInfo mOrderInfo;
    private LinearLayout multiWrapper;
    /**
     * Kept so that print() and its OK handler can close the current print dialog.
     */
    private ComDialog printDialog;
    private PrintReconnectDialog reconnectDialog;
    /**
     * One listener shared by all three buttons, routing by view id; setType attaches it only to
     * the buttons shown in the chosen mode.
     */
    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onClick(View view) {
            if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 2108, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 2108, new Class[]{View.class}, Void.TYPE);
                return;
            }
            switch (view.getId()) {
                case R.id.part_refund_btn_print:
                    PartRefundButtonView.this.print();
                    break;
                case R.id.part_refund_btn_accept:
                    PartRefundButtonView.this.accept();
                    break;
                case R.id.part_refund_btn_reject:
                    PartRefundButtonView.this.reject();
            }

        }
    };
    /**
     * Handles the result of the request sent by reject(); cancel and failure do nothing, so the
     * bar changes state only when the request completes.
     */
    private JsonDataCallback<String> refuseCallback = new JsonDataCallback<String>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onCallCancel(Call call) {
        }

        @Override
        public void onCallFailure(Call call, IOException e) {
        }

        @Override
        public void onRequestComplete(int code, String msg, String data) {
            if (PatchProxy.isSupport(new Object[]{Integer.valueOf(code), msg, data}, this, changeQuickRedirect, false, 2109, new Class[]{Integer.TYPE, String.class, String.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{Integer.valueOf(code), msg, data}, this, changeQuickRedirect, false, 2109, new Class[]{Integer.TYPE, String.class, String.class}, Void.TYPE);
                return;
            }
            // The code argument is not checked, so any completed request moves the bar to the
            // print-only state, which re-inflates the layout through init().
            PartRefundButtonView.this.setType(PartRefundButtonView.ButtonType.TYPE_SINGLE);
            if (PartRefundButtonView.this.mOnButtonClickListener != null) {
                PartRefundButtonView.this.mOnButtonClickListener.onRejectClick();
            }

        }
    };
    /**
     * Passed by the accept dialog's OK handler to partRefundAccept; it works like refuseCallback
     * but reports onAcceptClick.
     */
    JsonDataCallback<String> acceptCallback = new JsonDataCallback<String>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onCallCancel(Call call) {
        }

        @Override
        public void onCallFailure(Call call, IOException e) {
        }

        @Override
        public void onRequestComplete(int code, String msg, String data) {
            if (PatchProxy.isSupport(new Object[]{Integer.valueOf(code), msg, data}, this, changeQuickRedirect, false, 2110, new Class[]{Integer.TYPE, String.class, String.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{Integer.valueOf(code), msg, data}, this, changeQuickRedirect, false, 2110, new Class[]{Integer.TYPE, String.class, String.class}, Void.TYPE);
                return;
            }
            PartRefundButtonView.this.setType(PartRefundButtonView.ButtonType.TYPE_SINGLE);
            if (PartRefundButtonView.this.mOnButtonClickListener != null) {
                PartRefundButtonView.this.mOnButtonClickListener.onAcceptClick();
            }

        }
    };

    /**
     * Neither constructor inflates anything; the buttons exist only after the first setType call.
     */
    public PartRefundButtonView(Context context) {
        super(context);
        this.mContext = context;
    }

    public PartRefundButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
    }

    /**
     * Only the dialog's OK button sends the accept request, and acceptCallback finishes the flow.
     */
    final void accept() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2116, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2116, new Class[0], Void.TYPE);
            return;
        }

        this.accDialog = new ComDialog(this.mContext);
        // refund_price fills the %s, so a price of "12.50" appears as ￥12.50 in the message.
        this.accDialog.getContentView().setText(String.format("同意后，￥%s退款将退回给顾客，金额由您承担", new Object[]{this.mOrderInfo.part_refund_info.refund_detail.refund_price}));
        this.accDialog.setOkClickListener(new DialogInterface.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (PatchProxy.isSupport(new Object[]{dialog, Integer.valueOf(which)}, this, changeQuickRedirect, false, 2105, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{dialog, Integer.valueOf(which)}, this, changeQuickRedirect, false, 2105, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                    return;
                }
                // The request is sent before the dialog closes; its result arrives later in
                // acceptCallback.
                NetInterface.partRefundAccept(PartRefundButtonView.this.mOrderInfo.order_basic.order_id, PartRefundButtonView.this.acceptCallback);
                PartRefundButtonView.this.accDialog.dismiss();
            }
        });
        this.accDialog.setCancelClickListener(new DialogInterface.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (PatchProxy.isSupport(new Object[]{dialog, Integer.valueOf(which)}, this, changeQuickRedirect, false, 2106, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{dialog, Integer.valueOf(which)}, this, changeQuickRedirect, false, 2106, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                    return;
                }
                PartRefundButtonView.this.accDialog.dismiss();
            }
        });
        this.accDialog.show();


    }

    final void dismissPrintDialog() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2118, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2118, new Class[0], Void.TYPE);
            return;
        }

        // Null until the first print() call, hence the guard.
        if (this.printDialog != null) {
            this.printDialog.dismiss();
        }

    }

    private void dismissPrintReconnectWindow() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2120, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2120, new Class[0], Void.TYPE);
            return;
        }

        if (this.reconnectDialog != null) {
            this.reconnectDialog.dismiss();
        }

    }

    /**
     * Rebuilds the content on each call: removing the old children keeps a single inflated layout,
     * and the button fields are pointed at the new views, so listeners set on the old views go
     * away with them.
     */
    private void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2113, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2113, new Class[0], Void.TYPE);
            return;
        }

        this.removeAllViews();
        View view = View.inflate(this.mContext, R.layout.view_part_refund_button, null);
        this.multiWrapper = (LinearLayout) view.findViewById(R.id.part_refund_btn_multi_wrapper);
        this.btnReject = (Button) view.findViewById(R.id.part_refund_btn_reject);
        this.btnAccept = (Button) view.findViewById(R.id.part_refund_btn_accept);
        this.btnPrint = (Button) view.findViewById(R.id.part_refund_btn_print);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the bar spans the full width and is as
        // tall as its buttons.
        view.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        this.addView(view);
    }

    final void print() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2117, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2117, new Class[0], Void.TYPE);
            return;
        }

        // Closes any earlier print dialog before the field is replaced, so only one stays open.
        this.dismissPrintDialog();
        this.printDialog = new ComDialog(this.mContext);
        this.printDialog.getContentView().setText(R.string.part_refund_print_hint);
        this.printDialog.getOkView().setText(R.string.part_refund_print_ok);
        this.printDialog.setOkClickListener(new DialogInterface.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (PatchProxy.isSupport(new Object[]{dialog, Integer.valueOf(which)}, this, changeQuickRedirect, false, 2107, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{dialog, Integer.valueOf(which)}, this, changeQuickRedirect, false, 2107, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                    return;
                }
                // With no order set, the handler returns early and the dialog stays open.
                if (PartRefundButtonView.this.mOrderInfo == null) {
                    return;
                }
                // Prints and reports onPrintClick only when the Bluetooth printer is connected;
                // otherwise the reconnect dialog opens instead. The print dialog closes in both
                // cases.
                if (PrinterUtils.isBlueToothConnected()) {
                    PrinterUtils.print(PartRefundButtonView.this.mOrderInfo, LoginManager.getInstance().getShopInfo());
                    if (PartRefundButtonView.this.mOnButtonClickListener != null) {
                        PartRefundButtonView.this.mOnButtonClickListener.onPrintClick();
                    }
                } else {
                    PartRefundButtonView.this.showPrintReconnectWindow();
                }
                PartRefundButtonView.this.dismissPrintDialog();
            }
        });
        this.printDialog.show();
    }

    final void reject() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2115, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2115, new Class[0], Void.TYPE);
            return;
        }

        // Unlike accept, there is no confirmation step: the request goes out on the tap, and
        // refuseCallback handles the result.
        NetInterface.partRefundRefuse(this.mOrderInfo.order_basic.order_id, null, this.refuseCallback);
    }

    final void showPrintReconnectWindow() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 2119, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 2119, new Class[0], Void.TYPE);
            return;
        }

        // Dismisses an earlier reconnect dialog first, so repeated print attempts without a
        // connection leave only one on screen.
        this.dismissPrintReconnectWindow();
        this.reconnectDialog = new PrintReconnectDialog(this.mContext);
        this.reconnectDialog.show();
    }

    public void setOnButtonClickListener(OnButtonClickListener listener) {
        this.mOnButtonClickListener = listener;
    }

    public void setOrderInfo(OrderInfo orderInfo) {
        // A null order is ignored and the previous one is kept.
        if (orderInfo != null) {
            this.mOrderInfo = orderInfo;
        }

    }

    public void setType(ButtonType type) {
        if (PatchProxy.isSupport(new Object[]{type}, this, changeQuickRedirect, false, 2114, new Class[]{ButtonType.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{type}, this, changeQuickRedirect, false, 2114, new Class[]{ButtonType.class}, Void.TYPE);
            return;
        }

        // Each call re-inflates the layout, so switching modes replaces the views instead of
        // toggling the old ones.
        this.init();
        switch (type) {
            case TYPE_SINGLE:
                // Single mode shows only the print button. Multi mode shows only the accept and
                // reject pair.
                this.multiWrapper.setVisibility(View.GONE);
                this.btnPrint.setVisibility(View.VISIBLE);
                this.btnPrint.setOnClickListener(this.mOnClickListener);
                break;
            case TYPE_MULTI:
                // In multi mode the wrapper holding accept and reject is shown, and only those two
                // buttons receive the click listener.
                this.btnPrint.setVisibility(View.GONE);
                this.multiWrapper.setVisibility(View.VISIBLE);
                this.btnAccept.setOnClickListener(this.mOnClickListener);
                this.btnReject.setOnClickListener(this.mOnClickListener);
        }

    }

    /**
     * TYPE_MULTI is the accept and reject state; TYPE_SINGLE is the print-only state that both
     * request callbacks switch to.
     */
    public static enum ButtonType {
        TYPE_SINGLE,
        TYPE_MULTI;

        public static ChangeQuickRedirect changeQuickRedirect;

        private ButtonType() {
        }
    }

    /**
     * onAcceptClick and onRejectClick fire when the server request completes, not on the tap;
     * onPrintClick fires only after a print has been sent to a connected printer.
     */
    public interface OnButtonClickListener {
        void onAcceptClick();

        void onPrintClick();

        void onRejectClick();
    }
}
