/*
 * Handles the ok button of the score-introduction dialog. It opens the owner's score page and then
 * closes the dialog. One instance is created per OrderGainScoreView and reused by every dialog
 * that showDialog builds.
 */
package com.baidu.lbs.commercialism.order_detail;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

class OkClickListener implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final OrderGainScoreView owner;

    OkClickListener(OrderGainScoreView orderGainScoreView) {
        owner = orderGainScoreView;
    }
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // If PatchProxy reports a replacement for this method, the arguments go to accessDispatch
        // instead of the body below.
        if (!PatchProxy.isSupport(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect, false, 1890, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
            // jumpToMyScore does nothing when no skip_url has been loaded, but the dialog still
            // closes in that case.
            owner.jumpToMyScore();
            owner.mDialog.dismiss();
        } else {
            Object[] objectArray = new Object[] { dialogInterface, new Integer(i) };
            PatchProxy.accessDispatch(objectArray, this, changeQuickRedirect, false, 1890, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
        }
    }
}
