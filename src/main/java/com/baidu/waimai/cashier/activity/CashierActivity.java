/*
 * The screen hosts the CashierFragment declared in its layout and registers itself with the
 * RiderCashierManager singleton. Both the back key and onBackPressed end in a confirm dialog.
 * Cancelling the dialog only closes it. Confirming reports the cancel to the manager and then
 * finishes the activity.
 */
package com.baidu.waimai.cashier.activity;

import com.baidu.lbs.commercialism.R;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;

import com.baidu.waimai.cashier.base.BaseFragmentActivity;
import com.baidu.waimai.cashier.fragment.CashierFragment;
import com.baidu.waimai.cashier.manager.RiderCashierManager;
import com.baidu.waimai.cashier.util.DialogUtil;

public class CashierActivity extends BaseFragmentActivity {
    private CashierFragment mFragment;

    @Override
    protected String getLogTag() {
        return "CashierActivity";
    }

    @Override
    public void onBackPressed() {
        // The prompt asks whether to give up this payment. The first button, cancel, keeps the
        // user on the page, and the second, confirm, leaves.
        DialogUtil.showConfirm(this, "确定放弃本次付款？", "取消", "确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The manager is told about the cancel before finish() so it learns of the
                // abandoned payment while this activity still exists.
                RiderCashierManager.getInstance().onPayCancel();
                CashierActivity.this.finish();
                dialog.dismiss();
            }
        }, false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cashier_activity);
        this.mFragment = (CashierFragment) getSupportFragmentManager().findFragmentById(R.id.cashier_fragment);
        // Registration runs after setContentView, so the manager receives an activity whose
        // fragment is already attached.
        RiderCashierManager.getInstance().setCashierActivity(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key so the confirm dialog is the only back path.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        onBackPressed();
        return true;
    }
}
