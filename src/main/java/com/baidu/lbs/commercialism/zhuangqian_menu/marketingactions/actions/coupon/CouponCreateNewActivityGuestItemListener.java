/*
 * Handles a pick from the guest-type popup list of CouponCreateNewActivity. It forwards the picked
 * row to the activity's refereshGuestData and then closes the popup.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.marketingactions.actions.coupon;

import android.view.View;
import android.widget.AdapterView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CouponCreateNewActivityGuestItemListener implements AdapterView.OnItemClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Activity owning the guest data and the popup this listener closes.
     */
    final CouponCreateNewActivity activity;

    CouponCreateNewActivityGuestItemListener(CouponCreateNewActivity activity) {
        this.activity = activity;
    }

    public void onItemClick(AdapterView<?> adapterview, View view, int index, long id) {
        if (PatchProxy.isSupport(new Object[]{adapterview, view, new Integer(index), new Long(id)}, this, changeQuickRedirect, false, 3741, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{adapterview, view, new Integer(index), new Long(id)}, this, changeQuickRedirect, false, 3741, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE);
            return;
        }
        // Only rows 0, 1 and 2 reach refereshGuestData, each with its own index. Any other index,
        // for example 3, changes no data but still closes the popup below.
        if (index == 0) {
            this.activity.refereshGuestData(0);
        } else if (index == 1) {
            this.activity.refereshGuestData(1);
        } else if (index == 2) {
            this.activity.refereshGuestData(2);
        }
        // Runs after every pick, matched or not, so the popup never stays open after a tap.
        this.activity.dismissGuestPopWindow();
    }
}
