/*
 * Dismisses the time popup when its background area or cancel button is tapped; clicks on any
 * other view are ignored.
 */
package com.baidu.lbs.widget;

import android.view.View;

class TimePopWindowClickListener implements View.OnClickListener {
    final TimePopWindow timePopWindow;

    TimePopWindowClickListener(TimePopWindow popWindow) {
        timePopWindow = popWindow;
    }

    @Override
    public void onClick(View v) {
        if (v == timePopWindow.mClickBg) {
            timePopWindow.dismiss();
        } else if (v == timePopWindow.mCancelView) {
            timePopWindow.dismiss();
        }
    }
}
