/*
 * The confirm button of the count picker when it sets the per-type, per-day maximum. It copies the
 * picker's choice into mSpecialEventCreate.shoppingMaxPerTypePerDay, refreshes the form, and
 * closes the picker.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.marketingactions.actions.dailyspecialevent;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CreateSpecialEventActivity$16 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CreateSpecialEventActivity outer;

    CreateSpecialEventActivity$16(CreateSpecialEventActivity activity) {
        this.outer = activity;
    }

    public void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 4072, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 4072, new Class[]{View.class}, Void.TYPE);
            return;
        }
        // The picker index is zero-based, so 1 is added: index 0 gives 1, and index 9 gives 10.
        // The picker is shared with the other two limit fields.
        this.outer.mSpecialEventCreate.shoppingMaxPerTypePerDay = this.outer.mDailyShoppingTopCountWindow.getCurrentItem() + 1;
        this.outer.refreshUI(false);
        this.outer.dismissShoppingMaxPerTypePerDayWindow();
    }
}
