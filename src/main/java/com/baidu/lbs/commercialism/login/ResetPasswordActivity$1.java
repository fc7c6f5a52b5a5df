package com.baidu.lbs.commercialism.login;

import com.baidu.lbs.app.GlobalEvent;
import com.baidu.lbs.util.AlertMessage;
import com.baidu.waimai.pass.ui.widget.ResetPwdView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ResetPasswordActivity$1 implements ResetPwdView.OnResetPwdSuccessListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final ResetPasswordActivity this$0;

    ResetPasswordActivity$1(ResetPasswordActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public void onResetPwdSuccess() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1614, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1614, new Class[0], Void.TYPE);
            return;
        }
        AlertMessage.show(2131231885);
        // finish() only schedules the close. The find-password finish event is therefore still
        // sent from here afterwards, following the confirmation message.
        this.this$0.finish();
        GlobalEvent.sendMsgFindPwdFinish();
    }
}
