/*
 * Shows a password-reset screen that takes a token from its launching intent and reports success.
 * createContentView inflates the layout and attaches ResetPwdSuccessListener to the ResetPwdView.
 * onCreate then reads the TOKEN extra and hands it to that view. On success, a notice is shown,
 * the activity finishes and a global find-password event is sent. Each method yields to a
 * PatchProxy hot patch when one is installed for its id.
 */
package com.baidu.lbs.commercialism.login;

import android.os.Bundle;
import android.view.View;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.commercialism.base.BaseTitleActivity;
import com.baidu.waimai.pass.ui.widget.ResetPwdView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.baidu.lbs.app.GlobalEvent;
import com.baidu.lbs.util.AlertMessage;

public class ResetPasswordActivity extends BaseTitleActivity {

    /**
     * The intent extra key for the reset token. A launcher must use it for init to find the value.
     */
    public static final String TOKEN = "token";

    public static ChangeQuickRedirect changeQuickRedirect;
    private ResetPwdView mResetPwdView;
    private ResetPwdView.OnResetPwdSuccessListener mResetPwdSuccessListener = new ResetPwdSuccessListener(this);
    /**
     * Null when the intent carries no token extra. It is passed to the view unchanged.
     */
    private String mToken;

    @Override
    public String getMidText() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1617, new Class[0], String.class) ? (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1617, new Class[0], String.class) : getResources().getString(R.string.reset_password_title);
    }

    @Override
    public View createContentView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1616, new Class[0], View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1616, new Class[0], View.class);
        }
        View view = View.inflate(this, R.layout.activity_reset_pwd, null);
        mResetPwdView = (ResetPwdView) view.findViewById(R.id.reset_pwd_view);
        mResetPwdView.setOnResetPwdSuccessListener(mResetPwdSuccessListener);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 1615, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 1615, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        // init uses mResetPwdView, which only createContentView assigns. That method must
        // therefore have run by the time super.onCreate returns.
        init();
    }

    private void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1618, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1618, new Class[0], Void.TYPE);
            return;
        }
        // The result of this call is discarded. The next line fetches the intent again to read the
        // token.
        getIntent();
        mToken = getIntent().getStringExtra(TOKEN);
        mResetPwdView.setToken(mToken);
    }

    public static class ResetPwdSuccessListener implements ResetPwdView.OnResetPwdSuccessListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        final ResetPasswordActivity activity;

        ResetPwdSuccessListener(ResetPasswordActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onResetPwdSuccess() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1614, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1614, new Class[0], Void.TYPE);
                return;
            }
            // The notice is shown first and then finish is requested. finish does not end this
            // method, so the event below is still sent.
            AlertMessage.show(R.string.reset_password_success);
            this.activity.finish();
            GlobalEvent.sendMsgFindPwdFinish();
        }
    }
}
