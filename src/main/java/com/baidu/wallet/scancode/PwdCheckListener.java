/*
 * Receives the result of the password check started by WalletPlugin.checkPwdActivity and picks the
 * next step from the action it was built with. A failure closes the plugin; a success caches the
 * entered password, clears PayDataCache's mPpHome flag and continues.
 */
package com.baidu.wallet.scancode;

import com.baidu.wallet.base.controllers.PasswordController;
import com.baidu.wallet.base.controllers.PasswordController.IPwdListener;
import com.baidu.wallet.paysdk.storage.PayDataCache;

public class PwdCheckListener implements IPwdListener {

	final WalletPlugin plugin;
	final int pwdAction;

	PwdCheckListener(WalletPlugin plugin, int pwdAction) {
		this.plugin = plugin;
		this.pwdAction = pwdAction;
	}

	@Override
	public void onFail(int errType, String errorTip) {
		plugin.finish();
	}

	@Override
	public void onSucceed(String pwd) {
		// 缓存密码
		PasswordController.getPassWordInstance().setMobilePassword(
				plugin.getActivity(), pwd);
		PayDataCache.getInstance().setmPpHome(false);
		
		// ACTION_USER_INFO leads to scan init, ACTION_BIND_CARD to card binding and ACTION_SCAN to
		// the OTP key; any other value stops after caching.
		if(pwdAction == WalletPlugin.ACTION_USER_INFO)
		{
			plugin.requestScanInit();
		}
		else if(pwdAction == WalletPlugin.ACTION_BIND_CARD)
		{
		    plugin.bindCard();
		}	
		else if( pwdAction == WalletPlugin.ACTION_SCAN )
		{
			plugin.requestOtpKey();
		}
	}
}
