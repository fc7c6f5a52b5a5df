/*
 * Dismisses the score-introduction dialog when its cancel button is pressed. OrderGainScoreView
 * creates one instance, and showDialog registers it as the cancel listener on each dialog it
 * builds.
 */
package com.baidu.lbs.commercialism.order_detail;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

class CancelClickListener implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The owner's mDialog is read at click time, so the dialog dismissed is the one showDialog
     * built most recently.
     */
    final OrderGainScoreView owner;

    CancelClickListener(OrderGainScoreView orderGainScoreView) {
        owner = orderGainScoreView;
    }
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // If PatchProxy reports a replacement for this method, the arguments go to accessDispatch
        // and the dismiss below is skipped.
        if (!PatchProxy.isSupport(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect, false, 1891, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
            owner.mDialog.dismiss();
        } else {
            Object[] objectArray = new Object[] { dialogInterface, new Integer(i) };
            PatchProxy.accessDispatch(objectArray, this, changeQuickRedirect, false, 1891, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
        }
    }
}
