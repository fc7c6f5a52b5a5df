/*
 * A runnable posted for pay-type failure code 100018 after the cached password is cleared. It
 * toasts the message directly, or the "fp_get_data_fail" string when the message is null or empty,
 * and does not go through showError.
 */
package com.baidu.wallet.scancode;

import android.text.TextUtils;

import com.baidu.wallet.core.utils.GlobalUtils;
import com.baidu.wallet.core.utils.ResUtils;

public class PayTypeFailToast implements Runnable {
	final PayTypeCallback owner;
	final String message;

	PayTypeFailToast(PayTypeCallback owner, String message) {
		this.owner = owner;
		this.message = message;
	}

	@Override
	public void run() {
		String errMsg = TextUtils.isEmpty(message) ? ResUtils.getString(
				owner.plugin.getActivity(), "fp_get_data_fail") : message;
		GlobalUtils.toast(owner.plugin.getActivity(), errMsg);
	}
}
