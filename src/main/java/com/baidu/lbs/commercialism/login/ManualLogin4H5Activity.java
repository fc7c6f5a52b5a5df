/*
 * Shows a login screen opened from an H5 page, offering account-password (with captcha) and SMS
 * modes, and closes once login completes. When the login view reports success,
 * LoginManager.checkLogin is called, and its result comes back to mLoginListener. On success that
 * listener starts the core service and finishes; failures show a message or redirect to the
 * password-change or online-shop screens. The LoginManager listener and EventBus registration are
 * added in onCreate and removed in onDestroy. Every finish first hands a null result to the web
 * view held by H5ReloginUtil.
 */
package com.baidu.lbs.commercialism.login;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.baidu.lbs.commercialism.HomeActivity;
import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.commercialism.app.Constant;
import com.baidu.lbs.commercialism.app.DuApp;
import com.baidu.lbs.app.GlobalEvent;
import com.baidu.lbs.commercialism.base.BaseActivity;
import com.baidu.lbs.commercialism.onlineshop.OnlineShopActivity;
import com.baidu.lbs.comwmlib.DeviceInfo;
import com.baidu.lbs.net.http.NetInterface;
import com.baidu.lbs.services.bridge.BaseBridgeWebActivity;
import com.baidu.lbs.services.bridge.H5ReloginUtil;
import com.baidu.lbs.util.AlertMessage;
import com.baidu.lbs.util.Util;
import com.baidu.waimai.pass.enums.LoginPassMode;
import com.baidu.waimai.pass.enums.LoginType;
import com.baidu.waimai.pass.model.PassAccount;
import com.baidu.waimai.pass.ui.LoginSetting;
import com.baidu.waimai.pass.ui.widget.MixLoginView;
import com.baidu.waimai.pass.ui.widget.MultiModeLoginView;

import de.greenrobot.event.EventBus;

/**
 * 仅仅为H5页面打开登录页
 */
public class ManualLogin4H5Activity extends BaseActivity {
    /**
     * Created in init(), which onCreate runs before onPause or onResume can be called, so those
     * lifecycle forwards can dereference it.
     */
    private MultiModeLoginView mLoginView;

    /**
     * Both mode views share this listener, so the protocol link in either mode opens the same
     * agreement page.
     */
    private MixLoginView.OnProtocolClickListener mOnProtocolClickListener
            = new MixLoginView.OnProtocolClickListener() {
        @Override
        public void onProtocolClick() {
            startWebActivity();
        }
    };
    /**
     * Success here only means the pass view accepted the credentials; the app-level result arrives
     * later through mLoginListener.
     */
    private MixLoginView.OnMultiModeLoginSuccessListener mOnNormalLoginSuccessListener
            = new MixLoginView.OnMultiModeLoginSuccessListener() {
        @Override
        public void onMultiModeLoginSuccess(PassAccount account, LoginPassMode mode) {
            // 帐号密码及短信登录成功
            LoginManager.getInstance().checkLogin();
        }
    };

    /**
     * Passes the weak-password token and phone number to AccountValidateActivity with type 1; this
     * screen stays open beneath it.
     */
    private MixLoginView.OnWeakPwdWithPhoneListener mOnWeakPwdWithPhoneListener
            = new MixLoginView.OnWeakPwdWithPhoneListener() {
        @Override
        public void onWeakPwd(String weakPassToken, String phoneNum, String needCaptchaCheck) {
            // 跳转到验证手机号页面，验证手机号，修改密码
            Intent intent = new Intent(ManualLogin4H5Activity.this, AccountValidateActivity.class);
            intent.putExtra("weak_pass_token", weakPassToken);
            intent.putExtra("phone", phoneNum);
            intent.putExtra("type", 1);
            startActivity(intent);
        }
    };
    /**
     * The variant without a phone goes straight to the password-change page with the token.
     */
    private MixLoginView.OnWeakPwdListener mOnWeakPwdListener = new MixLoginView.OnWeakPwdListener() {
        @Override
        public void onWeakPwd(String weakPassToken, String phoneNum) {
            startModifyPasswordActivity(weakPassToken);
        }
    };


    private LoginManager.LoginListener mLoginListener = new LoginManager.LoginListener() {
        @Override
        public void onLoginFailed(int errno, String msg) {
            if (errno != 1111) {// 1111非注册用户错误
                AlertMessage.show(msg);
            }
            // Traced cases: errno 9999 shows the message, then opens ModifyPasswordActivity with
            // an empty token; 1111 shows nothing, opens the online shop and finishes; any other
            // errno only shows the message, and the screen stays.
            if (errno == 9999) {
                startModifyPasswordActivity("");
            } else if (errno == 1111) {
                startOnlineShopActivity();
            }


        }

        @Override
        public void onLoginSuccess(int errno, String msg) {
            // The core service is started before finish(), so it is already running when the web
            // view callback in finish() fires.
            LoginManager.getInstance().startCoreService();
            finish();
        }
    };

    /**
     * Empty body, so the back key does not close this screen; it is left through login success,
     * the finish event or a redirect.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before init(), which looks up R.id.container in this layout.
        setContentView(R.layout.activity_manual_login_4_h5);
        Log.e("devtag", "ManualLogin4H5Activity");
        init();
        initListener();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances initListener(); without the removal, LoginManager would keep this destroyed
        // activity as a listener and still call into it.
        destoryListener();
    }

    @Override
    public void finish() {
        // Runs on every exit path, including success, the 1111 redirect and the finish event; the
        // static web view must be set before this screen closes, or this line throws a
        // NullPointerException.
        H5ReloginUtil.mBaseShopKeeperWebView.executeOnResult(null);
        super.finish();
    }

    /**
     * 取消监听
     */
    private void destoryListener() {
        EventBus.getDefault().unregister(this);
        LoginManager.getInstance().removeListener(mLoginListener);
    }

    /**
     * 初始化登录组件，设置登录相关监听等
     */
    private void init() {
        // 设置支持的两种登录方式
        LoginSetting passwordType = new LoginSetting("帐号密码登录",
                LoginType.PWD_CAPTCHA, false, true, false, false, true);
        // Both modes get the same protocol text and, below, a preselected protocol box and the
        // same click listener.
        passwordType.setProtocolText(getString(R.string.protocol_text));
        LoginSetting messageType = new LoginSetting("短信登录",
                LoginType.SMS, false, true, false, false, true);
        messageType.setProtocolText(getString(R.string.protocol_text));

        mLoginView = new MultiModeLoginView(ManualLogin4H5Activity.this, passwordType, messageType,
                LoginPassMode.FIRST_MODE);
        mLoginView.setAppName(getResources().getString(R.string.app_name_new));
        mLoginView.setLogo(R.drawable.ic_launcher_waimai);
        mLoginView.setAppNameColor(getResources().getColor(R.color.c7));
        mLoginView.setVersionText("V" + DeviceInfo.getInstance(DuApp.getAppContext()).getAppVersionName());
        mLoginView.setForgetPwdActivity(FindPasswordActivity.class);
        mLoginView.getFirstModeLoginView().getIvProtocol().setSelected(true);
        mLoginView.getFirstModeLoginView().setOnProtocolClickListener(mOnProtocolClickListener);
        mLoginView.getSecondModeLoginView().getIvProtocol().setSelected(true);
        mLoginView.getSecondModeLoginView().setOnProtocolClickListener(mOnProtocolClickListener);
        mLoginView.setOnNormalLoginSuccessListener(mOnNormalLoginSuccessListener);
        mLoginView.setOnWeakPwdListener(mOnWeakPwdListener);
        mLoginView.setOnWeakPwdWithPhoneListener(mOnWeakPwdWithPhoneListener);


        LinearLayout layout = (LinearLayout) findViewById(R.id.container);
        LinearLayout.LayoutParams lp
                = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Left, right and top margins are set; the bottom edge has none.
        lp.leftMargin = Util.dip2px(this, 10);
        lp.rightMargin = Util.dip2px(this, 10);
        lp.topMargin = Util.dip2px(this, 10);
        layout.addView(mLoginView, lp);
    }

    /**
     * 监听登录成功
     */
    private void initListener() {
        // Registering with EventBus makes onEventMainThread receive GlobalEvent posts on the main
        // thread.
        EventBus.getDefault().register(this);
        LoginManager.getInstance().addListener(mLoginListener);
    }

    public void onEventMainThread(final GlobalEvent event) {
        // A null event, or any msg other than MSG_MANUAL_LOGIN_FINISH, is ignored.
        if (event != null) {
            if (event.msg == GlobalEvent.MSG_MANUAL_LOGIN_FINISH) {
                finish();
            }
        }

    }


    /**
     * 打开主页
     */
    private void startHomeActivity() {
        Intent intent = new Intent();
        intent.setClass(this, HomeActivity.class);
        startActivity(intent);
        // This finish also triggers the web view callback in the overridden finish().
        this.finish();
    }

    /**
     * 修改密码页
     */
    final void startModifyPasswordActivity(String weakPassToken) {
        Intent intent = new Intent();
        // Holds the real token from the weak-password listener, or an empty string on the errno
        // 9999 path.
        intent.putExtra(Constant.KEY_WEAK_PASS_TOKEN, weakPassToken);
        intent.setClass(this, ModifyPasswordActivity.class);
        startActivity(intent);
    }

    /**
     * 未注册商家
     */
    final void startOnlineShopActivity() {
        Intent intent = new Intent(this, OnlineShopActivity.class);
        // The new-task flag is added before finishing this screen, so the shop page does not sit
        // above a closed login activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        this.finish();
    }

    /**
     * 网页
     */
    final void startWebActivity() {
        String title = getResources().getString(R.string.login_service_protocol_title);
        // The title and protocol URL go to BaseBridgeWebActivity under the extras key_title and
        // key_url.
        String url = NetInterface.getWEB_URL_PROTOCOL();
        Intent intent = new Intent();
        intent.putExtra("key_title", title);
        intent.putExtra("key_url", url);
        intent.setClass(this, BaseBridgeWebActivity.class);
        startActivity(intent);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The pass login view gets the pause and resume calls too, so its own state follows the
        // activity's lifecycle.
        mLoginView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mLoginView.onResume();
    }
}
