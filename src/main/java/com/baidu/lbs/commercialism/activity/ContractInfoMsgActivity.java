/*
 * Shows a contract-information message dialog and passes the contract URL on to the next screen.
 * initReceivedData stores the key_url extra in mUrl. createNextActivityIntent copies mUrl and a
 * localized title into the intent the base class builds, so the URL must be received before that
 * intent is made. onCreate relabels the two buttons, and each click is reported to StatService
 * under contract_info after the base handling. Every method first asks Robust's PatchProxy whether
 * a patch replaces it, and runs its own body only when none does.
 */
package com.baidu.lbs.commercialism.activity;

import android.content.Intent;
import android.os.Bundle;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.uilib.global.GlobalMsgActivity;
import com.baidu.mobstat.StatService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ContractInfoMsgActivity extends GlobalMsgActivity {
    /**
     * Robust patch hook for this class; each method hands it to PatchProxy.isSupport to decide
     * whether a patch takes over that call.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * URL forwarded to the next activity. It starts empty, but getStringExtra returns null when
     * key_url is absent, so the next intent may carry either value.
     */
    private String mUrl = "";

    public ContractInfoMsgActivity() {
    }

    public void initReceivedData(Intent intent) {
        if (PatchProxy.isSupport(new Object[]{intent}, this, changeQuickRedirect, false, 1030, new Class[]{Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{intent}, this, changeQuickRedirect, false, 1030, new Class[]{Intent.class}, Void.TYPE);
        } else {
            super.initReceivedData(intent);
            // A null intent leaves mUrl at its empty default.
            if (intent != null) {
                this.mUrl = intent.getStringExtra("key_url");
            }

        }
    }

    public Intent createNextActivityIntent() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1031, new Class[0], Intent.class)) {
            return (Intent)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1031, new Class[0], Intent.class);
        } else {
            // The title comes from resources rather than from the incoming intent, so the next
            // screen always gets the contract title.
            String title = this.getResources().getString(R.string.contract_info_title);
            Intent intent = super.createNextActivityIntent();
            // key_url is passed under the same key it was read from, so the next activity can read
            // it the same way this one did.
            intent.putExtra("key_url", this.mUrl);
            intent.putExtra("key_title", title);
            return intent;
        }
    }

    public void onCancelClick() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1028, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1028, new Class[0], Void.TYPE);
        } else {
            super.onCancelClick();
            // The event is sent only after super.onCancelClick returns; if the base handling
            // throws, nothing is counted.
            StatService.onEvent(this, "contract_info", "cancel");
        }
    }

    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 1027, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 1027, new Class[]{Bundle.class}, Void.TYPE);
        } else {
            super.onCreate(savedInstanceState);
            // Cancel gets the acknowledge label and ok gets the detail label, matching the order
            // notice and shop dialogs.
            this.mCancelView.setText(R.string.i_know);
            this.mOkView.setText(R.string.check_detail);
        }
    }

    public void onOkClick() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1029, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1029, new Class[0], Void.TYPE);
        } else {
            super.onOkClick();
            // The ok label separates detail views from dismissals under the same contract_info
            // event.
            StatService.onEvent(this, "contract_info", "ok");
        }
    }
}
