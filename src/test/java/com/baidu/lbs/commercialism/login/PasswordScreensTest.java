package com.baidu.lbs.commercialism.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;

import com.baidu.lbs.commercialism.R;
import com.baidu.waimai.pass.ui.widget.AccountValidateView;
import com.baidu.waimai.pass.ui.widget.ForgetPwdView;
import com.baidu.waimai.pass.ui.widget.ModifyPwdView;
import com.baidu.waimai.pass.ui.widget.ResetPwdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The password screens (weak password, find, reset, change) open with their forms as their
 * callers start them, and answer an empty field themselves.
 */
@RunWith(RobolectricTestRunner.class)
public class PasswordScreensTest {

    private static <T extends Activity> T open(Class<T> clazz, Intent intent) {
        return Robolectric.buildActivity(clazz, intent).setup().get();
    }

    @Test
    public void weakPasswordAsksForTheSmsCode() {
        // as WeakPwdWithPhoneListener starts it after a weak-password login
        Intent intent = new Intent().putExtra("weak_pass_token", "wt").putExtra("phone", "138****8000").putExtra("type", 1);
        AccountValidateActivity activity = open(AccountValidateActivity.class, intent);
        assertNotNull((AccountValidateView) activity.findViewById(R.id.validate_view));
        activity.findViewById(R.id.btn_next).performClick();
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void findPasswordAsksForTheAccount() {
        FindPasswordActivity activity = open(FindPasswordActivity.class, new Intent());
        assertNotNull((ForgetPwdView) activity.findViewById(R.id.pass_ui_forget_pwd_view));
        activity.findViewById(R.id.btn_validate_account).performClick();
        assertEquals("请输入账号或手机号", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void resetAndChangeOpenWithTheirForms() {
        ResetPasswordActivity reset = open(ResetPasswordActivity.class, new Intent().putExtra("token", "rt"));
        assertNotNull((ResetPwdView) reset.findViewById(R.id.reset_pwd_view));
        reset.findViewById(R.id.btn_reset).performClick();
        assertEquals("请输入新密码", ShadowToast.getTextOfLatestToast());

        ModifyPasswordActivity modify = open(ModifyPasswordActivity.class,
                new Intent().putExtra("weak_pass_token", "wt").putExtra("vcode", "246810"));
        assertNotNull((ModifyPwdView) modify.findViewById(R.id.modify_pwd_view));
        modify.findViewById(R.id.btn_modify).performClick();
        assertEquals("请输入原密码", ShadowToast.getTextOfLatestToast());
    }
}
