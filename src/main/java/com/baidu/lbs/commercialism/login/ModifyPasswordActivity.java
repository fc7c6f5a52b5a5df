/*
 * Shows a password-change screen and handles its two outcomes. createContentView inflates the
 * layout, finds the ModifyPwdView and attaches two listeners. onCreate then passes the
 * weak-password token and code from the launching intent into that view. If the session expires or
 * the change succeeds, the user sees a message and LoginManager.reLogin is called, so both
 * outcomes end in a new login. Each method first asks PatchProxy whether a hot patch covers its
 * numeric id, and if one does, the patch runs instead of the body.
 */
package com.baidu.lbs.commercialism.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.commercialism.base.BaseTitleActivity;
import com.baidu.lbs.util.Util;
import com.baidu.waimai.pass.ui.widget.ModifyPwdView;

import com.baidu.waimai.pass.ui.widget.NormalLoginView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.baidu.lbs.util.AlertMessage;

public class ModifyPasswordActivity extends BaseTitleActivity {

    /**
     * A static field with no initializer, so it holds nothing until set from outside. Every
     * PatchProxy check in this class passes it to decide whether a method is replaced.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private ModifyPwdView mModifyPwView;

    /**
     * Built when the fields initialize, so the listener already exists before createContentView
     * hands it to the view.
     */
    private NormalLoginView.OnWMussExpireListener mWmussExpireListener = new WMussExpireListener(this);

    private ModifyPwdView.OnModifyPwdSuccessListener mOnModifyPwdSuccessListener = new ModifyPwdSuccessListener(this);

    /**
     * 参数化Activity
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // When a patch is installed for id 1597, the patched code runs in place of the rest of
        // this method, including super.onCreate.
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 1597, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 1597, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        // mModifyPwView is assigned only in createContentView. That method must have run by the
        // end of this super call, or the setters below act on a null field.
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // Missing extras arrive as null and are passed on unchanged. NoteLoginActivity.WeakPwdListener sends the
        // token under Constant.KEY_WEAK_PASS_TOKEN and never sets "vcode".
        String weakPassToken = intent.getStringExtra("weak_pass_token");
        String vcode = intent.getStringExtra("vcode");
        mModifyPwView.setWeakPassToken(weakPassToken);
        mModifyPwView.setVCode(vcode);
    }

    /**
     * 创建界面
     */
    @Override
    public View createContentView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1599, new Class[0], View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1599, new Class[0], View.class);
        }
        View view = View.inflate(this, R.layout.activity_modify_password, null);
        mModifyPwView = (ModifyPwdView) view.findViewById(R.id.modify_pwd_view);
        mModifyPwView.setOnWMussExpireListener(mWmussExpireListener);
        mModifyPwView.setOnModifyPwdSuccessListener(mOnModifyPwdSuccessListener);
        return view;
    }

    @Override
    public void onLeftClick() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1598, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1598, new Class[0], Void.TYPE);
        } else {
            // Hides the soft keyboard, using the title view as the anchor, before the base class
            // handles the left title click.
            Util.dismissInputMethod(mTitle);
            super.onLeftClick();
        }
    }

    @Override
    public String getMidText() {
        // The title comes from a string resource unless a patch for id 1600 supplies it.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1600, new Class[0], String.class) ? (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1600, new Class[0], String.class) : getResources().getString(R.string.modify_password_title);
    }

    public static class WMussExpireListener implements NormalLoginView.OnWMussExpireListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        final ModifyPasswordActivity activity;

        WMussExpireListener(ModifyPasswordActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onWMussExpire(String message) {
            if (PatchProxy.isSupport(new Object[]{message}, this, changeQuickRedirect, false, 1595, new Class[]{String.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{message}, this, changeQuickRedirect, false, 1595, new Class[]{String.class}, Void.TYPE);
                return;
            }
            // message is the text the view passes when the session expires. After showing it, the
            // user is sent to log in again.
            AlertMessage.show(message);
            LoginManager.getInstance().reLogin();
        }
    }

    public static class ModifyPwdSuccessListener implements ModifyPwdView.OnModifyPwdSuccessListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        final ModifyPasswordActivity activity;

        ModifyPwdSuccessListener(ModifyPasswordActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onModifyPasswordSuccess() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1596, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1596, new Class[0], Void.TYPE);
                return;
            }
            // This screen does not call finish. After the success notice, the flow continues
            // through reLogin, as in the expiry case.
            AlertMessage.show(R.string.modify_password_success);
            LoginManager.getInstance().reLogin();
        }
    }
}
