/*
 * Dialog asking the user to reconnect the Bluetooth printer. Each button records a "print_alert"
 * statistics event with its choice and then dismisses the dialog. OK then also opens
 * PrinterSettingBluetoothActivity.
 */
package com.baidu.lbs.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.commercialism.print.PrinterSettingBluetoothActivity;
import com.baidu.lbs.uilib.dialog.ComDialog;
import com.baidu.mobstat.StatService;

public class PrintReconnectDialog extends ComDialog {
	private DialogInterface.OnClickListener mCancelClickListener = new DialogInterface.OnClickListener() {
		@Override
		public void onClick(DialogInterface dialogInterface, int i) {
			StatService.onEvent(mContext, "print_alert", "cancel");
			dismiss();
		}
	};

	private DialogInterface.OnClickListener mOkClickListener = new DialogInterface.OnClickListener() {
		@Override
		public void onClick(DialogInterface dialogInterface, int i) {
			StatService.onEvent(mContext, "print_alert", "ok");
			dismiss();
			startSettingBluetoothActivity();
		}
	};

	public PrintReconnectDialog(Context context) {
		super(context);
		init();
	}

	private void init() {
		getContentView().setText(R.string.print_msg_reconnect);
		getOkView().setText(R.string.to_reconnect);

		setCancelClickListener(mCancelClickListener);
		setOkClickListener(mOkClickListener);
	}

	/**
	 * mContext may not be an Activity, so FLAG_ACTIVITY_NEW_TASK lets startActivity work from any
	 * context.
	 */
	final void startSettingBluetoothActivity() {
		Intent intent = new Intent();
		intent.setClass(mContext, PrinterSettingBluetoothActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		mContext.startActivity(intent);
	}
}
