/*
 * Confirm handler that sets the per-order purchase limit from the shared count wheel.
 */
package com.baidu.lbs.commercialism.dailyspecialevent;

import android.view.View;

class CreateSpecialEventActivity$15 implements View.OnClickListener {
    final CreateSpecialEventActivity this$0;

    CreateSpecialEventActivity$15(CreateSpecialEventActivity this$0) {
        this.this$0 = this$0;
    }

    public void onClick(View v) {
        // Reads the same wheel window as the per-day limit, offset by one, so position 2 stores 3.
        this.this$0.mSpecialEventCreate.shoppingMaxPerOrder = this.this$0.mDailyShoppingTopCountWindow.getCurrentItem() + 1;
        this.this$0.refreshUI(false);
        this.this$0.dismissShoppingMaxPerOrderWindow();
    }
}
