/*
 * On a successful login in either mode, asks LoginManager to check the login instead of closing
 * the screen itself; closing is left to CookieLoginListener and the MSG_MANUAL_LOGIN_FINISH
 * handler of the relogin activity.
 */
package com.baidu.lbs.commercialism.login;

import com.baidu.waimai.pass.enums.LoginPassMode;
import com.baidu.waimai.pass.model.PassAccount;
import com.baidu.waimai.pass.ui.widget.MixLoginView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class LoginSuccessListener implements MixLoginView.OnMultiModeLoginSuccessListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CookieExpiredReloginActivity activity;

    LoginSuccessListener(CookieExpiredReloginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMultiModeLoginSuccess(PassAccount pa, LoginPassMode passMode) {
        if (PatchProxy.isSupport(new Object[]{pa, passMode}, this, changeQuickRedirect, false, 1496, new Class[]{PassAccount.class, LoginPassMode.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{pa, passMode}, this, changeQuickRedirect, false, 1496, new Class[]{PassAccount.class, LoginPassMode.class}, Void.TYPE);
        } else {
            // The account and mode are not read; both login modes lead to the same check.
            LoginManager.getInstance().checkLogin();
        }
    }
}
