/*
 * Toggles the calendar popup from the title bar's left button. It shows the popup when none exists
 * or it is hidden, and dismisses it when it is showing.
 */
package com.baidu.lbs.fragment;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * 日历监听
 */
class LeftClickListener implements OnClickListener {
    final ManageOrderFragment fragment;

    LeftClickListener(ManageOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // A null popup means none has been created yet, so the first click always shows one.
        if ((fragment.mSelectCalendarPopWindow == null)
            || (!fragment.mSelectCalendarPopWindow.isShowing())) {
            fragment.showSelectCalendarPopWindow();
        } else {
            fragment.dismissSelectCalendarPopWindow();
        }
    }
}
