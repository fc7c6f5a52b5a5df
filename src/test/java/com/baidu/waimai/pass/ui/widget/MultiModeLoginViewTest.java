/*
 * setUp builds a MultiModeLoginView on a plain activity from two LoginSetting objects: password
 * with captcha first, SMS second, starting on the first mode. It also selects both protocol check
 * marks, so only the field under test can make a click fail. Tests reach each tab's MixLoginView
 * through the getters, fill or click its widgets, and read Robolectric's toast record. Each test
 * gets a fresh activity and view.
 */
package com.baidu.waimai.pass.ui.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.view.View;

import com.baidu.lbs.commercialism.app.DuAppProxy;
import com.baidu.waimai.pass.enums.LoginPassMode;
import com.baidu.waimai.pass.enums.LoginType;
import com.baidu.waimai.pass.ui.LoginSetting;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * The login form's two tabs (password, SMS) as the manual login screen builds them: an empty or
 * invalid field gets the form's own answer and no request is sent.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = DuAppProxy.class)
public class MultiModeLoginViewTest {

    private MultiModeLoginView mLoginView;

    @Before
    public void setUp() {
        // The login view is set as the activity's whole content, so clicks and visibility work on
        // an attached view tree.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LoginSetting setting1 = new LoginSetting("帐号密码登录", LoginType.PWD_CAPTCHA, false, true, false, false, true);
        // This text ends the refusal toast in protocolMustBeAccepted, after a fixed prefix asking
        // the user to read and accept it.
        setting1.setProtocolText("《商户服务协议》");
        LoginSetting setting2 = new LoginSetting("短信登录", LoginType.SMS, false, true, false, false, true);
        setting2.setProtocolText("《商户服务协议》");
        mLoginView = new MultiModeLoginView(activity, setting1, setting2, LoginPassMode.FIRST_MODE);
        // With the protocol already accepted, a login click can fail only on an empty or invalid
        // field.
        mLoginView.getFirstModeLoginView().getIvProtocol().setSelected(true);
        mLoginView.getSecondModeLoginView().getIvProtocol().setSelected(true);
        activity.setContentView(mLoginView);
    }

    @Test
    public void passwordTabAsksForTheEmptyField() {
        MixLoginView form = mLoginView.getFirstModeLoginView();
        assertEquals(View.VISIBLE, form.getVisibility());

        form.getBtnLogin().performClick();
        // With both fields empty, the account is asked for first. Once it is filled, the password
        // is asked for next.
        assertEquals("请输入账号", ShadowToast.getTextOfLatestToast());

        form.getEtUsername().setText("shop001");
        form.getBtnLogin().performClick();
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anEmptyFieldIsToldOnce() {
        mLoginView.getFirstModeLoginView().getBtnLogin().performClick();
        // One click with both fields empty produces exactly one toast, not one per missing field.
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void protocolMustBeAccepted() {
        MixLoginView form = mLoginView.getFirstModeLoginView();
        form.getEtUsername().setText("shop001");
        form.getEtPassword().setText("secret");
        form.getIvProtocol().performClick(); // unselects it
        form.getBtnLogin().performClick();
        // The toast joins the fixed prefix with the protocol text the setting was given.
        assertEquals("请阅读并同意《商户服务协议》", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void smsTabChecksThePhoneAndTheCode() {
        // Clicking the second tab shows the SMS form and hides the first, as the two visibility
        // checks confirm.
        mLoginView.findViewById(com.baidu.lbs.commercialism.R.id.tv_second_tab).performClick();
        MixLoginView form = mLoginView.getSecondModeLoginView();
        assertEquals(View.VISIBLE, form.getVisibility());
        assertEquals(View.GONE, mLoginView.getFirstModeLoginView().getVisibility());

        // Seven digits are refused as a phone number when sending the code. An 11-digit number
        // passes, and login then asks for the verification code.
        form.getEtUsername().setText("1380013");
        form.getBtnSendSms().performClick();
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());

        // Clears the recorded toasts so the next assertion cannot read the earlier one.
        ShadowToast.reset();
        form.getEtUsername().setText("13800138000");
        form.getBtnLogin().performClick();
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void noToastWhileTyping() {
        MixLoginView form = mLoginView.getFirstModeLoginView();
        form.getEtUsername().setText("shop001");
        // the watchers only enable the button; they never show a toast
        assertNull(ShadowToast.getTextOfLatestToast());
        // A username alone leaves the button disabled. It becomes enabled once both fields hold
        // text.
        assertEquals(false, form.getBtnLogin().isEnabled());
        form.getEtPassword().setText("secret");
        assertEquals(true, form.getBtnLogin().isEnabled());
    }
}
