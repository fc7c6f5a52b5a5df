package com.baidu.lbs.commercialism.login;

import com.baidu.lbs.util.AlertMessage;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Registered with LoginManager only between NoteLoginActivity's onCreate and onDestroy.
 */
public class NoteLoginActivity$2 implements LoginManager.LoginListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final NoteLoginActivity this$0;

    NoteLoginActivity$2(NoteLoginActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public void onLoginSuccess(int loginType, String from) {
        if (PatchProxy.isSupport(new Object[]{new Integer(loginType), from}, this, changeQuickRedirect, false, 1602, new Class[]{Integer.TYPE, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(loginType), from}, this, changeQuickRedirect, false, 1602, new Class[]{Integer.TYPE, String.class}, Void.TYPE);
        } else {
            // loginType and from are ignored. Any success opens the home screen and closes the
            // login screen.
            this.this$0.startHomeActivity();
        }
    }

    @Override
    public void onLoginFailed(int type, String message) {
        if (PatchProxy.isSupport(new Object[]{new Integer(type), message}, this, changeQuickRedirect, false, 1603, new Class[]{Integer.TYPE, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(type), message}, this, changeQuickRedirect, false, 1603, new Class[]{Integer.TYPE, String.class}, Void.TYPE);
        } else {
            // Only the message is shown, and the login screen stays open.
            AlertMessage.show(message);
        }
    }
}
