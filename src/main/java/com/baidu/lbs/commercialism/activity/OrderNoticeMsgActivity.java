/*
 * Shows an order notice dialog whose buttons acknowledge it or open its details, and passes the
 * notice's message type onward. initReceivedData stores the key_msg_type extra.
 * createNextActivityIntent writes that value back into the intent the base class builds for the
 * next activity, so the type received is the one passed on. onCreate sets the same acknowledge and
 * detail labels the contract dialog uses. Each click is reported to StatService under
 * order_notice, with cancel or ok as the label.
 */
package com.baidu.lbs.commercialism.activity;

import android.content.Intent;
import android.os.Bundle;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.uilib.global.GlobalMsgActivity;
import com.baidu.mobstat.StatService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class OrderNoticeMsgActivity extends GlobalMsgActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Starts empty. A null intent keeps that value, while an intent without the extra sets it to
     * null.
     */
    private String mMsgType = "";

    public OrderNoticeMsgActivity() {
    }

    public void initReceivedData(Intent intent) {
        if (PatchProxy.isSupport(new Object[]{intent}, this, changeQuickRedirect, false, 1043, new Class[]{Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{intent}, this, changeQuickRedirect, false, 1043, new Class[]{Intent.class}, Void.TYPE);
        } else {
            super.initReceivedData(intent);
            if (intent != null) {
                this.mMsgType = intent.getStringExtra("key_msg_type");
            }

        }
    }

    public Intent createNextActivityIntent() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1044, new Class[0], Intent.class)) {
            return (Intent)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1044, new Class[0], Intent.class);
        } else {
            Intent intent = super.createNextActivityIntent();
            // Only key_msg_type is added; unlike the contract dialog, no title extra is set.
            intent.putExtra("key_msg_type", this.mMsgType);
            return intent;
        }
    }

    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 1040, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 1040, new Class[]{Bundle.class}, Void.TYPE);
        } else {
            super.onCreate(savedInstanceState);
            // The labels come from string resources, so they follow the device language.
            this.mCancelView.setText(R.string.i_know);
            this.mOkView.setText(R.string.check_detail);
        }
    }

    public void onCancelClick() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1041, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1041, new Class[0], Void.TYPE);
        } else {
            super.onCancelClick();
            // The count is sent after the base handling, so an exception in super.onCancelClick
            // skips it.
            StatService.onEvent(this, "order_notice", "cancel");
        }
    }

    public void onOkClick() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1042, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1042, new Class[0], Void.TYPE);
        } else {
            super.onOkClick();
            // The ok label separates detail views from dismissals under the same order_notice
            // event.
            StatService.onEvent(this, "order_notice", "ok");
        }
    }
}
