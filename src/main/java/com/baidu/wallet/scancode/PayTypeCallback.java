/*
 * Routes the result of WalletPlugin.requestPayType. A success stores the response and its pay
 * code, then asks for the password with ACTION_SCAN. A failure branches by error code into one of
 * four paths: fetching user info, checking the password, staying on the page, or showing an error
 * and closing.
 */
package com.baidu.wallet.scancode;

import com.baidu.wallet.base.controllers.PasswordController;
import com.baidu.wallet.core.beans.IBeanResponseCallback;
import com.baidu.wallet.core.utils.GlobalUtils;
import com.baidu.wallet.scancode.utils.ScanCodeHelper;
import com.baidu.wallet.scancode.datamodel.GetPayTypeInfoResponse;

public class PayTypeCallback implements IBeanResponseCallback {
	final WalletPlugin plugin;

	PayTypeCallback(WalletPlugin plugin) {
		this.plugin = plugin;
	}

	@Override
	public void onBeanExecFailure(int module, final int code,
			final String message) {
		// These two codes keep the progress dialog open and fetch user info instead;
		// UserInfoCallback dismisses the dialog later.
		if ((code == 65231)
				|| (code == 65232)) {
			plugin.requestUserInfo();
		} else {
			GlobalUtils.safeDismissDialog(plugin.getActivity(), 0);
			// After the password check, PwdCheckListener turns ACTION_USER_INFO into a scan-init
			// request.
			if (65233 == code) {
				plugin.checkPwdActivity(plugin.getActivity(), WalletPlugin.ACTION_USER_INFO );
				return;
			} else if (code == 65237
					|| code == 100015) {
				// 不结束页面
				return;
			} else if (100018 == code) {
				// Only this code clears the cached password, and it toasts through
				// PayTypeFailToast instead of showError.
				PasswordController.getPassWordInstance()
						.removeMobilePassWord(); // 清空密码缓存
				plugin.handler.post(new PayTypeFailToast(this, message));
			} else {
				plugin.handler.post(new PayTypeErrorToast(this, message, code));
			}

			plugin.finishWithoutAnim();
		}
	}

	@Override
	public void onBeanExecSuccess(int module, Object responseObj,
			String responseMessage) {

		GetPayTypeInfoResponse response = (GetPayTypeInfoResponse) responseObj;
		ScanCodeHelper.savePayTypeResponse(response, plugin.getActivity());

		GlobalUtils.safeDismissDialog(plugin.getActivity(), 0);
		if (responseObj != null) {
			plugin.payCode = ((GetPayTypeInfoResponse) responseObj).pay_code;
		}
		// With ACTION_SCAN, a successful password check leads on to the OTP-key request.
		plugin.checkPwdActivity(plugin.getActivity(), WalletPlugin.ACTION_SCAN);
		
	
	}

}
