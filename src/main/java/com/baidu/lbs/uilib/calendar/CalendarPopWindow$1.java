package com.baidu.lbs.uilib.calendar;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Click handler for the popup's background area.
 */
public class CalendarPopWindow$1 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CalendarPopWindow popWindow;

    CalendarPopWindow$1(CalendarPopWindow popWindow) {
        this.popWindow = popWindow;
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 461, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 461, new Class[]{View.class}, Void.TYPE);
        } else {
            // Goes through CalendarPopWindow.dismiss, so the calendar view is closed along with
            // the popup window.
            popWindow.dismiss();
        }
    }
}
