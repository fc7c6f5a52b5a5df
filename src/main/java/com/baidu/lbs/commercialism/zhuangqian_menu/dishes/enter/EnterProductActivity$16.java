/*
 * Saves the time picker. It logs an event, closes the popup and builds a Time whose start and end
 * strings join the formatted hour and minute with a colon. It then appends that Time or replaces
 * an existing entry, depending on the activity's mTimePosition.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.dishes.enter;

import android.view.View;

import com.baidu.lbs.net.type.Time;
import com.baidu.lbs.util.Util;
import com.baidu.mobstat.StatService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class EnterProductActivity$16 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final EnterProductActivity activity;

    EnterProductActivity$16(EnterProductActivity enterProductActivity) {
        this.activity = enterProductActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 3466, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 3466, new Class[]{View.class}, Void.TYPE);
        } else if (this.activity.mTimePopWindow != null) {
            StatService.onEvent(this.activity, "dish_manage", "保存自定义时间");
            // The popup is dismissed before its hour and minute getters are read, so those getters
            // must keep returning the chosen values after dismissal.
            this.activity.mTimePopWindow.dismiss();
            Time time = new Time();
            // Hour and minute each go through Util.formatTime and are joined with a colon. If
            // formatTime pads to two digits, hour 9 and minute 5 give "09:05".
            time.start_time = Util.formatTime(this.activity.mTimePopWindow.getFromHour()) + ":" + Util.formatTime(this.activity.mTimePopWindow.getFromMinute());
            time.end_time = Util.formatTime(this.activity.mTimePopWindow.getToHour()) + ":" + Util.formatTime(this.activity.mTimePopWindow.getToMinute());
            // -1 adds a new time entry, any other position replaces that entry
            if (this.activity.mTimePosition == -1) {
                this.activity.mEnterTimeView.add(time);
            } else {
                this.activity.mEnterTimeView.replace(this.activity.mTimePosition, time);
            }
        }
    }
}
