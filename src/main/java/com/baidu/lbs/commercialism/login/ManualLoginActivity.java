/*
 * Builds the manual sign-in screen: a two-mode login widget (password with captcha, and SMS) is
 * created in onCreate, placed in the layout's container, and its callbacks send the user onward. A
 * successful widget login only asks LoginManager to check the login. The screen leaves for the
 * home screen, the online shop, a password change or an error dialog only from the LoginManager
 * listener. Weak-password callbacks open account validation or password change directly. The
 * listener and the EventBus subscription are registered in onCreate and removed in onDestroy, and
 * a GlobalEvent carrying MSG_MANUAL_LOGIN_FINISH closes the screen.
 */
package com.baidu.lbs.commercialism.login;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.baidu.lbs.uilib.dialog.CustomDialog;
import com.baidu.lbs.util.AlertMessage;
import com.baidu.lbs.util.Util;
import com.baidu.lbs.util.Utils;
import com.baidu.waimai.pass.enums.LoginPassMode;
import com.baidu.waimai.pass.enums.LoginType;
import com.baidu.waimai.pass.model.PassAccount;
import com.baidu.waimai.pass.ui.LoginSetting;
import com.baidu.waimai.pass.ui.widget.MixLoginView;
import com.baidu.waimai.pass.ui.widget.MultiModeLoginView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import de.greenrobot.event.EventBus;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 手动登录页面
 */
public class ManualLoginActivity extends BaseActivity {
    /**
     * Read by every PatchProxy.isSupport check in this class and its inner listeners; when a
     * redirect is reported for a method's numeric id, the call is handed to
     * PatchProxy.accessDispatch with the same arguments and the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    
    /**
     * Created in init, which runs from onCreate; onPause and onResume forward to it, so they rely
     * on onCreate having completed.
     */
    private MultiModeLoginView mLoginView;
    /**
     * One instance serves both login modes, so a protocol tap in either mode opens the same
     * protocol web page.
     */
    private MixLoginView.OnProtocolClickListener mOnProtocolClickListener = new MixLoginView.OnProtocolClickListener() {
        
        @Override
        public void onProtocolClick() {
            if(PatchProxy.isSupport(new Object[]{},this,changeQuickRedirect,false,1574,new Class[]{},Void.TYPE)){
                PatchProxy.accessDispatch(new Object[]{},this,changeQuickRedirect,false,1574,new Class[]{},Void.TYPE);
                return;
            }
            startWebActivity();
        }
    };
    
    /**
     * Does not navigate by itself: it only asks LoginManager to check the login, and the next
     * screen is chosen in mLoginListener. The account and mode arguments are ignored.
     */
    private MixLoginView.OnMultiModeLoginSuccessListener mOnNormalLoginSuccessListener = new MixLoginView.OnMultiModeLoginSuccessListener() {
        
        @Override
        public void onMultiModeLoginSuccess(PassAccount account, LoginPassMode loginPassMode) {
            if(PatchProxy.isSupport(new Object[]{account, loginPassMode},this,changeQuickRedirect,false,1575,new Class[]{PassAccount.class, LoginPassMode.class},Void.TYPE)){
                PatchProxy.accessDispatch(new Object[]{account, loginPassMode},this,changeQuickRedirect,false,1575,new Class[]{PassAccount.class, LoginPassMode.class},Void.TYPE);
                return;
            }
            LoginManager.getInstance().checkLogin();
        }
    };
    
    private MixLoginView.OnWeakPwdWithPhoneListener mOnWeakPwdWithPhoneListener = new MixLoginView.OnWeakPwdWithPhoneListener() {
        @Override
        public void onWeakPwd(String weakPassToken, String phone, String password) {
            if(PatchProxy.isSupport(new Object[]{weakPassToken, phone,password},this,changeQuickRedirect,false,1576,new Class[]{String.class, String.class, String.class},Void.TYPE)){
                PatchProxy.accessDispatch(new Object[]{weakPassToken, phone,password},this,changeQuickRedirect,false,1576,new Class[]{String.class, String.class, String.class},Void.TYPE);
                return;
            }
            // Only the token and the phone go to AccountValidateActivity, together with type 1;
            // the password argument is not forwarded.
            Intent mIntent = new Intent(ManualLoginActivity.this, AccountValidateActivity.class);
            mIntent.putExtra("weak_pass_token", weakPassToken);
            mIntent.putExtra("phone", phone);
            mIntent.putExtra("type", 1);
            startActivity(mIntent);
        }
    };
    
    // 无手机号的弱密码
    private MixLoginView.OnWeakPwdListener mOnWeakPwdListener = new MixLoginView.OnWeakPwdListener() {
        
        @Override
        public void onWeakPwd(String weakPassToken, String password) {
            if(PatchProxy.isSupport(new Object[]{weakPassToken, password},this,changeQuickRedirect,false,1577,new Class[]{String.class, String.class},Void.TYPE)){
                PatchProxy.accessDispatch(new Object[]{weakPassToken, password},this,changeQuickRedirect,false,1577,new Class[]{String.class, String.class},Void.TYPE);
                return;
            }
            // Goes straight to the password change screen with the server token, with no
            // validation step, because there is no phone to validate against.
            startModifyPasswordActivity(weakPassToken);
        }
    };

    /**
     * Registered in initListener and removed in destoryListener, so it only receives LoginManager
     * results between this screen's onCreate and onDestroy.
     */
    private LoginManager.LoginListener mLoginListener = new LoginManager.LoginListener() {
        @Override
        public void onLoginSuccess(int fromWhere, String msg) {
            if(PatchProxy.isSupport(new Object[]{fromWhere, msg},this,changeQuickRedirect,false,1578,new Class[]{int.class, String.class},Void.TYPE)){
                PatchProxy.accessDispatch(new Object[]{fromWhere, msg},this,changeQuickRedirect,false,1578,new Class[]{int.class, String.class},Void.TYPE);
                return;
            }
            startHomeActivity();
        }

        @Override
        public void onLoginFailed(int errno, String error) {
            if(PatchProxy.isSupport(new Object[]{errno, error},this,changeQuickRedirect,false,1579,new Class[]{int.class, String.class},Void.TYPE)){
                PatchProxy.accessDispatch(new Object[]{errno, error},this,changeQuickRedirect,false,1579,new Class[]{int.class, String.class},Void.TYPE);
                return;
            }
            // Error codes are routed as follows: 1111 opens the online shop with no toast; 13
            // shows the dial dialog with no toast; 9999 shows the toast and then the password
            // change screen with an empty token; any other code, e.g. 5, only shows the toast and
            // stays here.
            if (errno != 1111 && errno != 13) {
                AlertMessage.show(error);
            }
            if (errno == 9999) {
                startModifyPasswordActivity("");
            } else if (errno == 1111) {
                startOnlineShopActivity();
            }
            if (errno == 13) {
                showError13Dialog(error);
            }
        }
    };

    private void init() {
        if(PatchProxy.isSupport(new Object[]{},this,changeQuickRedirect,false,1584,new Class[]{},Void.TYPE)){
            PatchProxy.accessDispatch(new Object[]{},this,changeQuickRedirect,false,1584,new Class[]{},Void.TYPE);
            return;
        }
        // Both modes get the same boolean flags and the same protocol text; only the title and the
        // LoginType differ.
        LoginSetting setting1 = new LoginSetting("帐号密码登录", LoginType.PWD_CAPTCHA, false, true, false, false, true);
        setting1.setProtocolText(getString(R.string.username_login_protocol));
        LoginSetting setting2 = new LoginSetting("短信登录", LoginType.SMS, false, true, false, false, true);
        setting2.setProtocolText(getString(R.string.username_login_protocol));
        mLoginView = new MultiModeLoginView(this, setting1, setting2, LoginPassMode.FIRST_MODE);
        mLoginView.setAppName(getResources().getString(R.string.app_name));
        mLoginView.setLogo(R.drawable.login_logo);
        mLoginView.setAppNameColor(getResources().getColor(R.color.item_text_color_black));
        mLoginView.setVersionText("V" + DeviceInfo.getInstance(DuApp.getAppContext()).getAppVersionName());
        mLoginView.setForgetPwdActivity(FindPasswordActivity.class);
        // 第一种登录方式设置
        mLoginView.getFirstModeLoginView().getIvProtocol().setSelected(true);
        // Both modes share one protocol listener, and each mode's protocol icon starts selected.
        mLoginView.getFirstModeLoginView().setOnProtocolClickListener(mOnProtocolClickListener);

        // 第二种登录方式设置
        mLoginView.getSecondModeLoginView().getIvProtocol().setSelected(true);
        mLoginView.getSecondModeLoginView().setOnProtocolClickListener(mOnProtocolClickListener);
        
        // 设置登录成功回调接口
        mLoginView.setOnNormalLoginSuccessListener(mOnNormalLoginSuccessListener);
        
        // 本地密码登录，如果是弱密码，则执行该接口。此时由业务方直接实现跳转
        mLoginView.setOnWeakPwdListener(mOnWeakPwdListener);
        
        // 手机验证码登录，如果是弱密码，则执行该接口。此时由业务方直接实现跳转
        mLoginView.setOnWeakPwdWithPhoneListener(mOnWeakPwdWithPhoneListener);

        // 添加进去
        LinearLayout container = (LinearLayout) findViewById(R.id.container);
        // The container comes from activity_manual_login, so setContentView must run before init.
        // The widget fills it, with 10dp margins on the left, right and top and none at the
        // bottom.
        LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT);
        p.leftMargin = Util.dip2px(this, 10);
        p.rightMargin = Util.dip2px(this, 10);
        p.topMargin = Util.dip2px(this, 10);
        container.addView(mLoginView, p);
    }

    private void initListener() {
        if(PatchProxy.isSupport(new Object[]{},this,changeQuickRedirect,false,1585,new Class[]{},Void.TYPE)){
            PatchProxy.accessDispatch(new Object[]{},this,changeQuickRedirect,false,1585,new Class[]{},Void.TYPE);
            return;
        }
        // This registration is what delivers GlobalEvent to onEventMainThread. It must be undone
        // in destoryListener, otherwise the bus and LoginManager keep references to the destroyed
        // activity.
        EventBus.getDefault().register(this);
        LoginManager.getInstance().addListener(mLoginListener);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if(PatchProxy.isSupport(new Object[]{savedInstanceState},this,changeQuickRedirect,false,1582,new Class[]{Bundle.class},Void.TYPE)){
            PatchProxy.accessDispatch(new Object[]{savedInstanceState},this,changeQuickRedirect,false,1582,new Class[]{Bundle.class},Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        // Must precede init, since init looks up R.id.container in this layout.
        setContentView(R.layout.activity_manual_login);
        Log.e("kaiwen", "ManualLogin");
        init();
        initListener();
    }

    @Override
    public void onDestroy() {
        if(PatchProxy.isSupport(new Object[]{},this,changeQuickRedirect,false,1583,new Class[]{},Void.TYPE)){
            PatchProxy.accessDispatch(new Object[]{},this,changeQuickRedirect,false,1583,new Class[]{},Void.TYPE);
            return;
        }
        super.onDestroy();
        // Removes both the EventBus subscription and the LoginManager listener, so later login
        // results no longer start screens from this destroyed activity.
        destoryListener();
    }

    private void destoryListener() {
        if(PatchProxy.isSupport(new Object[]{},this,changeQuickRedirect,false,1586,new Class[]{},Void.TYPE)){
            PatchProxy.accessDispatch(new Object[]{},this,changeQuickRedirect,false,1586,new Class[]{},Void.TYPE);
            return;
        }
        EventBus.getDefault().unregister(this);
        LoginManager.getInstance().removeListener(mLoginListener);
    }

    @Override
    public void onPause() {
        if(PatchProxy.isSupport(new Object[]{},this,changeQuickRedirect,false,1592,new Class[]{},Void.TYPE)){
            PatchProxy.accessDispatch(new Object[]{},this,changeQuickRedirect,false,1592,new Class[]{},Void.TYPE);
            return;
        }
        super.onPause();
        // Forwards the lifecycle to the login widget; mLoginView must already exist, which
        // onCreate guarantees.
        mLoginView.onPause();
    }

    @Override
    public void onResume() {
        if(PatchProxy.isSupport(new Object[]{},this,changeQuickRedirect,false,1593,new Class[]{},Void.TYPE)){
            PatchProxy.accessDispatch(new Object[]{},this,changeQuickRedirect,false,1593,new Class[]{},Void.TYPE);
            return;
        }
        super.onResume();
        mLoginView.onResume();
    }

    /**
     * EventBus delivers events to methods named onEventMainThread on the main thread. Only
     * MSG_MANUAL_LOGIN_FINISH is acted on, and a null event is ignored.
     */
    public void onEventMainThread(GlobalEvent event) {
        if(PatchProxy.isSupport(new Object[]{event},this,changeQuickRedirect,false,1591,new Class[]{GlobalEvent.class},Void.TYPE)){
            PatchProxy.accessDispatch(new Object[]{event},this,changeQuickRedirect,false,1591,new Class[]{GlobalEvent.class},Void.TYPE);
            return;
        }
        if (event != null) {
            if (event.msg == GlobalEvent.MSG_MANUAL_LOGIN_FINISH) {
                finish();
            }
        }
    }

    /**
     * Called with the weak-password token from the no-phone weak-password path, or with an empty
     * string when login fails with errno 9999.
     */
    final void startModifyPasswordActivity(String weak_pass_token) {
        if(PatchProxy.isSupport(new Object[]{weak_pass_token},this,changeQuickRedirect,false,1589,new Class[]{String.class},Void.TYPE)){
            PatchProxy.accessDispatch(new Object[]{weak_pass_token},this,changeQuickRedirect,false,1589,new Class[]{String.class},Void.TYPE);
            return;
        }
        Intent intent = new Intent();
        intent.putExtra(Constant.KEY_WEAK_PASS_TOKEN, weak_pass_token);
        intent.setClass(this, ModifyPasswordActivity.class);
        startActivity(intent);
    }

    /**
     * Built on the first error-13 call and then reused. Later calls only show it again, so the
     * text and phone number stay those of the first message.
     */
    CustomDialog mDialogBean13;

    // 错误码 13 的提示对话框，可拨打其中的电话
    final void showError13Dialog(String message) {
        if(PatchProxy.isSupport(new Object[]{message},this,changeQuickRedirect,false,1590,new Class[]{String.class},Void.TYPE)){
            PatchProxy.accessDispatch(new Object[]{message},this,changeQuickRedirect,false,1590,new Class[]{String.class},Void.TYPE);
            return;
        }
        // A null message shows no dialog at all.
        if (message == null) {
            return;
        }

        if (mDialogBean13 == null) {
            mDialogBean13 = new CustomDialog(this);

            View view = LayoutInflater.from(this).inflate(R.layout.dialog_content_wrapper, null);
            final TextView textView = (TextView) view.findViewById(R.id.content);
            // The message is rendered as HTML, so its link markup appears formatted rather than as
            // raw tags.
            textView.setText(Html.fromHtml(message));

            mDialogBean13.setContent(view);
            mDialogBean13.getOkView().setText("呼叫销售经理");
            mDialogBean13.getCancelView().setText("知道了");

            try {
                // 取出 HTML 中 tel 链接的文字作为电话号码
                Pattern pattern = Pattern.compile("<a.*?href='tel:.*?'>(.*?)<\\/a>");
                // The pattern is non-greedy and only the first match is used: for "<a
                // href='tel:x'> 12345 </a>", group 1 is " 12345 ", trimmed to "12345". The href
                // must use single quotes to match. Without a match, phone stays the empty string.
                Matcher m = pattern.matcher(message);

                StringBuilder stringBuilder = new StringBuilder();
                if (m.find()) {
                    String str = m.group(1).trim();
                    stringBuilder.append(str);
                }

                final String phone = stringBuilder.toString();

                // The OK button and a tap on the message text both dial the same number and close
                // the dialog; the cancel button only gets its label here.
                mDialogBean13.setOkClickListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, final int which) {
                        if(PatchProxy.isSupport(new Object[]{dialog, which},this,changeQuickRedirect,false,1580,new Class[]{DialogInterface.class, int.class},Void.TYPE)){
                            PatchProxy.accessDispatch(new Object[]{dialog, which},this,changeQuickRedirect,false,1580,new Class[]{DialogInterface.class, int.class},Void.TYPE);
                            return;
                        }
                        // ACTION_VIEW with a tel: URI opens the dialer with the number filled in
                        // rather than placing the call directly.
                        Intent intent_call = new Intent(Intent.ACTION_VIEW, Uri.parse("tel:" + Utils.safe(phone)));
                        startActivity(intent_call);
                        mDialogBean13.dismiss();
                    }
                });

                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(PatchProxy.isSupport(new Object[]{v},this,changeQuickRedirect,false,1581,new Class[]{View.class},Void.TYPE)){
                            PatchProxy.accessDispatch(new Object[]{v},this,changeQuickRedirect,false,1581,new Class[]{View.class},Void.TYPE);
                            return;
                        }
                        // 调用系统拨号功能
                        Intent intent_call = new Intent(Intent.ACTION_VIEW, Uri.parse("tel:" + Utils.safe(phone)));
                        startActivity(intent_call);
                        mDialogBean13.dismiss();
                    }
                });
            } catch (Exception e) {
            }
        }

        // Reached even if the pattern block threw; in that case the dialog shows without the dial
        // listeners.
        mDialogBean13.show();
    }

    final void startHomeActivity() {
        if(PatchProxy.isSupport(new Object[]{},this,changeQuickRedirect,false,1587,new Class[]{},Void.TYPE)){
            PatchProxy.accessDispatch(new Object[]{},this,changeQuickRedirect,false,1587,new Class[]{},Void.TYPE);
            return;
        }
        Intent intent = new Intent();
        intent.setClass(ManualLoginActivity.this, HomeActivity.class);
        startActivity(intent);
        // Finishing removes the login screen, so going back from home does not return here.
        finish();
    }

    final void startWebActivity() {
        if(PatchProxy.isSupport(new Object[]{},this,changeQuickRedirect,false,1588,new Class[]{},Void.TYPE)){
            PatchProxy.accessDispatch(new Object[]{},this,changeQuickRedirect,false,1588,new Class[]{},Void.TYPE);
            return;
        }
        // The title comes from R.string.login_protocol and the address from NetInterface. Both are
        // passed as the key_title and key_url extras, and this screen is not finished, so back
        // returns to login.
        String title = getResources().getString(R.string.login_protocol);
        String url = NetInterface.getWEB_URL_PROTOCOL();
        Intent i = new Intent();
        i.putExtra("key_title", title);
        i.putExtra("key_url", url);
        i.setClass(this, BaseBridgeWebActivity.class);
        startActivity(i);
    }

    final void startOnlineShopActivity() {
        if(PatchProxy.isSupport(new Object[]{},this,changeQuickRedirect,false,1594,new Class[]{},Void.TYPE)){
            PatchProxy.accessDispatch(new Object[]{},this,changeQuickRedirect,false,1594,new Class[]{},Void.TYPE);
            return;
        }
        Intent intent = new Intent(this, OnlineShopActivity.class);
        // FLAG_ACTIVITY_NEW_TASK lets the shop start in its own task. This screen is then
        // finished, as with the home screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }
}
