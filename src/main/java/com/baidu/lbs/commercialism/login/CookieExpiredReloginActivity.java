/*
 * Presents a login screen with two modes, password with captcha and SMS, and keeps the user on it
 * until a login outcome closes it. onCreate sets the layout, builds and attaches the login view in
 * init, then registers with EventBus and the LoginManager singleton in initListener; onDestroy
 * removes both registrations. Small listener classes, each holding this activity, receive the
 * login view and LoginManager callbacks and call back into the package-private start methods here.
 * The screen finishes on a MSG_MANUAL_LOGIN_FINISH event, on LoginManager success, or after
 * opening the online shop.
 */
package com.baidu.lbs.commercialism.login;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.LinearLayout;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.commercialism.app.Constant;
import com.baidu.lbs.commercialism.app.DuApp;
import com.baidu.lbs.app.GlobalEvent;
import com.baidu.lbs.commercialism.base.BaseActivity;
import com.baidu.lbs.commercialism.onlineshop.OnlineShopActivity;
import com.baidu.lbs.comwmlib.DeviceInfo;
import com.baidu.lbs.net.http.NetInterface;
import com.baidu.lbs.services.bridge.BaseBridgeWebActivity;
import com.baidu.lbs.util.Util;
import com.baidu.waimai.pass.enums.LoginPassMode;
import com.baidu.waimai.pass.enums.LoginType;
import com.baidu.waimai.pass.ui.LoginSetting;
import com.baidu.waimai.pass.ui.widget.MixLoginView;
import com.baidu.waimai.pass.ui.widget.MultiModeLoginView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import de.greenrobot.event.EventBus;

public class CookieExpiredReloginActivity extends BaseActivity {
    /**
     * When a Robust patch sets this field, PatchProxy.isSupport in each method can report a patch
     * for that method; the call then goes to accessDispatch and returns, skipping the body that
     * follows.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override // android.app.Activity
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 1501, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 1501, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        // The layout must be set before init, because init finds the login view container in it
        // with findViewById and adds the login view there.
        setContentView(R.layout.activity_cookie_expired_relogin);
        Log.e("zhouwen", "CookieExpiredRelogin:" + this);
        init();
        initListener();
    }

    @Override // android.app.Activity
    public void onNewIntent(Intent intent) {
        if (PatchProxy.isSupport(new Object[]{intent}, this, changeQuickRedirect, false, 1502, new Class[]{Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{intent}, this, changeQuickRedirect, false, 1502, new Class[]{Intent.class}, Void.TYPE);
            return;
        }
        super.onNewIntent(intent);
        // Only logs; a new intent does not rebuild the login view or reset its state.
        Log.e("zhouwen", "CookieExpiredRelogin:onNewIntent:" + this);
    }

    @Override // android.app.Activity
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1503, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1503, new Class[0], Void.TYPE);
            return;
        }
        Log.e("zhouwen", "CookieExpiredRelogin:onDestroy:" + this);
        super.onDestroy();
        // Unregistering stops EventBus and the shared LoginManager from holding the destroyed
        // activity and calling finish or start methods on it later.
        destoryListener();
    }

    /**
     * Each listener holds this activity and forwards its callback to a start method or to
     * LoginManager; one protocol listener serves both login modes.
     */
    private MixLoginView.OnProtocolClickListener mOnProtocolClickListener = new ProtocolClickListener(this);
    private MixLoginView.OnMultiModeLoginSuccessListener mOnNormalLoginSuccessListener = new LoginSuccessListener(this);
    private MixLoginView.OnWeakPwdWithPhoneListener mOnWeakPwdWithPhoneListener = new WeakPwdWithPhoneListener(this);
    private MixLoginView.OnWeakPwdListener mOnWeakPwdListener = new WeakPwdListener(this);
    /**
     * Kept in a field so that the same instance is passed to addListener and removeListener; a new
     * object at removal would leave this one registered.
     */
    private LoginManager.LoginListener mLoginListener = new CookieLoginListener(this);
    /**
     * Set in init during onCreate; onPause and onResume dereference it without a null check.
     */
    private MultiModeLoginView mLoginView;

    @Override // android.app.Activity
    public void onBackPressed() {
        // Back navigation is ignored on this screen.
    }

    private void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1504, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1504, new Class[0], Void.TYPE);
            return;
        }
        // One LoginSetting per mode, password with captcha and SMS, both showing the same protocol
        // text; the order given to MultiModeLoginView makes the password setting the first mode.
        LoginSetting firstSetting = new LoginSetting("帐号密码登录", LoginType.PWD_CAPTCHA, false, true, false, false, true);
        firstSetting.setProtocolText(getString(R.string.login_protocol_text));
        LoginSetting secondSettings = new LoginSetting("短信登录", LoginType.SMS, false, true, false, false, true);
        secondSettings.setProtocolText(getString(R.string.login_protocol_text));
        this.mLoginView = new MultiModeLoginView(this, firstSetting, secondSettings, LoginPassMode.FIRST_MODE);
        this.mLoginView.setAppName(getResources().getString(R.string.app_name));
        this.mLoginView.setLogo(R.drawable.login_logo);
        this.mLoginView.setAppNameColor(getResources().getColor(R.color.blue));
        // The label is "V" plus the app's version name, so a version name of 3.4.1 shows as
        // V3.4.1.
        this.mLoginView.setVersionText("V" + DeviceInfo.getInstance(DuApp.getAppContext()).getAppVersionName());
        this.mLoginView.setForgetPwdActivity(FindPasswordActivity.class);
        // The protocol icon starts selected in both modes, and clicking the protocol in either
        // mode goes through the shared listener to startWebActivity.
        this.mLoginView.getFirstModeLoginView().getIvProtocol().setSelected(true);
        this.mLoginView.getFirstModeLoginView().setOnProtocolClickListener(this.mOnProtocolClickListener);
        this.mLoginView.getSecondModeLoginView().getIvProtocol().setSelected(true);
        this.mLoginView.getSecondModeLoginView().setOnProtocolClickListener(this.mOnProtocolClickListener);
        // Normal success only triggers a LoginManager check; weak-password results go either to
        // ModifyPasswordActivity or, when a phone is supplied, to AccountValidateActivity.
        this.mLoginView.setOnNormalLoginSuccessListener(this.mOnNormalLoginSuccessListener);
        this.mLoginView.setOnWeakPwdListener(this.mOnWeakPwdListener);
        this.mLoginView.setOnWeakPwdWithPhoneListener(this.mOnWeakPwdWithPhoneListener);
        LinearLayout pass_ui_login_view_container = (LinearLayout) findViewById(R.id.pass_ui_login_view_container);
        // -1 equals ViewGroup.LayoutParams.MATCH_PARENT, so the login view fills the container in
        // both directions, with 10 dp margins on the left, right and top and none at the bottom.
        LinearLayout.LayoutParams lllp = new LinearLayout.LayoutParams(-1, -1);
        lllp.leftMargin = Util.dip2px(this, 10.0f);
        lllp.rightMargin = Util.dip2px(this, 10.0f);
        lllp.topMargin = Util.dip2px(this, 10.0f);
        pass_ui_login_view_container.addView(this.mLoginView, lllp);
    }

    private void initListener() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1505, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1505, new Class[0], Void.TYPE);
            return;
        }
        // greenrobot EventBus finds onEventMainThread by its name and calls it on the main thread
        // for each posted GlobalEvent while this activity is registered.
        EventBus.getDefault().register(this);
        // LoginManager is a singleton, so this listener stays attached to it until destoryListener
        // removes it.
        LoginManager.getInstance().addListener(this.mLoginListener);
    }

    private void destoryListener() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1506, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1506, new Class[0], Void.TYPE);
            return;
        }
        EventBus.getDefault().unregister(this);
        LoginManager.getInstance().removeListener(this.mLoginListener);
    }

    /**
     * Opens the protocol page in BaseBridgeWebActivity, passing the protocol title and
     * NetInterface's protocol URL under the keys key_title and key_url; this screen stays open
     * underneath.
     */
    final void startWebActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1507, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1507, new Class[0], Void.TYPE);
            return;
        }
        String title = getResources().getString(R.string.protocol_title);
        String url = NetInterface.getWEB_URL_PROTOCOL();
        Intent intent = new Intent();
        intent.putExtra("key_title", title);
        intent.putExtra("key_url", url);
        intent.setClass(this, BaseBridgeWebActivity.class);
        startActivity(intent);
    }

    /**
     * Hands the token to ModifyPasswordActivity under Constant.KEY_WEAK_PASS_TOKEN; called by
     * WeakPwdListener with the token the login view supplies and by CookieLoginListener on failure
     * type 9999. The relogin screen is not finished.
     */
    final void startModifyPasswordActivity(String token) {
        if (PatchProxy.isSupport(new Object[]{token}, this, changeQuickRedirect, false, 1508, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{token}, this, changeQuickRedirect, false, 1508, new Class[]{String.class}, Void.TYPE);
            return;
        }
        Intent intent = new Intent();
        intent.putExtra(Constant.KEY_WEAK_PASS_TOKEN, token);
        intent.setClass(this, ModifyPasswordActivity.class);
        startActivity(intent);
    }

    /**
     * Any other message, and a null event, leaves the screen open.
     */
    public void onEventMainThread(GlobalEvent event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, false, 1509, new Class[]{GlobalEvent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, false, 1509, new Class[]{GlobalEvent.class}, Void.TYPE);
        } else if (event != null && event.msg == GlobalEvent.MSG_MANUAL_LOGIN_FINISH) {
            finish();
            Log.e("zhouwen", "event.msg:finish");
        }
    }

    @Override // android.app.Activity
    public void onPause() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1510, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1510, new Class[0], Void.TYPE);
            return;
        }
        super.onPause();
        // Forwarded after the superclass call so the login view follows the activity's pause and
        // resume.
        this.mLoginView.onPause();
    }

    @Override // android.app.Activity
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1511, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1511, new Class[0], Void.TYPE);
            return;
        }
        super.onResume();
        this.mLoginView.onResume();
    }

    /**
     * Opens the online shop in an intent flagged FLAG_ACTIVITY_NEW_TASK and finishes this screen
     * so it is not left behind; reached through CookieLoginListener on failure type 1111.
     */
    final void startOnlineShopActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1512, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1512, new Class[0], Void.TYPE);
            return;
        }
        Intent intent = new Intent(this, OnlineShopActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
        Log.e("zhouwen", "startOnlineShopActivity:finish");
    }
}
