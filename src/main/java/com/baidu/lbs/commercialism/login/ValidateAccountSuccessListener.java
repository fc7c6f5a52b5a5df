/*
 * After the recovery form validates an account, opens AccountValidateActivity with the phone, the
 * type 2 and the entered username, then finishes the recovery screen.
 */
package com.baidu.lbs.commercialism.login;

import android.content.Intent;

import com.baidu.waimai.pass.ui.utils.PassUtil;
import com.baidu.waimai.pass.ui.widget.ForgetPwdView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ValidateAccountSuccessListener implements ForgetPwdView.OnValidateAccountSuccessListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final FindPasswordActivity activity;

    ValidateAccountSuccessListener(FindPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onValidateAccountSuccess(String phone) {
        if (PatchProxy.isSupport(new Object[]{phone}, this, changeQuickRedirect, false, 1513, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{phone}, this, changeQuickRedirect, false, 1513, new Class[]{String.class}, Void.TYPE);
        } else {
            Intent intent = new Intent(this.activity, AccountValidateActivity.class);
            intent.putExtra("phone", phone);
            // WeakPwdWithPhoneListener opens the same screen with type 1, so this value is what
            // differs between the two entry paths.
            intent.putExtra("type", 2);
            intent.putExtra("account", PassUtil.getValue(this.activity.mForgetPwdView.getEtUsername()));
            this.activity.startActivity(intent);
            // Finishing after startActivity drops the form from the back stack, so leaving the
            // validation screen does not return to it.
            this.activity.finish();
        }
    }
}
