/*
 * Maps a row tap in the share-or-not popup to a value passed to
 * CouponCreateNewActivity.refreshOtherData. It then closes the popup. Unlike the rule popup's
 * listener, it refreshes the data before dismissing.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.marketingactions.actions.coupon;

import android.view.View;
import android.widget.AdapterView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CouponCreateNewActivityShareItemListener implements AdapterView.OnItemClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CouponCreateNewActivity activity;

    CouponCreateNewActivityShareItemListener(CouponCreateNewActivity couponCreateNewActivity) {
        this.activity = couponCreateNewActivity;
    }

    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        // Robust hot-patch hook: if a patch is installed, it handles the tap and this body does
        // not run.
        if (PatchProxy.isSupport(new Object[]{adapterView, view, new Integer(position), new Long(l)}, this, changeQuickRedirect, false, 3770, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{adapterView, view, new Integer(position), new Long(l)}, this, changeQuickRedirect, false, 3770, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE);
            return;
        }
        // Positions pass through unchanged, so row 0 sends 0 and row 1 sends 1. Any other row
        // skips the refresh and only closes the popup.
        if (position == 0) {
            this.activity.refreshOtherData(0);
        } else if (position == 1) {
            this.activity.refreshOtherData(1);
        }
        this.activity.dismissShareOrNotPopWindow();
    }
}
