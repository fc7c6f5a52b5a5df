/*
 * Shared click handler for the wheel popup: it closes the popup when the cancel button or the
 * background is tapped, and ignores any other view it is attached to.
 */
package com.baidu.lbs.commercialism.dailyspecialevent;

import android.view.View;

class DailyShoppingTopCountWheelWindowClickListener implements View.OnClickListener {

    /**
     * 父对象
     */
    final DailyShoppingTopCountWheelWindow window;

    DailyShoppingTopCountWheelWindowClickListener(DailyShoppingTopCountWheelWindow argOwnerInstance) {
        window = argOwnerInstance;
    }

    @Override
    public void onClick(View v) {
        if (v == window.mCancelView) {
            window.dismiss();
        } else if (v == window.mClickBg) {
            window.dismiss();
        }
    }
}
