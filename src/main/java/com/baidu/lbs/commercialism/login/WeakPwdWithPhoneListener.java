/*
 * When a weak-password result also carries a phone number, opens AccountValidateActivity with the
 * token, the phone and type 1 instead of going straight to the password change.
 */
package com.baidu.lbs.commercialism.login;

import android.content.Intent;

import com.baidu.waimai.pass.ui.widget.MixLoginView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class WeakPwdWithPhoneListener implements MixLoginView.OnWeakPwdWithPhoneListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CookieExpiredReloginActivity activity;

    WeakPwdWithPhoneListener(CookieExpiredReloginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onWeakPwd(String weak_pass_token, String phone, String extra) {
        if (PatchProxy.isSupport(new Object[]{weak_pass_token, phone, extra}, this, changeQuickRedirect, false, 1497, new Class[]{String.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{weak_pass_token, phone, extra}, this, changeQuickRedirect, false, 1497, new Class[]{String.class, String.class, String.class}, Void.TYPE);
        } else {
            // extra is not read, and the relogin activity is not finished, so it is still there
            // when the validation screen closes.
            Intent intent = new Intent(this.activity, AccountValidateActivity.class);
            intent.putExtra("weak_pass_token", weak_pass_token);
            intent.putExtra("phone", phone);
            intent.putExtra("type", 1);
            this.activity.startActivity(intent);
        }
    }
}
