/*
 * Click handler for the background layer of a CouponTypeFilterPopWindow. A click on that window's
 * mClickBg closes the window, and clicks on any other view are ignored.
 */
package com.baidu.lbs.pop;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CouponTypeClickBgListener implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    final CouponTypeFilterPopWindow popWindow;

    CouponTypeClickBgListener(CouponTypeFilterPopWindow popWindow) {
        this.popWindow = popWindow;
    }

    public void onClick(View view) {
        // When changeQuickRedirect supports this method, PatchProxy handles the call instead and
        // the mClickBg check below is skipped.
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 5858,
                new Class[]{View.class}, Void.TYPE)) {
            PatchProxy
                    .accessDispatch(new Object[]{view}, this, changeQuickRedirect, false,
                            5858, new Class[]{View.class}, Void.TYPE);
        } else {
            if (view == this.popWindow.mClickBg) {
                this.popWindow.dismiss();
            }
        }

    }

}
