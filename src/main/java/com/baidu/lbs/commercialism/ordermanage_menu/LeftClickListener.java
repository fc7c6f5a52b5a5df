/*
 * Makes the calendar button in the title bar toggle the date popup: a tap closes the popup if it
 * is showing and otherwise opens a fresh one.
 */
package com.baidu.lbs.commercialism.ordermanage_menu;

import android.view.View;

public class LeftClickListener implements View.OnClickListener {

    final ManageOrderFragment fragment;

    LeftClickListener(ManageOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // 如果正在显示则让它消失
        if (fragment.mSelectCalendarPopWindow != null && fragment.mSelectCalendarPopWindow.isShowing()) {
            fragment.dismissSelectCalendarPopWindow();
        }
        // 显示选择日期的弹窗
        else {
            fragment.showSelectCalendarPopWindow();
        }
    }

}
