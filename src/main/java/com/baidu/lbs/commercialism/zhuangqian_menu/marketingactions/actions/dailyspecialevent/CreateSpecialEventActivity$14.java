/*
 * The confirm button of the count picker when it sets the per-day maximum. It copies the picker's
 * choice into mSpecialEventCreate.shoppingMaxPerDay, refreshes the form, and closes the picker.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.marketingactions.actions.dailyspecialevent;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CreateSpecialEventActivity$14 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CreateSpecialEventActivity outer;

    CreateSpecialEventActivity$14(CreateSpecialEventActivity activity) {
        this.outer = activity;
    }

    public void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 4070, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 4070, new Class[]{View.class}, Void.TYPE);
            return;
        }
        // getCurrentItem() is zero-based, so 1 is added: picker index 0 becomes 1, and index 4
        // becomes 5. The same mDailyShoppingTopCountWindow is read by the per-order and per-type
        // confirm buttons.
        this.outer.mSpecialEventCreate.shoppingMaxPerDay = this.outer.mDailyShoppingTopCountWindow.getCurrentItem() + 1;
        this.outer.refreshUI(false);
        this.outer.dismissShoppingMaxPerDayWindow();
    }
}
