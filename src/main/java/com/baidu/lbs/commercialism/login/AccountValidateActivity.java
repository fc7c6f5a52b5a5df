/*
 * Hosts an AccountValidateView for SMS verification in one of two modes, chosen by the launching
 * intent's "type" extra (default 1). createContentView inflates the layout; initData then
 * configures the view from the intent extras, and initAction registers a success listener and
 * requests an SMS. Type 1 requests the simple validation SMS and, on success, hands
 * weak_pass_token and vcode to ModifyPasswordActivity. Type 2 requests the retrieve-password SMS
 * and hands the reset token to ResetPasswordActivity. Both success paths finish this activity. The
 * title bar's left button returns to FindPasswordActivity.
 */
package com.baidu.lbs.commercialism.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.commercialism.base.BaseTitleActivity;
import com.baidu.lbs.util.Util;
import com.baidu.waimai.pass.ui.widget.AccountValidateView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class AccountValidateActivity extends BaseTitleActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Assigned only in createContentView; onPause and onResume dereference it, so they need
     * createContentView to have run first.
     */
    private AccountValidateView mAccountValidateView;
    /**
     * Selects the flow: 1 for the simple SMS check, 2 for the retrieve-password check. Any other
     * value leaves the view with no listener and no SMS request.
     */
    private int mType;
    private String token = "";
    private String username = "";

    /**
     * Registers the success listener before requesting the SMS, so a listener is in place when
     * validation succeeds. It branches on mType, so initData must already have run.
     */
    private void initAction() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1477, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1477, new Class[0], Void.TYPE);
        } else if(this.mType == 1) {
            this.mAccountValidateView.setOnValidateSimpleSmsSuccessListener(new com.baidu.waimai.pass.ui.widget.AccountValidateView.OnValidateSimpleSmsSuccessListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public void onValidateSimpleSmsSuccess(String weakPassToken, String vcode) {
                    if (PatchProxy.isSupport(new Object[]{weakPassToken, vcode}, this, changeQuickRedirect, false, 1471, new Class[]{String.class, String.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{weakPassToken, vcode}, this, changeQuickRedirect, false, 1471, new Class[]{String.class, String.class}, Void.TYPE);
                    } else {
                        Intent intent = new Intent(AccountValidateActivity.this, ModifyPasswordActivity.class);
                        intent.putExtra("weak_pass_token", weakPassToken);
                        intent.putExtra("vcode", vcode);
                        AccountValidateActivity.this.startActivity(intent);
                        // Finishing here drops this screen from the back stack, so going back from
                        // the password screen does not return to validation.
                        AccountValidateActivity.this.finish();
                    }
                }
            });
            this.mAccountValidateView.getAccountSimpleValidateSms();
        } else if(this.mType == 2) {
            this.mAccountValidateView.setOnValidateResetSmsSuccessListener(new com.baidu.waimai.pass.ui.widget.AccountValidateView.OnValidateResetSmsSuccessListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public void onValidateResetSmsSuccess(String resetToken) {
                    if (PatchProxy.isSupport(new Object[]{resetToken}, this, changeQuickRedirect, false, 1472, new Class[]{String.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{resetToken}, this, changeQuickRedirect, false, 1472, new Class[]{String.class}, Void.TYPE);
                    } else {
                        Intent intent = new Intent(AccountValidateActivity.this, ResetPasswordActivity.class);
                        intent.putExtra("token", resetToken);
                        AccountValidateActivity.this.startActivity(intent);
                        AccountValidateActivity.this.finish();
                    }
                }
            });
            this.mAccountValidateView.getRetrievePwdSms();
        }
    }

    private void initData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1476, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1476, new Class[0], Void.TYPE);
        } else if(this.getIntent() != null) {
            String weakPassToken;
            Intent intent = this.getIntent();
            weakPassToken = intent.getStringExtra("weak_pass_token");
            String account = intent.getStringExtra("account");
            String phone = intent.getStringExtra("phone");
            // A missing "type" extra defaults to 1, the simple SMS flow.
            this.mType = intent.getIntExtra("type", 1);
            this.mAccountValidateView.setType(this.mType);
            this.mAccountValidateView.setDisplayPhone(phone);
            // Type 1 identifies the user by the weak-pass token and type 2 by the account name;
            // the phone number is displayed in both.
            if(this.mType == 1) {
                this.mAccountValidateView.setToken(weakPassToken);
            } else if(this.mType == 2) {
                this.mAccountValidateView.setAccount(account);
            }
        }
    }

    public View createContentView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1474, new Class[0], View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1474, new Class[0], View.class);
        } else {
            View view = View.inflate(this, R.layout.activity_account_validate, null);
            this.mAccountValidateView = (AccountValidateView) view.findViewById(R.id.validate_view);
            // initData must come first: initAction branches on mType, which initData reads, and
            // the SMS request needs the token or account already set on the view.
            this.initData();
            this.initAction();
            return view;
        }
    }

    public String getMidText() {
        return "安全验证";
    }

    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 1473, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 1473, new Class[]{Bundle.class}, Void.TYPE);
        } else {
            super.onCreate(savedInstanceState);
            Intent intent = this.getIntent();
            this.token = intent.getStringExtra("phone");
            this.username = intent.getStringExtra("account");
        }
    }

    public void onLeftClick() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1475, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1475, new Class[0], Void.TYPE);
        } else {
            // Going back opens FindPasswordActivity, hides the soft keyboard tied to mTitle, and
            // closes this screen.
            this.startActivity(new Intent(this, FindPasswordActivity.class));
            Util.dismissInputMethod(this.mTitle);
            this.finish();
        }
    }

    public void onPause() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1478, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1478, new Class[0], Void.TYPE);
        } else {
            super.onPause();
            // Pause and resume are passed on so the view follows the activity lifecycle.
            this.mAccountValidateView.onPause();
        }
    }

    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1479, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1479, new Class[0], Void.TYPE);
        } else {
            super.onResume();
            this.mAccountValidateView.onResume();
        }
    }
}
