/*
 * Checks where LoginManager's three re-login calls lead by resolving each started intent through
 * the package manager. The assertion therefore follows the manifest's mapping rather than any
 * class named in the intent. The cookie-expired call is made from a plain Activity and must also
 * leave the manager logged out; the app and H5 re-logins start their screens from the application.
 * A last test clicks login on an empty manual login screen.
 */
package com.baidu.lbs.commercialism.login;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.baidu.lbs.commercialism.app.DuApp;
import com.baidu.lbs.commercialism.app.DuAppProxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Re-login: the cookie-expired (-409), app and H5 re-logins open the screens the manifest declares for them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = DuAppProxy.class)
public class ReloginTest {

    /**
     * resolveActivity matches the intent, by class or by action, to the manifest's entry; a null
     * result would throw here and fail the calling test.
     */
    private static String screenFor(Intent intent) {
        ResolveInfo info = DuApp.getAppContext().getPackageManager().resolveActivity(intent, 0);
        return info.activityInfo.name;
    }

    @Test
    public void cookieExpiredOpensTheReloginScreen() {
        // A bare Activity is enough as the caller, and the started intent is read from its shadow.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LoginManager.getInstance().cookieExpiredRelogin(activity);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CookieExpiredReloginActivity.class.getName(), screenFor(next));
        assertEquals(false, LoginManager.getInstance().isLogin());
    }

    @Test
    public void reloginActionsOpenTheLoginScreens() {
        // reLogin and reLogin4H5 take no activity, so their intents are read from the
        // application's shadow. Each get removes one intent, so the second assertion sees the H5
        // screen's intent.
        LoginManager.getInstance().reLogin();
        assertEquals(ManualLoginActivity.class.getName(),
                screenFor(shadowOf((Application) DuApp.getAppContext()).getNextStartedActivity()));
        LoginManager.getInstance().reLogin4H5();
        assertEquals(ManualLogin4H5Activity.class.getName(),
                screenFor(shadowOf((Application) DuApp.getAppContext()).getNextStartedActivity()));
    }

    @Test
    public void manualLoginAnswersAnEmptyAccount() {
        ManualLoginActivity activity = Robolectric.buildActivity(ManualLoginActivity.class).setup().get();
        activity.findViewById(com.baidu.lbs.commercialism.R.id.btn_login).performClick();
        assertEquals("请输入账号", ShadowToast.getTextOfLatestToast());
    }
}
