package com.baidu.wallet.base.widget;

import android.content.DialogInterface;

public class DialogBackCancelListener implements DialogInterface.OnCancelListener {
	final DialogFragment fragment;

	DialogBackCancelListener(DialogFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		// Cancelling acts as a back press, and is skipped when mAct is null.
		if (null != fragment.mAct) {
			fragment.mAct.onBackPressed();
		}
	}
}
