/*
 * Shows a shop message dialog that keeps no data of its own. onCreate gives the buttons the
 * acknowledge and detail labels. Each click runs the base handling first and then sends a
 * msg_notice event to StatService, with cancel or ok as the label. The next activity's intent is
 * whatever the base class builds, unchanged.
 */
package com.baidu.lbs.commercialism.activity;

import android.os.Bundle;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.uilib.global.GlobalMsgActivity;
import com.baidu.mobstat.StatService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ShopMsgActivity extends GlobalMsgActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    public ShopMsgActivity() {
    }

    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 1045, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 1045, new Class[]{Bundle.class}, Void.TYPE);
        } else {
            super.onCreate(savedInstanceState);
            // These are the same resource labels the contract and order notice dialogs use.
            this.mCancelView.setText(R.string.i_know);
            this.mOkView.setText(R.string.check_detail);
        }
    }

    public void onCancelClick() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1046, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1046, new Class[0], Void.TYPE);
        } else {
            super.onCancelClick();
            // Sent only after super.onCancelClick returns normally.
            StatService.onEvent(this, "msg_notice", "cancel");
        }
    }

    public void onOkClick() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1047, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1047, new Class[0], Void.TYPE);
        } else {
            super.onOkClick();
            // The ok label separates detail views from dismissals within msg_notice.
            StatService.onEvent(this, "msg_notice", "ok");
        }
    }
}
