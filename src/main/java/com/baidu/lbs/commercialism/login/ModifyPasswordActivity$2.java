package com.baidu.lbs.commercialism.login;

import com.baidu.lbs.util.AlertMessage;
import com.baidu.waimai.pass.ui.widget.ModifyPwdView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ModifyPasswordActivity$2 implements ModifyPwdView.OnModifyPwdSuccessListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final ModifyPasswordActivity this$0;

    ModifyPasswordActivity$2(ModifyPasswordActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public void onModifyPasswordSuccess() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1596, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1596, new Class[0], Void.TYPE);
            return;
        }
        // Every successful change shows the fixed confirmation string and then requires a new
        // login. Only LoginManager.reLogin is called; the activity is not finished here.
        AlertMessage.show(2131231729);
        LoginManager.getInstance().reLogin();
    }
}
