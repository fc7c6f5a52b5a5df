package com.baidu.lbs.commercialism.login;

import android.content.Intent;

import com.baidu.lbs.commercialism.app.Constant;
import com.baidu.waimai.pass.ui.widget.NormalLoginView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class NoteLoginActivity$3 implements NormalLoginView.OnWeakPwdListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final NoteLoginActivity this$0;

    NoteLoginActivity$3(NoteLoginActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public void onWeakPwd(String weakPassToken, String phone) {
        if (PatchProxy.isSupport(new Object[]{weakPassToken, phone}, this, changeQuickRedirect, false, 1604, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{weakPassToken, phone}, this, changeQuickRedirect, false, 1604, new Class[]{String.class, String.class}, Void.TYPE);
            return;
        }
        Intent intent = new Intent();
        // Only the token is forwarded. phone is dropped and no "vcode" extra is set, so
        // ModifyPasswordActivity receives null for it. This key must match the "weak_pass_token"
        // that ModifyPasswordActivity reads.
        intent.putExtra(Constant.KEY_WEAK_PASS_TOKEN, weakPassToken);
        intent.setClass(this.this$0, ModifyPasswordActivity.class);
        this.this$0.startActivity(intent);
    }
}
