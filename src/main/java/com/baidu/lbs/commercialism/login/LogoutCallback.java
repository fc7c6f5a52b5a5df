/*
 * Receives the result of the Pass service logout that LoginManager.logout starts. Only failure is
 * overridden: it rebuilds the Pass configuration from PlatformEnvironmentManager's protocol, host
 * and port plus the device id, then reinitializes PassManager with it.
 */
package com.baidu.lbs.commercialism.login;

import com.baidu.lbs.commercialism.app.DuApp;
import com.baidu.lbs.comwmlib.DeviceInfo;
import com.baidu.lbs.manager.PlatformEnvironmentManager;
import com.baidu.waimai.pass.PassConfiguration;
import com.baidu.waimai.pass.PassManager;
import com.baidu.waimai.pass.http.LoginCallback;

public class LogoutCallback extends LoginCallback {

    final LoginManager loginManager;

    LogoutCallback(LoginManager loginManager) {
        this.loginManager = loginManager;
    }

    @Override
    public void onFail(int statusCode, String errorMsg) {
        // Settings used: debug on, platform "crm", a 10000 ms connect timeout, a retry limit of 1,
        // and encryption enabled.
        PassConfiguration passConfiguration = new PassConfiguration.Builder(DuApp.getAppContext())
                .protocol(PlatformEnvironmentManager.URL_PASS_PROTOCOL).host(PlatformEnvironmentManager.URL_PASS_SDK)
                .port(PlatformEnvironmentManager.URL_PASS_SDK_PORT).debug(true)
                .platform("crm").connectTimeout(10000).retryLimit(1)
                .cuid(DeviceInfo.getInstance(DuApp.getAppContext()).getDeviceId()).encrypt(true).build();
        PassManager.getInstance().init(passConfiguration);
    }
}
