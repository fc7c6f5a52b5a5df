package com.baidu.wallet.base.widget;

import android.view.View;

import com.baidu.wallet.core.utils.GlobalUtils;

public class DialogHideKeyboardClickListener implements View.OnClickListener {

	final DialogFragment fragment;

	DialogHideKeyboardClickListener(DialogFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		// Hides the keyboard first, then finishes; mAct must be non-null.
		GlobalUtils.hideKeyboard(fragment.mAct.getActivity());
		fragment.finish();
	}
}
