/*
 * Click handler that confirms the activity's time-range popup. It closes the popup and builds a
 * Time from the popup's from and to hour and minute values. It then hands the Time to the
 * presenter, either as a new range or as a replacement at the row index captured when the listener
 * was created.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.dishes.dish_enter;

import android.view.View;

import com.baidu.lbs.net.type.Time;
import com.baidu.lbs.util.Util;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class DishEnterActivity$22 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final DishEnterActivity activity;
    /**
     * Row index fixed at construction, so each listener instance always targets the same row; -1
     * selects addTime instead of modifyTime.
     */
    final int position;

    DishEnterActivity$22(DishEnterActivity dishEnterActivity, int i) {
        this.activity = dishEnterActivity;
        this.position = i;
    }

    public void onClick(View view) {
        // When a Robust patch is set in changeQuickRedirect, PatchProxy runs it and the body below
        // is skipped.
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 2891, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 2891, new Class[]{View.class}, Void.TYPE);
        } else if (this.activity.mTimePopWindow != null) {
            this.activity.mTimePopWindow.dismiss();
            Time time = new Time();
            // The formatted hour and minute are joined with a colon, e.g. hour 9 and minute 30
            // give Util.formatTime(9) + ":" + Util.formatTime(30).
            time.start_time = Util.formatTime(this.activity.mTimePopWindow.getFromHour()) + ":" + Util.formatTime(this.activity.mTimePopWindow.getFromMinute());
            time.end_time = Util.formatTime(this.activity.mTimePopWindow.getToHour()) + ":" + Util.formatTime(this.activity.mTimePopWindow.getToMinute());
            // -1 means a new time range is being added
            if (this.position == -1) {
                this.activity.mPresenter.addTime(time);
            } else {
                this.activity.mPresenter.modifyTime(time, this.position);
            }
        }
    }
}
