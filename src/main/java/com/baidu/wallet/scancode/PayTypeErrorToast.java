/*
 * A runnable posted on the plugin's handler for pay-type failures with no special branch. It
 * passes the code and message to WalletPlugin.showError, using the "fp_get_data_fail" string when
 * the message is null or empty.
 */
package com.baidu.wallet.scancode;

import android.text.TextUtils;

import com.baidu.wallet.core.utils.ResUtils;

public class PayTypeErrorToast implements Runnable {
	final PayTypeCallback owner;
	final String message;
	final int errorCode;

	PayTypeErrorToast(PayTypeCallback owner, String message, int code) {
		this.owner = owner;
		this.message = message;
		this.errorCode = code;
	}

	@Override
	public void run() {
		String errMsg = TextUtils.isEmpty(message) ? ResUtils.getString(
				owner.plugin.getActivity(), "fp_get_data_fail") : message;
		owner.plugin.showError(errorCode, errMsg);
	}
}
