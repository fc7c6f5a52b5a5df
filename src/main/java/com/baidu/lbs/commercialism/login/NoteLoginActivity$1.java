package com.baidu.lbs.commercialism.login;

import com.baidu.waimai.pass.model.PassAccount;
import com.baidu.waimai.pass.ui.widget.NormalLoginView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class NoteLoginActivity$1 implements NormalLoginView.OnNormalLoginSuccessListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final NoteLoginActivity this$0;

    NoteLoginActivity$1(NoteLoginActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public void onNormalLoginSuccess(PassAccount account) {
        if (PatchProxy.isSupport(new Object[]{account}, this, changeQuickRedirect, false, 1601, new Class[]{PassAccount.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{account}, this, changeQuickRedirect, false, 1601, new Class[]{PassAccount.class}, Void.TYPE);
        } else {
            // Does not navigate. It asks LoginManager to check the login, and the move to the home
            // screen waits for onLoginSuccess on NoteLoginActivity's listener.
            LoginManager.getInstance().checkLogin();
        }
    }
}
