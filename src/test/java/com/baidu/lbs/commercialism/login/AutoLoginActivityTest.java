/*
 * Launches AutoLoginActivity with DuAppProxy as the application and checks which screen it starts
 * next. Whether the guide shows depends on the stored lastAppVer: seenThisVersion() writes the
 * current version code before a launch so that the login check decides instead. The tests then
 * call LoginManager's failure and success notifications directly and read the next started intent
 * from the activity's shadow. mController keeps the current launch so that a test can destroy it
 * before launching again.
 */
package com.baidu.lbs.commercialism.login;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.baidu.lbs.commercialism.HomeActivity;
import com.baidu.lbs.commercialism.app.Constant;
import com.baidu.lbs.commercialism.app.DuApp;
import com.baidu.lbs.commercialism.app.DuAppProxy;
import com.baidu.lbs.commercialism.onlineshop.OnlineShopActivity;
import com.baidu.lbs.comwmlib.DeviceInfo;
import com.baidu.lbs.manager.SettingsManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/** The launcher: guide after an update, else the login check decides the next screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = DuAppProxy.class)
public class AutoLoginActivityTest {

    /**
     * Controller of the latest launch, kept so that loginCheckRoutes can destroy the first
     * activity before the second launch.
     */
    private ActivityController<AutoLoginActivity> mController;

    /**
     * setup() takes the activity through create, start and resume, so its login listener is in
     * place before a test notifies LoginManager.
     */
    private AutoLoginActivity launch(Intent intent) {
        mController = Robolectric.buildActivity(AutoLoginActivity.class, intent).setup();
        return mController.get();
    }

    /**
     * Stores the current version code under lastAppVer, so the next launch takes the login-check
     * path rather than the guide; it must run before launch().
     */
    private void seenThisVersion() {
        new SettingsManager(DuApp.getAppContext()).putInt("lastAppVer",
                DeviceInfo.getInstance(DuApp.getAppContext()).getAppVersionCode());
    }

    @Test
    public void firstStartOfAVersionShowsTheGuide() {
        AutoLoginActivity activity = launch(new Intent());
        // Runs 300 ms of main-looper time, so a start posted with a delay up to that long has
        // happened before the assertion.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(GuidePageActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loginCheckRoutes() {
        seenThisVersion();
        AutoLoginActivity activity = launch(new Intent());
        // As the assertions pin it, code -1 routes to the manual login screen and code 1111 routes
        // to OnlineShopActivity.
        LoginManager.getInstance().notifyLoginFailed(-1, "");
        assertEquals(ManualLoginActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        mController.destroy(); // drops its login listener
        activity = launch(new Intent());
        LoginManager.getInstance().notifyLoginFailed(1111, "");
        assertEquals(OnlineShopActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loggedInGoesHomeWithTheBrowserLink() {
        seenThisVersion();
        // A VIEW intent with a shopkeeper URI is how a browser link reaches the launcher. On
        // success the launcher must pass it on to HomeActivity with the browser-scheme action and
        // the full URI as an extra.
        AutoLoginActivity activity = launch(new Intent(Intent.ACTION_VIEW,
                Uri.parse("shopkeeper://native?pageName=login")));
        LoginManager.getInstance().notifyLoginSuccess(0, "");
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(Constant.ACTION_SCHEME_FROM_BROWSER, home.getAction());
        assertEquals("shopkeeper://native?pageName=login", home.getStringExtra(Constant.KEY_SCHEME_FROM_BROWSER));
    }
}
