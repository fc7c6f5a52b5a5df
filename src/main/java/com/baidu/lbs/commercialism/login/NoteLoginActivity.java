package com.baidu.lbs.commercialism.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.baidu.lbs.commercialism.HomeActivity;
import com.baidu.lbs.app.GlobalEvent;
import com.baidu.lbs.commercialism.base.BaseTitleActivity;
import com.baidu.lbs.util.Util;
import com.baidu.waimai.pass.ui.widget.NormalLoginView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Login screen. Success from the widget only triggers LoginManager.checkLogin, and navigation
 * waits for mLoginListener to get onLoginSuccess. Weak passwords branch to ModifyPasswordActivity
 * or AccountValidateActivity.
 */
public class NoteLoginActivity extends BaseTitleActivity {

    /**
     * Robust patch hook: when PatchProxy.isSupport is true, a method runs the patch through
     * accessDispatch and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private NormalLoginView mLoginView;
    private NormalLoginView.OnNormalLoginSuccessListener mOnNormalLoginSuccessListener = new NoteLoginActivity$1(this);

    private LoginManager.LoginListener mLoginListener = new NoteLoginActivity$2(this);

    private NormalLoginView.OnWeakPwdListener mOnWeakPwdListener = new NoteLoginActivity$3(this);

    private NormalLoginView.OnWeakPwdWithPhoneListener mOnWeakPwdWithPhoneListener = new NoteLoginActivity$4(this);

    @Override
    public String getMidText() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1609, new Class[0], String.class) ? (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1609, new Class[0], String.class) : getResources().getString(2131231796);
    }

    @Override
    public View createContentView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1608, new Class[0], View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1608, new Class[0], View.class);
        }
        View view = View.inflate(this, 2130903115, null);
        mLoginView = (NormalLoginView) view.findViewById(2131755499);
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
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 1606, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 1606, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        // Registered here and removed in onDestroy. The pair must stay balanced, or the
        // LoginManager singleton may still hold mLoginListener, and through it this activity,
        // after destroy.
        initListener();
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1610, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1610, new Class[0], Void.TYPE);
            return;
        }
        super.onDestroy();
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
     * Package-private and final so NoteLoginActivity$2 can call it. The manual-login event is sent
     * after HomeActivity is started. finish() removes this screen so back does not return to
     * login.
     */
    final void startHomeActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1613, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1613, new Class[0], Void.TYPE);
            return;
        }
        Intent intent = new Intent();
        intent.setClass(this, HomeActivity.class);
        startActivity(intent);
        GlobalEvent.sendMsgManualLoginFinish();
        finish();
    }
}
