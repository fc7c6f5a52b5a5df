package com.baidu.lbs.commercialism.login;

import android.content.Intent;

import com.baidu.waimai.pass.ui.widget.NormalLoginView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class NoteLoginActivity$4 implements NormalLoginView.OnWeakPwdWithPhoneListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final NoteLoginActivity this$0;

    NoteLoginActivity$4(NoteLoginActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public void onWeakPwd(String weakPassToken, String phone, String username) {
        if (PatchProxy.isSupport(new Object[]{weakPassToken, phone, username}, this, changeQuickRedirect, false, 1605, new Class[]{String.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{weakPassToken, phone, username}, this, changeQuickRedirect, false, 1605, new Class[]{String.class, String.class, String.class}, Void.TYPE);
            return;
        }
        // Goes to AccountValidateActivity rather than straight to ModifyPasswordActivity. username
        // is unused; the target gets the token, the phone and a type of 1. NoteLoginActivity stays
        // open.
        Intent intent = new Intent(this.this$0, AccountValidateActivity.class);
        intent.putExtra("weak_pass_token", weakPassToken);
        intent.putExtra("phone", phone);
        intent.putExtra("type", 1);
        this.this$0.startActivity(intent);
    }
}
