/*
 * Confirm handler for the wheel popup that sets the per-day purchase limit.
 */
package com.baidu.lbs.commercialism.dailyspecialevent;

import android.view.View;

class CreateSpecialEventActivity$14 implements View.OnClickListener {
    final CreateSpecialEventActivity this$0;

    CreateSpecialEventActivity$14(CreateSpecialEventActivity this$0) {
        this.this$0 = this$0;
    }

    public void onClick(View v) {
        // Wheel positions start at 0 while limits start at 1, so position 0 gives a limit of 1 and
        // position 4 gives 5.
        this.this$0.mSpecialEventCreate.shoppingMaxPerDay = this.this$0.mDailyShoppingTopCountWindow.getCurrentItem() + 1;
        this.this$0.refreshUI(false);
        this.this$0.dismissShoppingMaxPerDayWindow();
    }
}
