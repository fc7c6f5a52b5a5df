/*
 * Shows a global message screen whose two buttons are relabelled "稍后处理" and "立即处理", and passes a
 * message type on to the next screen. initReceivedData reads the type from the incoming intent,
 * and createNextActivityIntent copies it forward. Both button handlers log a StatService event and
 * clear ZhongbaoCancelManager's can-play flag before handing control back to the base class. Every
 * method first asks PatchProxy whether a replacement is installed; if one is, the call is
 * dispatched to it and the method's own body is skipped.
 */
package com.baidu.lbs.widget.dialog;

import android.content.Intent;
import android.os.Bundle;

import com.baidu.lbs.commercialism.HomeActivity;
import com.baidu.lbs.commercialism.app.Constant;
import com.baidu.lbs.manager.ZhongbaoCancelManager;
import com.baidu.lbs.uilib.global.GlobalMsgActivity;
import com.baidu.mobstat.StatService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ZhongbaoCancelDialog extends GlobalMsgActivity {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Starts as an empty string, so createNextActivityIntent has a value even if initReceivedData
     * never ran. It becomes null when the incoming intent lacks the extra, because getStringExtra
     * returns null in that case.
     */
    private String mMsgType = "";

    @Override
    public Intent createNextActivityIntent() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7183, new Class[0], Intent.class)) {
            return (Intent) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7183, new Class[0], Intent.class);
        }
        // Builds on the base class's intent and adds the type under the same key that
        // initReceivedData reads, so the next screen receives it the same way this one did.
        Intent intent = super.createNextActivityIntent();
        intent.putExtra("key_msg_type", mMsgType);
        return intent;
    }

    @Override
    public void initReceivedData(Intent intent) {
        if (PatchProxy.isSupport(new Object[]{intent}, this, changeQuickRedirect, false, 7182, new Class[]{Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{intent}, this, changeQuickRedirect, false, 7182, new Class[]{Intent.class}, Void.TYPE);
            return;
        }
        // The base class reads its own extras first. A null intent leaves mMsgType at its previous
        // value.
        super.initReceivedData(intent);
        if (intent != null) {
            this.mMsgType = intent.getStringExtra("key_msg_type");
        }
    }

    @Override
    public void onCancelClick() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7180, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7180, new Class[0], Void.TYPE);
            return;
        }
        StatService.onEvent(this, "alert_dialog", "稍后处理");
        // The other button clears the flag too, so deferring and acting leave the manager in the
        // same state.
        ZhongbaoCancelManager.getInstance().setCanplay(false);
        super.onCancelClick();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 7178, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 7178, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        // The labels are set after super.onCreate, so they replace any text the base class gives
        // these views during creation.
        super.onCreate(savedInstanceState);
        this.mCancelView.setText("稍后处理");
        this.mOkView.setText("立即处理");
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7179, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7179, new Class[0], Void.TYPE);
        } else {
            super.onDestroy();
        }
    }

    @Override
    public void onOkClick() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7181, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7181, new Class[0], Void.TYPE);
            return;
        }
        StatService.onEvent(this, "alert_dialog", "立即处理");
        // Opens HomeActivity at page 0 with new_order_tab set to 1. The flag is cleared before the
        // activity starts, and the base class's OK handling runs last.
        Intent intent = new Intent(this, HomeActivity.class);
        intent.putExtra(Constant.KEY_PAGE_NO, 0);
        intent.putExtra("new_order_tab", 1);
        ZhongbaoCancelManager.getInstance().setCanplay(false);
        startActivity(intent);
        super.onOkClick();
    }
}
