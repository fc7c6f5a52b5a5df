package com.baidu.wallet.base.widget;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.baidu.wallet.core.utils.GlobalUtils;

public class DialogSettingsClickListener implements View.OnClickListener {

	final DialogFragment fragment;

	DialogSettingsClickListener(DialogFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		// Dismisses first, then opens system settings. A failure to start it is swallowed.
		GlobalUtils.safeDismissDialog(fragment.mAct, 3851);
		try {
			Intent settingsIntent = new Intent(Settings.ACTION_SETTINGS);
			// Request code 0; any result returns to the fragment.
			fragment.startActivityForResult(settingsIntent, 0);
		} catch (Exception ex) {
		}
	}
}
