/*
 * Handles the user-info request that WalletPlugin.requestUserInfo makes after pay-type codes 65231
 * or 65232. A success decrypts and stores the user and easypay data, then checks or sets up the
 * payment password; a failure toasts and closes.
 */
package com.baidu.wallet.scancode;

import com.baidu.wallet.core.beans.IBeanResponseCallback;
import com.baidu.wallet.core.utils.GlobalUtils;
import com.baidu.wallet.paysdk.datamodel.DirectPayContentResponse;

public class UserInfoCallback implements IBeanResponseCallback {

	final WalletPlugin plugin;

	UserInfoCallback(WalletPlugin plugin) {
		this.plugin = plugin;
	}

	@Override
	public void onBeanExecFailure(int module, int errCode, String errMsg) {
		GlobalUtils.safeDismissDialog(plugin.getActivity(), 0);
		plugin.handler.post(new UserInfoFailToast(this));
		plugin.finishWithoutAnim();
	}

	@Override
	public void onBeanExecSuccess(int module, Object obj, String errorMessage) {
		GlobalUtils.safeDismissDialog(plugin.getActivity(), 0);
		// 6 is the bean id requestUserInfo asks the factory for; a response from any other module
		// only dismisses the dialog.
		if (module == 6) {
			DirectPayContentResponse response = (DirectPayContentResponse) obj;
			// Decryption of both parts runs before the response is stored.
			response.user.decrypt();
			response.pay.easypay.decrypt();
			response.storeResponse(plugin.getActivity());
			plugin.verifyPassword();                   

		}

	}

}
