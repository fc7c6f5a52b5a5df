/*
 * The confirm button of the count picker when it sets the per-order maximum. It copies the
 * picker's choice into mSpecialEventCreate.shoppingMaxPerOrder, refreshes the form, and closes the
 * picker.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.marketingactions.actions.dailyspecialevent;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CreateSpecialEventActivity$15 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CreateSpecialEventActivity outer;

    CreateSpecialEventActivity$15(CreateSpecialEventActivity activity) {
        this.outer = activity;
    }

    public void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 4071, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 4071, new Class[]{View.class}, Void.TYPE);
            return;
        }
        // The index is zero-based, so 1 is added: index 0 gives 1, and index 2 gives 3. This reads
        // the same mDailyShoppingTopCountWindow that the per-day button uses.
        this.outer.mSpecialEventCreate.shoppingMaxPerOrder = this.outer.mDailyShoppingTopCountWindow.getCurrentItem() + 1;
        this.outer.refreshUI(false);
        this.outer.dismissShoppingMaxPerOrderWindow();
    }
}
