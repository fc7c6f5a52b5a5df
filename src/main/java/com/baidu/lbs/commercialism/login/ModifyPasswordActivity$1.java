package com.baidu.lbs.commercialism.login;

import com.baidu.lbs.util.AlertMessage;
import com.baidu.waimai.pass.ui.widget.NormalLoginView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Handles WMuss expiry reported by ModifyPwdView. It shows the given message, then forces a fresh
 * login through LoginManager; the activity itself is not finished here.
 */
public class ModifyPasswordActivity$1 implements NormalLoginView.OnWMussExpireListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final ModifyPasswordActivity this$0;

    ModifyPasswordActivity$1(ModifyPasswordActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public void onWMussExpire(String message) {
        if (PatchProxy.isSupport(new Object[]{message}, this, changeQuickRedirect, false, 1595, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{message}, this, changeQuickRedirect, false, 1595, new Class[]{String.class}, Void.TYPE);
            return;
        }
        AlertMessage.show(message);
        LoginManager.getInstance().reLogin();
    }
}
