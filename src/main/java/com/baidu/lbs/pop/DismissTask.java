/*
 * Runnable that closes the TipPopWindow it was built with; TipPopWindow.dismissPop posts it on a
 * Handler, so the popup closes once the configured delay has passed.
 */
package com.baidu.lbs.pop;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class DismissTask implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    final TipPopWindow popWindow;

    DismissTask(TipPopWindow tipPopWindow) {
        this.popWindow = tipPopWindow;
    }

    @Override
    public void run() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5941, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5941, new Class[0], Void.TYPE);
        } else {
            popWindow.dismiss();
        }
    }
}
