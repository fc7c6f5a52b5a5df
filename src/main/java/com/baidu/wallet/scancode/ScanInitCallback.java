/*
 * Handles WalletPlugin.requestScanInit: a success dismisses the dialog and moves on to the OTP
 * key, and a failure dismisses it, posts a generic toast and closes the plugin without animation.
 */
package com.baidu.wallet.scancode;

import com.baidu.wallet.core.beans.IBeanResponseCallback;
import com.baidu.wallet.core.utils.GlobalUtils;

public class ScanInitCallback implements IBeanResponseCallback {

	final WalletPlugin plugin;

	ScanInitCallback(WalletPlugin plugin) {
		this.plugin = plugin;
	}

	@Override
	public void onBeanExecFailure(int module, int errCode, String errMsg) {
		GlobalUtils.safeDismissDialog(plugin.getActivity(), 0);       
		plugin.handler.post(new ScanInitFailToast( this ));
        
		plugin.finishWithoutAnim();
	}

	@Override
	public void onBeanExecSuccess(int module, Object obj, String errorMessage) {
		GlobalUtils.safeDismissDialog(plugin.getActivity(), 0);
        
		plugin.requestOtpKey();
	}

}
