/*
 * Launch screen that decides where the user goes next. onCreate shows the version name, records
 * the data string of a VIEW intent, and registers mLoginListener with LoginManager. Each onResume
 * posts checkLogin 300 ms later, after removing any pending post. checkLogin opens the guide pages
 * when the app version code is newer than the stored "lastAppVer"; otherwise it asks LoginManager
 * to check the login. The listener sends success to HomeActivity, with the scheme string; failure
 * status 1111 to OnlineShopActivity; and any other failure to ManualLoginActivity. Every
 * destination finishes this activity, and onDestroy unregisters the listener and cancels the
 * pending check.
 */
package com.baidu.lbs.commercialism.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.TextView;

import com.baidu.lbs.commercialism.HomeActivity;
import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.commercialism.app.Constant;
import com.baidu.lbs.commercialism.base.BaseActivity;
import com.baidu.lbs.commercialism.onlineshop.OnlineShopActivity;
import com.baidu.lbs.comwmlib.DeviceInfo;
import com.baidu.lbs.manager.SettingsManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class AutoLoginActivity extends BaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Static, so posts can outlive a single instance; this activity's runnable is removed by
     * identity in onResume and onDestroy, so it neither runs twice nor runs after destroy.
     */
    private static Handler mHandler = new Handler();
    private LoginManager mLoginManager;
    private SettingsManager mSettingsManager;
    /**
     * Null unless the activity was started with a VIEW action; then it holds the intent's data URI
     * as a string, to pass on to HomeActivity.
     */
    private String schemeStr;

    private Runnable mCheckLoginRunnable = new Runnable() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override // java.lang.Runnable
        public void run() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1480, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1480, new Class[0], Void.TYPE);
            } else {
                AutoLoginActivity.this.checkLogin();
            }
        }
    };
    /**
     * Registered in onCreate and removed in onDestroy; each branch starts the next screen and
     * finishes this one.
     */
    private LoginManager.LoginListener mLoginListener = new LoginManager.LoginListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override // com.baidu.lbs.commercialism.login.LoginManager.LoginListener
        public void onLoginSuccess(int status, String msg) {
            if (PatchProxy.isSupport(new Object[]{new Integer(status), msg}, this, changeQuickRedirect, false, 1481, new Class[]{Integer.TYPE, String.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(status), msg}, this, changeQuickRedirect, false, 1481, new Class[]{Integer.TYPE, String.class}, Void.TYPE);
            } else {
                AutoLoginActivity.this.startHomeActivity();
            }
        }

        @Override // com.baidu.lbs.commercialism.login.LoginManager.LoginListener
        public void onLoginFailed(int status, String msg) {
            if (PatchProxy.isSupport(new Object[]{new Integer(status), msg}, this, changeQuickRedirect, false, 1482, new Class[]{Integer.TYPE, String.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(status), msg}, this, changeQuickRedirect, false, 1482, new Class[]{Integer.TYPE, String.class}, Void.TYPE);
            } else if (status == 1111) {
                AutoLoginActivity.this.startOnlineShopActivity();
            } else {
                AutoLoginActivity.this.startManualLoginActivity();
            }
        }
    };

    final void checkLogin() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1489, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1489, new Class[0], Void.TYPE);
            return;
        }
        // Show the guide pages once after an app update
        int appVer = DeviceInfo.getInstance(this).getAppVersionCode();
        // Example: if the stored value is 5 and this build is 6, 6 is stored and the guide opens
        // without a login check; on the next launch 6 > 6 is false, so the login check runs.
        if (appVer > this.mSettingsManager.getInt("lastAppVer")) {
            // The new version is stored before navigating, so the guide appears only once per
            // version increase.
            this.mSettingsManager.putInt("lastAppVer", appVer);
            startGuidePageActivity();
            return;
        }
        // The outcome arrives through mLoginListener rather than a return value, so the listener
        // must already be registered.
        this.mLoginManager.checkLogin();
    }

    private void destoryListeners() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1488, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1488, new Class[0], Void.TYPE);
        } else {
            // Removing the listener stops LoginManager from calling back into this activity after
            // it is destroyed.
            this.mLoginManager.removeListener(this.mLoginListener);
        }
    }

    private void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1486, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1486, new Class[0], Void.TYPE);
            return;
        }
        // mLoginManager must be set here, because initListeners and checkLogin both dereference
        // it.
        this.mLoginManager = LoginManager.getInstance();
        this.mSettingsManager = new SettingsManager(this);
        DeviceInfo info = DeviceInfo.getInstance(this);
        ((TextView) findViewById(R.id.tv_version)).setText(String.format(getString(R.string.auto_login_version), info.getAppVersionName()));
    }

    private void initListeners() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1487, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1487, new Class[0], Void.TYPE);
        } else {
            this.mLoginManager.addListener(this.mLoginListener);
        }
    }

    private void initSchemeIntentData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1494, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1494, new Class[0], Void.TYPE);
            return;
        }
        Intent intent = getIntent();
        // Only a VIEW intent fills schemeStr; any other launch leaves it null.
        if ("android.intent.action.VIEW".equals(intent.getAction())) {
            this.schemeStr = intent.getDataString();
        }
    }

    private void startGuidePageActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1492, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1492, new Class[0], Void.TYPE);
            return;
        }
        Intent intent = new Intent();
        intent.setClass(this, GuidePageActivity.class);
        startActivity(intent);
        // Every start method finishes this activity, so it never stays on the back stack behind
        // its destination.
        finish();
    }

    final void startHomeActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1490, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1490, new Class[0], Void.TYPE);
            return;
        }
        Intent intent = new Intent();
        intent.setClass(this, HomeActivity.class);
        // TextUtils.isEmpty covers both null (no VIEW intent) and an empty data string; in either
        // case HomeActivity gets a plain launch without the scheme action or extra.
        if (!TextUtils.isEmpty(this.schemeStr)) {
            intent.setAction(Constant.ACTION_SCHEME_FROM_BROWSER);
            intent.putExtra(Constant.KEY_SCHEME_FROM_BROWSER, this.schemeStr);
        }
        startActivity(intent);
        finish();
    }

    final void startManualLoginActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1491, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1491, new Class[0], Void.TYPE);
            return;
        }
        Intent intent = new Intent();
        intent.setClass(this, ManualLoginActivity.class);
        startActivity(intent);
        finish();
    }

    final void startOnlineShopActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1493, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1493, new Class[0], Void.TYPE);
            return;
        }
        Intent intent = new Intent(this, OnlineShopActivity.class);
        // The online shop starts in a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 1483, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 1483, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auto_login);
        init();
        // The listener is registered here, before onResume posts the check, so the login result
        // always has a receiver.
        initSchemeIntentData();
        initListeners();
    }

    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1484, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1484, new Class[0], Void.TYPE);
            return;
        }
        super.onResume();
        // Removing before posting keeps at most one check queued. For example, a resume, pause and
        // resume within 300 ms still yield a single checkLogin.
        mHandler.removeCallbacks(this.mCheckLoginRunnable);
        mHandler.postDelayed(this.mCheckLoginRunnable, 300);
    }

    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1485, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1485, new Class[0], Void.TYPE);
            return;
        }
        super.onDestroy();
        destoryListeners();
        // Without this removal, a destroy within 300 ms of resume would still run checkLogin and
        // start a new screen.
        mHandler.removeCallbacks(this.mCheckLoginRunnable);
    }
}
