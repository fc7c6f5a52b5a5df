/*
 * ComDialog whose OK button leads to the Bluetooth printer settings screen. Its two listener
 * fields are set by field initializers, which Java runs after super(context) and before init(), so
 * init can register them. Cancel logs a print_alert/cancel event and closes the dialog. OK logs
 * print_alert/ok, closes the dialog, then starts PrinterSettingBluetoothActivity through
 * startSettingBluetoothActivity.
 */
package com.baidu.lbs.widget.dialog;

import com.baidu.lbs.commercialism.R;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.baidu.lbs.commercialism.print.PrinterSettingBluetoothActivity;
import com.baidu.lbs.uilib.dialog.ComDialog;
import com.baidu.mobstat.StatService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class PrintReconnectDialog extends ComDialog {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Cancel path: records the statistic, then closes, with no other side effect.
     */
    private DialogInterface.OnClickListener mCancelClickListener = new DialogInterface.OnClickListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        public void onClick(DialogInterface dialog, int which) {
            if (PatchProxy.isSupport(new Object[]{dialog, Integer.valueOf(which)}, this, changeQuickRedirect, false,
                    7167, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{dialog, Integer.valueOf(which)}, this, changeQuickRedirect,
                        false, 7167, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
            } else {
                StatService.onEvent(mContext, "print_alert", "cancel");
                dismiss();
            }
        }
    };
    /**
     * The dialog is dismissed before the settings screen is started, so it is already closed when
     * the new screen opens.
     */
    private DialogInterface.OnClickListener mOkClickListener = new DialogInterface.OnClickListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        public void onClick(DialogInterface dialog, int which) {
            if (PatchProxy.isSupport(new Object[]{dialog, Integer.valueOf(which)}, this, changeQuickRedirect, false,
                    7168, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{dialog, Integer.valueOf(which)}, this, changeQuickRedirect,
                        false, 7168, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                return;
            }
            StatService.onEvent(mContext, "print_alert", "ok");
            dismiss();
            startSettingBluetoothActivity();
        }
    };

    public PrintReconnectDialog(Context context) {
        super(context);
        init();
    }

    /**
     * Message and OK label come from string resources; the cancel label is left to ComDialog.
     */
    private void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7169, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7169, new Class[0], Void.TYPE);
            return;
        }
        getContentView().setText(R.string.order_print_reconnet_printer);
        getOkView().setText(R.string.Bluetooth_settings);
        setCancelClickListener(mCancelClickListener);
        setOkClickListener(mOkClickListener);
    }

    /**
     * Called by the OK listener after dismiss; it builds an explicit intent for the printer
     * settings screen.
     */
    final void startSettingBluetoothActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7170, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7170, new Class[0], Void.TYPE);
            return;
        }
        Intent intent = new Intent();
        intent.setClass(mContext, PrinterSettingBluetoothActivity.class);
        // FLAG_ACTIVITY_NEW_TASK is needed by startActivity when mContext is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }
}
