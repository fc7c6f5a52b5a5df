/*
 * Builds each password widget directly on a fresh plain activity and sets it as the content. Each
 * test then clicks the submit button with a missing or mismatched field and reads the toast the
 * widget shows.
 */
package com.baidu.waimai.pass.ui.widget;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.EditText;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.commercialism.app.DuAppProxy;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * The forms behind the password jobs (find, validate by SMS, reset) answer a missing or wrong
 * field themselves, before any request.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = DuAppProxy.class)
public class PasswordFormsTest {

    private Activity mActivity;

    @Before
    public void setUp() {
        // Each test gets its own activity, so no view from one form remains in the next.
        mActivity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void findPasswordNeedsTheAccount() {
        ForgetPwdView view = new ForgetPwdView(mActivity);
        mActivity.setContentView(view);
        view.findViewById(R.id.btn_validate_account).performClick();
        assertEquals("请输入账号或手机号", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void smsValidationNeedsTheCode() {
        AccountValidateView view = new AccountValidateView(mActivity);
        mActivity.setContentView(view);
        // The validation view gets its type and token before its button is clicked, while the code
        // field is left empty.
        view.setType(AccountValidateView.TYPE_WEAK_PWD);
        view.setToken("weak-token");
        view.findViewById(R.id.btn_next).performClick();
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void resetNeedsTwoEqualPasswords() {
        ResetPwdView view = new ResetPwdView(mActivity);
        mActivity.setContentView(view);
        ((EditText) view.findViewById(R.id.et_new_pwd)).setText("abc12345");
        ((EditText) view.findViewById(R.id.et_confirm_new_pwd)).setText("abc12346");
        view.findViewById(R.id.btn_reset).performClick();
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
    }
}
