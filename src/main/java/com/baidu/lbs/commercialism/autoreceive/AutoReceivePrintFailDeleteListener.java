/*
 * On the confirm dialog's OK, deletes the bound order id through deleteItem, which also redraws
 * the list, then dismisses the activity's current delete dialog.
 */
package com.baidu.lbs.commercialism.autoreceive;

import android.content.DialogInterface;

class AutoReceivePrintFailDeleteListener implements DialogInterface.OnClickListener {
    private final AutoReceivePrintFailListActivity activity;
    String orderId;

    AutoReceivePrintFailDeleteListener(AutoReceivePrintFailListActivity activity, String orderId) {
        this.activity = activity;
        this.orderId = orderId;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.deleteItem(orderId);
        activity.mDeleteDialog.dismiss();
    }
}
