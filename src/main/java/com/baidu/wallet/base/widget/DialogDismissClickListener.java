package com.baidu.wallet.base.widget;

import android.view.View;

import com.baidu.wallet.core.utils.GlobalUtils;

public class DialogDismissClickListener implements View.OnClickListener {
	final DialogFragment fragment;

	DialogDismissClickListener(DialogFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		// Dismisses dialog id 3851, the same id the settings listener uses.
		GlobalUtils.safeDismissDialog(fragment.mAct, 3851);
	}
}
