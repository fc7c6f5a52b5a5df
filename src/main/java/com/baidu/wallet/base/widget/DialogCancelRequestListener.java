package com.baidu.wallet.base.widget;

import android.content.DialogInterface;

public class DialogCancelRequestListener implements DialogInterface.OnCancelListener {

	final DialogFragment fragment;

	DialogCancelRequestListener(DialogFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		// Cancelling the dialog also cancels the request.
		fragment.cancleRequest();
	}
}
