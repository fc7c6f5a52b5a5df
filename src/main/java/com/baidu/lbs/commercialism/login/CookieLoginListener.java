/*
 * Relays LoginManager results to the relogin activity: success finishes it, and failure picks an
 * action by type. Every failure except type 1111 shows errMsg as an alert.
 */
package com.baidu.lbs.commercialism.login;

import android.util.Log;

import com.baidu.lbs.util.AlertMessage;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CookieLoginListener implements LoginManager.LoginListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CookieExpiredReloginActivity activity;

    CookieLoginListener(CookieExpiredReloginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoginSuccess(int type, String errMsg) {
        if (PatchProxy.isSupport(new Object[]{new Integer(type), errMsg}, this, changeQuickRedirect, false, 1499, new Class[]{Integer.TYPE, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(type), errMsg}, this, changeQuickRedirect, false, 1499, new Class[]{Integer.TYPE, String.class}, Void.TYPE);
        } else {
            // Any success closes the screen, whatever type and errMsg hold.
            this.activity.finish();
            Log.e("zhouwen", "onLoginSuccess:finish");
        }
    }

    @Override
    public void onLoginFailed(int type, String errMsg) {
        if (PatchProxy.isSupport(new Object[]{new Integer(type), errMsg}, this, changeQuickRedirect, false, 1500, new Class[]{Integer.TYPE, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(type), errMsg}, this, changeQuickRedirect, false, 1500, new Class[]{Integer.TYPE, String.class}, Void.TYPE);
        } else {
            // 1111 opens the online shop without an alert; 9999 leads to a password change
            if (type != 1111) {
                AlertMessage.show(errMsg);
            }
            // Worked cases: type 9999 shows the alert and then opens ModifyPasswordActivity; type
            // 1111 opens the online shop with no alert and finishes the screen; any other type
            // only shows the alert and leaves the form open for another try.
            if (type == 9999) {
                this.activity.startModifyPasswordActivity("");
            } else if (type == 1111) {
                this.activity.startOnlineShopActivity();
            }
        }
    }
}
