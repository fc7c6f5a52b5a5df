/*
 * Covers the password flows of the login screens against the started back ends. Two tests follow a
 * login with the weak password 123456 to its end. The first goes through the SMS check in
 * AccountValidateActivity and the change in ModifyPasswordActivity to a login with the new
 * password; the second goes from SMS login straight to the change. Robolectric only records
 * started intents, so open() builds each next screen from the intent the previous one started, and
 * settle() waits for each click's answer. The remaining tests open the find, reset, change and
 * validate screens directly and check the toast each one gives.
 */
package com.baidu.lbs.commercialism.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.lbs.commercialism.AppFlow;
import com.baidu.lbs.commercialism.HomeActivity;
import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.commercialism.app.DuApp;
import com.baidu.waimai.pass.ui.widget.AccountValidateView;
import com.baidu.waimai.pass.ui.widget.MixLoginView;
import com.baidu.waimai.pass.ui.widget.MultiModeLoginView;
import com.baidu.waimai.pass.ui.widget.ForgetPwdView;
import com.baidu.waimai.pass.ui.widget.ModifyPwdView;
import com.baidu.waimai.pass.ui.widget.ResetPwdView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import backend.Backends;

/**
 * A weak password leads from the login through the SMS check and the password change to a login
 * with the new password; the password screens (find, reset, change) answer an empty field
 * themselves.
 */
@RunWith(RobolectricTestRunner.class)
public class PasswordScreensTest {

    @BeforeClass
    public static void startBackends() {
        Backends.start();
    }

    /**
     * Undoes the back-end changes made by these tests, such as the changed password, once all of
     * them have run.
     */
    @AfterClass
    public static void resetBackends() {
        Backends.reset();
    }

    /** Runs the main looper until a toast or a started screen shows up; returns the screen. */
    private static Intent settle() {
        Application app = (Application) DuApp.getAppContext();
        AppFlow.waitFor(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                // peek leaves the intent in place while polling, and the final get takes it, so
                // settle() returns the first screen started since the last call, or null when the
                // answer was only a toast.
                return shadowOf(app).peekNextStartedActivity() != null || ShadowToast.getTextOfLatestToast() != null;
            }
        });
        return shadowOf(app).getNextStartedActivity();
    }

    /** Logs in on the launcher's log-in form with the seed account's name and this password. */
    private static void logIn(String password) {
        // Fields are found by their id names through AppFlow.type. Toasts are reset just before
        // the click, so settle() waits for this attempt's own answer.
        Activity login = AppFlow.loginForm();
        AppFlow.type(login, "et_username", Backends.account("name"));
        AppFlow.type(login, "et_password", password);
        ShadowToast.reset();
        AppFlow.click(login, "btn_login");
    }

    @Test
    public void weakPasswordIsChangedThenLogsIn() throws Exception {
        // Starts from reset back ends with the seed account's password set to 123456, the password
        // this flow treats as weak.
        Backends.reset();
        Backends.set("account.password", "123456");
        logIn("123456");
        // "立即修改" on the server's message, beside 取消
        AppFlow.waitFor(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                return AppFlow.shown() != null && AppFlow.shown().findViewById(R.id.btn_ok) != null;
            }
        });
        View ok = AppFlow.shown().findViewById(R.id.btn_ok);
        // A width above zero shows the button was laid out, not merely present in the view tree.
        assertTrue(ok.getWidth() > 0);
        ok.performClick();
        Intent validate = shadowOf((Application) DuApp.getAppContext()).getNextStartedActivity();
        assertEquals(AccountValidateActivity.class.getName(), validate.getComponent().getClassName());

        ShadowToast.reset();
        // Opening the validate screen is enough to send the SMS code, so that toast is awaited
        // before any code is typed.
        AccountValidateActivity check = open(AccountValidateActivity.class, validate);
        settle();
        assertEquals("短信验证码已发送", ShadowToast.getTextOfLatestToast());
        ((TextView) check.findViewById(R.id.et_sms_code)).setText(Backends.account("sms_code"));
        ShadowToast.reset();
        check.findViewById(R.id.btn_next).performClick();
        Intent change = settle();
        assertEquals(ModifyPasswordActivity.class.getName(), change.getComponent().getClassName());

        ModifyPasswordActivity modify = open(ModifyPasswordActivity.class, change);
        ((TextView) modify.findViewById(R.id.et_old_pwd)).setText("123456");
        ((TextView) modify.findViewById(R.id.et_new_pwd)).setText("abcdefgh");
        ((TextView) modify.findViewById(R.id.et_confirm_new_pwd)).setText("abcdefgh");
        ShadowToast.reset();
        modify.findViewById(R.id.btn_modify).performClick();
        // abcdefgh has letters only, so this change must be refused with the letters-and-digits
        // rule before a valid password is tried.
        settle();
        assertEquals("密码须为8位以上字母和数字组合", ShadowToast.getTextOfLatestToast());

        ((TextView) modify.findViewById(R.id.et_new_pwd)).setText("Wang2026pass");
        ((TextView) modify.findViewById(R.id.et_confirm_new_pwd)).setText("Wang2026pass");
        ShadowToast.reset();
        modify.findViewById(R.id.btn_modify).performClick();
        Intent relogin = settle();
        // The relogin intent may name an action rather than a class, so it is resolved through the
        // package manager to the activity it would open.
        assertEquals(ManualLoginActivity.class.getName(), DuApp.getAppContext().getPackageManager()
                .resolveActivity(relogin, 0).activityInfo.name);

        // Reaching HomeActivity with the new password shows that the back end stored it.
        logIn("Wang2026pass");
        assertEquals(HomeActivity.class.getName(), settle().getComponent().getClassName());
    }

    /**
     * Builds a screen from the intent a previous step started and uses setup() to bring it to
     * resumed, since started intents are only recorded.
     */
    private static <T extends Activity> T open(Class<T> clazz, Intent intent) {
        return Robolectric.buildActivity(clazz, intent).setup().get();
    }

    @Test
    public void weakPasswordAsksForTheSmsCode() {
        // as WeakPwdWithPhoneListener starts it after a weak-password login
        Intent intent = new Intent().putExtra("weak_pass_token", "wt").putExtra("phone", "138****8000").putExtra("type", 1);
        // The extras give a weak-password token, a masked phone and type 1, and clicking next with
        // the code field empty gets the code request toast.
        AccountValidateActivity activity = open(AccountValidateActivity.class, intent);
        assertNotNull((AccountValidateView) activity.findViewById(R.id.validate_view));
        activity.findViewById(R.id.btn_next).performClick();
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
    }

    /** Waits until the picture code shown is another than the one given. */
    private static Drawable waitForPicture(ImageView picture, Drawable before) {
        AppFlow.waitFor(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                // Identity comparison, so a new Drawable object means a new picture even if it
                // looks the same.
                return picture.getDrawable() != before;
            }
        });
        return picture.getDrawable();
    }

    @Test
    public void smsLoginWithAWeakPasswordLeadsToItsChange() throws Exception {
        Backends.reset();
        Backends.set("account.password", "123456");
        // Uses the same login form and container layout as the manual login screen, switched to
        // its SMS tab.
        Activity login = AppFlow.loginForm();
        login.findViewById(R.id.tv_second_tab).performClick();
        MixLoginView form = ((MultiModeLoginView) ((ViewGroup) login.findViewById(R.id.container)).getChildAt(0))
                .getSecondModeLoginView();
        form.getEtUsername().setText(Backends.account("phone"));
        ShadowToast.reset();
        form.getBtnSendSms().performClick();
        settle();
        assertTrue(form.getBtnSendSms().getWidth() > 0);
        ((TextView) form.getEtSmsCode()).setText(Backends.account("sms_code"));
        ShadowToast.reset();
        form.getBtnLogin().performClick();
        // the shop back end answers 9999: the password must be changed first
        Intent change = settle();
        // An earlier toast can end a round before the change screen starts, so settle() is tried
        // up to 20 more times.
        for (int i = 0; i < 20 && change == null; i++) {
            change = settle();
        }
        assertEquals(ModifyPasswordActivity.class.getName(), change.getComponent().getClassName());

        ModifyPasswordActivity modify = open(ModifyPasswordActivity.class, change);
        ((TextView) modify.findViewById(R.id.et_old_pwd)).setText("123456");
        ((TextView) modify.findViewById(R.id.et_new_pwd)).setText("Wang2026pass");
        ((TextView) modify.findViewById(R.id.et_confirm_new_pwd)).setText("Wang2026pass");
        ShadowToast.reset();
        modify.findViewById(R.id.btn_modify).performClick();
        Intent relogin = settle();
        assertEquals(ManualLoginActivity.class.getName(), DuApp.getAppContext().getPackageManager()
                .resolveActivity(relogin, 0).activityInfo.name);
        // The back end's stored password is now the new one, which shows the change took effect
        // without another login.
        assertEquals("Wang2026pass", Backends.account("password"));
    }

    @Test
    public void findPasswordChecksTheAccountAndThePictureCode() throws Exception {
        FindPasswordActivity activity = open(FindPasswordActivity.class, new Intent());
        assertNotNull((ForgetPwdView) activity.findViewById(R.id.pass_ui_forget_pwd_view));
        // With the account field empty, the screen refuses first with 请输入账号或手机号.
        activity.findViewById(R.id.btn_validate_account).performClick();
        assertEquals("请输入账号或手机号", ShadowToast.getTextOfLatestToast());

        ImageView picture = (ImageView) activity.findViewById(R.id.iv_captcha);
        Drawable first = waitForPicture(picture, null);
        assertNotNull(first);
        // an unknown account: a new picture for the same code token, then the form goes on
        ((TextView) activity.findViewById(R.id.et_phone)).setText("nobody");
        ((TextView) activity.findViewById(R.id.et_captcha)).setText(Backends.captcha());
        ShadowToast.reset();
        activity.findViewById(R.id.btn_validate_account).performClick();
        settle();
        assertEquals("账号不存在", ShadowToast.getTextOfLatestToast());
        // The newest picture becomes the baseline for the next wait.
        first = waitForPicture(picture, first);
        ((TextView) activity.findViewById(R.id.et_phone)).setText(Backends.account("name"));
        ((TextView) activity.findViewById(R.id.et_captcha)).setText("x" + Backends.captcha());
        ShadowToast.reset();
        activity.findViewById(R.id.btn_validate_account).performClick();
        settle();
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());

        waitForPicture(picture, first);
        ((TextView) activity.findViewById(R.id.et_captcha)).setText(Backends.captcha());
        ShadowToast.reset();
        activity.findViewById(R.id.btn_validate_account).performClick();
        Intent validate = settle();
        assertEquals(AccountValidateActivity.class.getName(), validate.getComponent().getClassName());
        // Starting from find-password passes type 2, where the weak-password start above passes
        // type 1.
        assertEquals(2, validate.getIntExtra("type", 0));
    }

    @Test
    public void resetAndChangeOpenWithTheirForms() {
        // Each screen gets only the extras it reads, a token or a weak-password token and code,
        // and its submit button is clicked with empty fields.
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
