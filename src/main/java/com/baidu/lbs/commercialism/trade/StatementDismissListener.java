package com.baidu.lbs.commercialism.trade;

import android.widget.PopupWindow;

/**
 * Whenever the calendar popup is dismissed, puts the title's right-hand button back to its
 * date-search background and day text.
 */
class StatementDismissListener implements PopupWindow.OnDismissListener {

    // 携带变量
    final TradeStatementActivity activity;

    StatementDismissListener(TradeStatementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        activity.setTitleTopSearch();
    }
}
