/*
 * When a login reports a weak password, forwards the token to the relogin activity, which opens
 * ModifyPasswordActivity with it; the relogin screen stays open underneath.
 */
package com.baidu.lbs.commercialism.login;

import com.baidu.waimai.pass.ui.widget.MixLoginView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class WeakPwdListener implements MixLoginView.OnWeakPwdListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CookieExpiredReloginActivity activity;

    WeakPwdListener(CookieExpiredReloginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onWeakPwd(String weak_pass_token, String accountType) {
        if (PatchProxy.isSupport(new Object[]{weak_pass_token, accountType}, this, changeQuickRedirect, false, 1498, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{weak_pass_token, accountType}, this, changeQuickRedirect, false, 1498, new Class[]{String.class, String.class}, Void.TYPE);
        } else {
            // accountType is not read, so every account type takes the same route.
            this.activity.startModifyPasswordActivity(weak_pass_token);
        }
    }
}
