/*
 * A runnable posted by UserInfoCallback on failure; it toasts the generic "fp_get_data_fail"
 * string, because the server message is not passed in.
 */
package com.baidu.wallet.scancode;

import com.baidu.wallet.core.utils.GlobalUtils;
import com.baidu.wallet.core.utils.ResUtils;

public class UserInfoFailToast implements Runnable {
	final UserInfoCallback owner;

	UserInfoFailToast(UserInfoCallback owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		GlobalUtils.toast(owner.plugin.getActivity(), ResUtils.getString(
				owner.plugin.getActivity(), "fp_get_data_fail"));
	}
}
