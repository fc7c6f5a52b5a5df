/*
 * Reacts to the end of the card-binding flow that WalletPlugin.bindCard starts: a failure closes
 * the plugin, and a success moves on to the scan-init request.
 */
package com.baidu.wallet.scancode;

import com.baidu.wallet.base.controllers.PasswordController;
import com.baidu.wallet.core.beans.BeanRequestCache;
import com.baidu.wallet.paysdk.api.BaiduPay.IBindCardCallback;
import com.baidu.wallet.paysdk.datamodel.PwdRequest;

public class BindCardCallback implements IBindCardCallback {

	final WalletPlugin plugin;

	BindCardCallback(WalletPlugin plugin) {
		this.plugin = plugin;
	}

	@Override
	public void onChangeFailed(final String message) {
		plugin.finish();
	}

	@Override
	public void onChangeSucceed() {
		// 设置密码
		PwdRequest request = (PwdRequest) BeanRequestCache.getInstance()
				.getBeanRequestFromCache("key_pwd_request");
		// The cached request may be absent; then no password is cached, but scan init below still
		// runs.
		if (null != request) {
			PasswordController.getPassWordInstance().setMobilePassword(
					plugin.getActivity(), request.mPayPass);
		}
		plugin.requestScanInit();
	}

}
