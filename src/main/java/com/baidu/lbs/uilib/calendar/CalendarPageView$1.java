package com.baidu.lbs.uilib.calendar;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 日期的点击事件
 */
public class CalendarPageView$1 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CalendarPageView pageView;

    CalendarPageView$1(CalendarPageView calendarPageView) {
        pageView = calendarPageView;
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 450, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 450, new Class[]{View.class}, Void.TYPE);
            return;
        }
        // The tag is the CalendarCell set in the adapter's getView. Only enabled cells are marked
        // selected, but listeners hear of every click. No other cell is cleared and nothing is
        // redrawn here.
        CalendarCell cell = (CalendarCell) v.getTag();
        if (cell.isEnable) {
            cell.isSelected = true;
        }
        pageView.notifySelectedCell(cell);
    }
}
