/*
 * Handles the OTP-key request from WalletPlugin.requestOtpKey, the last network step before the
 * code screen; both outcomes dismiss the progress dialog and open ShowCodeActivity.
 */
package com.baidu.wallet.scancode;

import com.baidu.wallet.core.beans.IBeanResponseCallback;
import com.baidu.wallet.core.utils.GlobalUtils;
import com.baidu.wallet.scancode.utils.ScanCodeHelper;
import com.baidu.wallet.scancode.datamodel.GetOTPKeyAndBfbIdResponse;

public class OtpKeyCallback implements IBeanResponseCallback {

	final WalletPlugin plugin;

	OtpKeyCallback(WalletPlugin plugin) {
		this.plugin = plugin;
	}

	@Override
	public void onBeanExecFailure(int module, int errCode, String errMsg) {
		GlobalUtils.safeDismissDialog(plugin.getActivity(), 0);
		// 跳转到显示条码页面
		plugin.startShowCode(plugin.getActivity(), plugin.payCode);
		plugin.finishWithoutAnim();

	}

	@Override
	public void onBeanExecSuccess(int module, Object obj, String errorMessage) {
		ScanCodeHelper.saveOtpKeyResponse((GetOTPKeyAndBfbIdResponse) obj, plugin.getActivity());

		GlobalUtils.safeDismissDialog(plugin.getActivity(), 0);

		// 跳转到显示支付条码的页面
		plugin.startShowCode(plugin.getActivity(), "");
	}

}
