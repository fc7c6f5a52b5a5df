/*
 * Closes the evaluation screen when the user confirms the exit dialog that
 * RiderEvaluateActivity.showExitDialog opens when back is pressed over unsent text; the activity
 * keeps one instance and hands it to each new dialog as its OK action.
 */
package com.baidu.lbs.commercialism.order_detail.evaluate;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class DialogOkListener implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    final RiderEvaluateActivity owner;

    DialogOkListener(final RiderEvaluateActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        if (PatchProxy.isSupport(new Object[]{dialog, Integer.valueOf(which)}, this, changeQuickRedirect, false, 1767, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dialog, Integer.valueOf(which)}, this, changeQuickRedirect, false, 1767, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        owner.finish();
    }
}
