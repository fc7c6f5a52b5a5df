/*
 * Handles the answer to the check-login request that LoginManager sends, writing results straight
 * into the manager's package-private state. On success it stores the shop info, saves its shop id,
 * switches protocol from the returned domain list, notifies listeners, sets the login flag and
 * reports "shop_online". A server-side failure notifies listeners. A transport failure resends, up
 * to three attempts in all.
 */
package com.baidu.lbs.commercialism.login;

import com.baidu.lbs.manager.PlatformEnvironmentManager;
import com.baidu.lbs.net.http.NetCallback;
import com.baidu.lbs.net.http.NetInterface;
import com.baidu.lbs.net.http.NoNeedCallback;
import com.baidu.lbs.net.type.ShopInfo;

import java.io.IOException;

import okhttp3.Call;

public class CheckLoginCallback extends NetCallback<ShopInfo> {

    final LoginManager loginManager;

    CheckLoginCallback(LoginManager loginManager) {
        this.loginManager = loginManager;
    }

    @Override
    public void onRequestSuccess(int statusCode, String errorMsg, ShopInfo response) {
        loginManager.mShopInfo = response;
        loginManager.saveWid(loginManager.mShopInfo.shop_id);
        PlatformEnvironmentManager.getInstance().changeProtocol(response.domainList);
        // Listeners run before onLoginSuccess sets "is_login", so isLogin() called inside a
        // listener still returns the previous value.
        loginManager.notifyLoginSuccess(statusCode, errorMsg);
        loginManager.onLoginSuccess();
        NetInterface.logReport("shop_online", null, new NoNeedCallback());
    }

    @Override
    public void onRequestFailure(int statusCode, String errorMsg, ShopInfo response) {
        loginManager.notifyLoginFailed(statusCode, errorMsg);
    }

    @Override
    public void onCallFailure(Call call, IOException e) {
        // Trace after checkLogin resets to 0: failures make the count 1 and 2 and each resends;
        // the third makes 3, which stops and reports -1 with an empty message.
        loginManager.mCheckLoginRetryCount++;
        if (loginManager.mCheckLoginRetryCount < 3) {
            loginManager.sendCheckLoginRequest();
        } else {
            loginManager.notifyLoginFailed(-1, "");
        }
    }
}
