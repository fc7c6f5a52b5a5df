/*
 * Hosts the password-recovery form under a titled base activity and closes when its flow ends.
 * createContentView inflates the layout, finds ForgetPwdView and attaches two listeners: account
 * validation success moves on to AccountValidateActivity, and a no-phone failure finishes this
 * screen. onCreate registers with EventBus and onDestroy unregisters, and a MSG_FIND_PWD_FINISH
 * event posted in between also closes it. getMidText supplies the title.
 */
package com.baidu.lbs.commercialism.login;

import android.os.Bundle;
import android.view.View;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.app.GlobalEvent;
import com.baidu.lbs.commercialism.base.BaseTitleActivity;
import com.baidu.waimai.pass.ui.widget.ForgetPwdView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import de.greenrobot.event.EventBus;

public class FindPasswordActivity extends BaseTitleActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Package-visible so ValidateAccountSuccessListener can read the username field; it stays null
     * until createContentView runs.
     */
    ForgetPwdView mForgetPwdView;
    private ForgetPwdView.OnValidateAccountSuccessListener mOnValidateAccountSuccessListener = new ValidateAccountSuccessListener(this);
    private ForgetPwdView.OnValidateNoPhoneFailListener mOnValidateAccountFailListener = new ValidateNoPhoneFailListener(this);

    @Override
    public View createContentView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1516, new Class[0], View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1516, new Class[0], View.class);
        }
        // Inflated with no parent, so the returned view carries no layout params from a container;
        // the caller places it.
        View mView = View.inflate(this, R.layout.activity_find_pwd, null);
        this.mForgetPwdView = (ForgetPwdView) mView.findViewById(R.id.pass_ui_forget_pwd_view);
        this.mForgetPwdView.setOnValidateAccountSuccessListener(this.mOnValidateAccountSuccessListener);
        // Both listeners were created with this activity at construction, so they can finish it or
        // read mForgetPwdView when called.
        this.mForgetPwdView.setOnValidateNoPhoneFailListener(this.mOnValidateAccountFailListener);
        return mView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 1515, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 1515, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        // Registration follows super.onCreate and is matched by unregister in onDestroy, so events
        // stop reaching the screen once it is destroyed.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1518, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1518, new Class[0], Void.TYPE);
            return;
        }
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void onEventMainThread(GlobalEvent event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, false, 1519, new Class[]{GlobalEvent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, false, 1519, new Class[]{GlobalEvent.class}, Void.TYPE);
        } else if (event != null && event.msg == GlobalEvent.MSG_FIND_PWD_FINISH) {
            finish();
        }
    }

    @Override
    public String getMidText() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1517, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1517, new Class[0], String.class);
        }
        return getResources().getString(R.string.find_password_title);
    }
}
