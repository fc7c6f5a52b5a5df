/*
 * Logs in on ManualLoginActivity's MultiModeLoginView against the started back ends: the first
 * mode uses an account and password, the second uses SMS. setUp builds a fresh activity for each
 * test and takes the login view as the first child of R.id.container. Each test fills the form,
 * clicks, and calls settle() to wait for the asynchronous answer, which is either a started screen
 * or a toast. The back ends are reset after the class, and the picture-code test also resets them
 * first, so its run of wrong passwords starts from a known state.
 */
package com.baidu.lbs.commercialism.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.graphics.drawable.Drawable;
import android.widget.EditText;

import com.baidu.lbs.commercialism.HomeActivity;
import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.commercialism.app.DuApp;
import com.baidu.waimai.pass.ui.widget.MixLoginView;
import com.baidu.waimai.pass.ui.widget.MultiModeLoginView;

import backend.Backends;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * Log in on the manual login screen against the sign-in stand-in: the seed account reaches
 * HomeActivity; a wrong password or SMS code gets the server's answer.
 */
@RunWith(RobolectricTestRunner.class)
public class ManualLoginTest {

    /**
     * Built fresh in setUp for each test; mLoginView holds both login modes.
     */
    private ManualLoginActivity mActivity;
    private MultiModeLoginView mLoginView;

    @BeforeClass
    public static void startBackends() {
        Backends.start();
    }

    /**
     * Undoes the back-end changes made by these tests once all of them have run.
     */
    @AfterClass
    public static void resetBackends() {
        Backends.reset();
    }

    @Before
    public void setUp() {
        mActivity = Robolectric.buildActivity(ManualLoginActivity.class).setup().get();
        mLoginView = (MultiModeLoginView) ((android.view.ViewGroup) mActivity.findViewById(R.id.container)).getChildAt(0);
    }

    /** Waits for the answer: runs the main looper until a toast or a started screen shows up. */
    private Intent settle() throws InterruptedException {
        Application app = (Application) DuApp.getAppContext();
        // Up to 100 rounds of 100 ms looper time plus a 50 ms real sleep: the sleep gives network
        // threads real time to answer, and the idle runs the callbacks they post. If nothing shows
        // up it returns null, and a caller that reads the intent then throws a
        // NullPointerException.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // getNextStartedActivity removes the intent it returns, so each call sees only screens
            // started since the previous call.
            Intent next = shadowOf(app).getNextStartedActivity();
            // A toast left over from earlier would end the wait at once, so tests that need a
            // fresh answer call ShadowToast.reset() first.
            if (next != null || ShadowToast.getTextOfLatestToast() != null) {
                return next;
            }
            Thread.sleep(50);
        }
        return null;
    }

    @Test
    public void seedAccountReachesHome() throws Exception {
        MixLoginView form = mLoginView.getFirstModeLoginView();
        form.getEtUsername().setText(Backends.account("name"));
        form.getEtPassword().setText(Backends.account("password"));
        form.getBtnLogin().performClick();
        Intent next = settle();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void wrongPasswordGetsTheServerAnswer() throws Exception {
        MixLoginView form = mLoginView.getFirstModeLoginView();
        form.getEtUsername().setText(Backends.account("name"));
        form.getEtPassword().setText("not-the-password");
        form.getBtnLogin().performClick();
        settle();
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
    }

    /** Waits until the picture code shown is another than the one given. */
    private Drawable waitForPicture(MixLoginView form, Drawable before) throws InterruptedException {
        // Compares Drawables by identity, so only a new Drawable object counts as a new picture.
        // The loop gives up after 50 rounds and returns whatever is shown then.
        for (int i = 0; i < 50 && form.getIvCaptcha().getDrawable() == before; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        return form.getIvCaptcha().getDrawable();
    }

    @Test
    public void threeWrongPasswordsAskForThePictureCode() throws Exception {
        Backends.reset();
        MixLoginView form = mLoginView.getFirstModeLoginView();
        form.getEtUsername().setText(Backends.account("name"));
        form.getEtPassword().setText("not-the-password");
        // Four wrong-password attempts, with the last answer expected to ask for the picture code.
        // The reset before each click keeps settle() from returning on an older toast.
        for (int i = 0; i < 4; i++) {
            ShadowToast.reset();
            form.getBtnLogin().performClick();
            settle();
        }
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        // null as the earlier picture means waiting for the first picture to appear.
        Drawable picture = waitForPicture(form, null);
        assertNotNull(picture);

        ShadowToast.reset();
        form.getEtPassword().setText(Backends.account("password"));
        // Prefixing x keeps the password right but makes the code wrong, so the error can only
        // come from the picture code.
        form.getEtCaptcha().setText("x" + Backends.captcha());
        form.getBtnLogin().performClick();
        settle();
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());

        // A wrong code brings a new picture, and waiting for it keeps the correct code from being
        // typed against the picture that was just replaced.
        waitForPicture(form, picture);
        ShadowToast.reset();
        form.getEtCaptcha().setText(Backends.captcha());
        form.getBtnLogin().performClick();
        Intent next = settle();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void wrongSmsCodeGetsTheServerAnswer() throws Exception {
        // The second tab switches the form to SMS login, whose fields come from
        // getSecondModeLoginView().
        mActivity.findViewById(R.id.tv_second_tab).performClick();
        MixLoginView form = mLoginView.getSecondModeLoginView();
        form.getEtUsername().setText(Backends.account("phone"));
        form.getBtnSendSms().performClick();
        settle();
        assertEquals("短信验证码已发送", ShadowToast.getTextOfLatestToast());

        ShadowToast.reset();
        ((EditText) form.getEtSmsCode()).setText("000000");
        form.getBtnLogin().performClick();
        settle();
        assertEquals("短信验证码错误", ShadowToast.getTextOfLatestToast());
    }
}
