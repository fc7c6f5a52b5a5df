/*
 * Runs a login screen and routes each outcome of its NormalLoginView. A successful login in the
 * view only triggers LoginManager.checkLogin. The screen moves on only through
 * LoginResultListener, which is registered with LoginManager in onCreate and removed in onDestroy.
 * That listener either opens HomeActivity or shows the failure message. A weak password sends the
 * user to ModifyPasswordActivity with the token, or, in the variant that also reports a phone, to
 * AccountValidateActivity. Each method defers to a PatchProxy hot patch when one is installed for
 * its id.
 */
package com.baidu.lbs.commercialism.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.baidu.lbs.commercialism.HomeActivity;
import com.baidu.lbs.app.GlobalEvent;
import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.commercialism.base.BaseTitleActivity;
import com.baidu.lbs.util.Util;
import com.baidu.waimai.pass.ui.widget.NormalLoginView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.baidu.waimai.pass.model.PassAccount;
import com.baidu.lbs.util.AlertMessage;
import com.baidu.lbs.commercialism.app.Constant;

public class NoteLoginActivity extends BaseTitleActivity {

    public static ChangeQuickRedirect changeQuickRedirect;
    private NormalLoginView mLoginView;
    /**
     * Each listener is a static nested class holding this activity. One of each is built per
     * instance when the fields initialize.
     */
    private NormalLoginView.OnNormalLoginSuccessListener mOnNormalLoginSuccessListener = new NormalLoginSuccessListener(this);

    /**
     * This same object is passed to both addListener and removeListener, so the removal matches
     * the registration.
     */
    private LoginManager.LoginListener mLoginListener = new LoginResultListener(this);

    private NormalLoginView.OnWeakPwdListener mOnWeakPwdListener = new WeakPwdListener(this);

    private NormalLoginView.OnWeakPwdWithPhoneListener mOnWeakPwdWithPhoneListener = new WeakPwdWithPhoneListener(this);

    @Override
    public String getMidText() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1609, new Class[0], String.class) ? (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1609, new Class[0], String.class) : getResources().getString(R.string.note_login_title);
    }

    @Override
    public View createContentView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1608, new Class[0], View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1608, new Class[0], View.class);
        }
        View view = View.inflate(this, R.layout.activity_note_login, null);
        // The layout must contain note_login_view as a NormalLoginView. If the id is missing,
        // findViewById returns null and the next call throws.
        mLoginView = (NormalLoginView) view.findViewById(R.id.note_login_view);
        mLoginView.setOnNormalLoginSuccessListener(mOnNormalLoginSuccessListener);
        mLoginView.setOnWeakPwdListener(mOnWeakPwdListener);
        mLoginView.setOnWeakPwdWithPhoneListener(mOnWeakPwdWithPhoneListener);
        return view;
    }

    @Override
    public void onLeftClick() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1607, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1607, new Class[0], Void.TYPE);
        } else {
            Util.dismissInputMethod(mTitle);
            super.onLeftClick();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // With a patch for id 1606 installed, neither super.onCreate nor the listener registration
        // runs here.
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 1606, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 1606, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        // Registers the login-result listener for the lifetime of this activity. onDestroy removes
        // it again.
        initListener();
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1610, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1610, new Class[0], Void.TYPE);
            return;
        }
        super.onDestroy();
        // Pairs with initListener and uses the same listener object, after the base class has done
        // its own teardown.
        destoryListener();
    }

    private void initListener() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1611, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1611, new Class[0], Void.TYPE);
        } else {
            LoginManager.getInstance().addListener(mLoginListener);
        }
    }

    private void destoryListener() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1612, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1612, new Class[0], Void.TYPE);
        } else {
            LoginManager.getInstance().removeListener(mLoginListener);
        }
    }

    /**
     * Package-private and final so LoginResultListener can call it. The manual-login event is sent
     * after HomeActivity is started. finish() removes this screen so back does not return to
     * login.
     */
    final void startHomeActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1613, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1613, new Class[0], Void.TYPE);
            return;
        }
        // An explicit intent built with setClass, so it targets HomeActivity directly.
        Intent intent = new Intent();
        intent.setClass(this, HomeActivity.class);
        startActivity(intent);
        GlobalEvent.sendMsgManualLoginFinish();
        finish();
    }

    public static class NormalLoginSuccessListener implements NormalLoginView.OnNormalLoginSuccessListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        final NoteLoginActivity activity;

        NormalLoginSuccessListener(NoteLoginActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onNormalLoginSuccess(PassAccount account) {
            if (PatchProxy.isSupport(new Object[]{account}, this, changeQuickRedirect, false, 1601, new Class[]{PassAccount.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{account}, this, changeQuickRedirect, false, 1601, new Class[]{PassAccount.class}, Void.TYPE);
            } else {
                // The account passed in is ignored. The screen reacts only when LoginManager
                // reports to LoginResultListener, and only while that listener is registered.
                LoginManager.getInstance().checkLogin();
            }
        }
    }

    public static class LoginResultListener implements LoginManager.LoginListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        final NoteLoginActivity activity;

        LoginResultListener(NoteLoginActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onLoginSuccess(int loginType, String from) {
            if (PatchProxy.isSupport(new Object[]{new Integer(loginType), from}, this, changeQuickRedirect, false, 1602, new Class[]{Integer.TYPE, String.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(loginType), from}, this, changeQuickRedirect, false, 1602, new Class[]{Integer.TYPE, String.class}, Void.TYPE);
            } else {
                // Neither loginType nor from is checked, so any success leads to HomeActivity and
                // this screen finishing.
                this.activity.startHomeActivity();
            }
        }

        @Override
        public void onLoginFailed(int type, String message) {
            if (PatchProxy.isSupport(new Object[]{new Integer(type), message}, this, changeQuickRedirect, false, 1603, new Class[]{Integer.TYPE, String.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(type), message}, this, changeQuickRedirect, false, 1603, new Class[]{Integer.TYPE, String.class}, Void.TYPE);
            } else {
                // Only shows the message, and the screen stays open.
                AlertMessage.show(message);
            }
        }
    }

    public static class WeakPwdListener implements NormalLoginView.OnWeakPwdListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        final NoteLoginActivity activity;

        WeakPwdListener(NoteLoginActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onWeakPwd(String weakPassToken, String phone) {
            if (PatchProxy.isSupport(new Object[]{weakPassToken, phone}, this, changeQuickRedirect, false, 1604, new Class[]{String.class, String.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{weakPassToken, phone}, this, changeQuickRedirect, false, 1604, new Class[]{String.class, String.class}, Void.TYPE);
                return;
            }
            Intent intent = new Intent();
            // Only the token is forwarded, under Constant.KEY_WEAK_PASS_TOKEN, and phone is
            // dropped. ModifyPasswordActivity reads the literal key weak_pass_token, so the two
            // keys must be the same string for the token to arrive.
            intent.putExtra(Constant.KEY_WEAK_PASS_TOKEN, weakPassToken);
            intent.setClass(this.activity, ModifyPasswordActivity.class);
            // This activity is not finished here, so it stays below the password screen.
            this.activity.startActivity(intent);
        }
    }

    public static class WeakPwdWithPhoneListener implements NormalLoginView.OnWeakPwdWithPhoneListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        final NoteLoginActivity activity;

        WeakPwdWithPhoneListener(NoteLoginActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onWeakPwd(String weakPassToken, String phone, String username) {
            if (PatchProxy.isSupport(new Object[]{weakPassToken, phone, username}, this, changeQuickRedirect, false, 1605, new Class[]{String.class, String.class, String.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{weakPassToken, phone, username}, this, changeQuickRedirect, false, 1605, new Class[]{String.class, String.class, String.class}, Void.TYPE);
                return;
            }
            // The username argument is not forwarded. The type value 1 is put as an int extra for
            // AccountValidateActivity to read.
            Intent intent = new Intent(this.activity, AccountValidateActivity.class);
            // Here the token key is the literal string, unlike WeakPwdListener, which uses
            // Constant.KEY_WEAK_PASS_TOKEN.
            intent.putExtra("weak_pass_token", weakPassToken);
            intent.putExtra("phone", phone);
            intent.putExtra("type", 1);
            this.activity.startActivity(intent);
        }
    }
}
