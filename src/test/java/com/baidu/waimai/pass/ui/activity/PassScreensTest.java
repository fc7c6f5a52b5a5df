/*
 * Builds each sign-in screen through open(), under the DuAppProxy application set in @Config, and
 * checks it. The view checks cast each found view to its widget class, so a layout id bound to
 * another widget type fails with a ClassCastException instead of passing. The other two tests
 * click a button on an untouched form and read the latest toast.
 */
package com.baidu.waimai.pass.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.commercialism.app.DuAppProxy;
import com.baidu.waimai.pass.ui.widget.ModifyPhoneView;
import com.baidu.waimai.pass.ui.widget.ModifyPwdView;
import com.baidu.waimai.pass.ui.widget.RegisterView;
import com.baidu.waimai.pass.ui.widget.ResetPwdView;
import com.baidu.waimai.pass.ui.widget.SmsLoginView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The sign-in library's own screens open with their views and answer an empty field themselves. */
@RunWith(RobolectricTestRunner.class)
@Config(application = DuAppProxy.class)
public class PassScreensTest {


    /**
     * setup() drives create, start, post-create, resume and visible, so findViewById already sees
     * the inflated layout.
     */
    private <T extends Activity> T open(Class<T> clazz) {
        return Robolectric.buildActivity(clazz).setup().get();
    }

    @Test
    public void eachScreenOpensWithItsView() {
        assertNotNull((SmsLoginView) open(PassSmsLoginActivity.class).findViewById(R.id.sms_login_view));
        assertNotNull((RegisterView) open(PassRegisterActivity.class).findViewById(R.id.register_view));
        assertNotNull((ResetPwdView) open(PassResetPwdActivity.class).findViewById(R.id.reset_pwd_view));
        assertNotNull((ModifyPwdView) open(PassModifyPwdActivity.class).findViewById(R.id.modify_pwd_view));
        assertNotNull((ModifyPhoneView) open(PassModifyPhoneActivity.class).findViewById(R.id.modify_phone_view));
    }

    @Test
    public void smsLoginNeedsAPhone() {
        PassSmsLoginActivity activity = open(PassSmsLoginActivity.class);
        activity.findViewById(R.id.btn_login).performClick();
        // With the phone field left empty, the login button answers with a toast asking for a
        // phone number.
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void modifyPasswordNeedsTheOldOne() {
        PassModifyPwdActivity activity = open(PassModifyPwdActivity.class);
        // Every field is still empty, and the toast asks for the old password.
        activity.findViewById(R.id.btn_modify).performClick();
        assertEquals("请输入原密码", ShadowToast.getTextOfLatestToast());
    }
}
