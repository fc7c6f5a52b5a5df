/*
 * Reacts to the password-setup flow that WalletPlugin.setupPassword starts when no mobile password
 * is stored: a failure closes the plugin, and a success caches the new password and continues to
 * scan init.
 */
package com.baidu.wallet.scancode;

import com.baidu.wallet.base.controllers.PasswordController;
import com.baidu.wallet.core.beans.BeanRequestCache;
import com.baidu.wallet.paysdk.api.BaiduPay.IBindCardCallback;
import com.baidu.wallet.paysdk.datamodel.PwdRequest;

public class BindCardPwdCallback implements IBindCardCallback {

    final WalletPlugin plugin;

    BindCardPwdCallback(WalletPlugin plugin) {
        this.plugin = plugin;
    }

    @Override
    public void onChangeFailed(final String message) {
        plugin.finish();
    }

    @Override
    public void onChangeSucceed() {

        PwdRequest request = (PwdRequest) BeanRequestCache.getInstance().getBeanRequestFromCache("key_pwd_request");
        // Unlike BindCardCallback, scan init is requested only when the cached request is found;
        // without it nothing further is started here.
        if (null != request) {
            PasswordController.getPassWordInstance().setMobilePassword(plugin.getActivity(),
                    request.mPayPass);
            plugin.requestScanInit();
        }
    }

}
