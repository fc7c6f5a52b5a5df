/*
 * Wraps a CalendarView in a full-width PopupWindow that drops down below an anchor view. The
 * constructor builds the window and its content once, so every later call works on the same window
 * and calendar. Date range, selected date, theme and selection listener go straight to the
 * CalendarView, while show, dismiss, isShowing, the animation style and the dismiss listener act
 * on the PopupWindow. Tapping the background view inside the content closes the popup through the
 * same dismiss that callers use, which also dismisses the calendar.
 */
package com.baidu.lbs.uilib.calendar;


import com.baidu.lbs.commercialism.R;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CalendarPopWindow {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context mContext;
    private View mAnchor;
    private PopupWindow mPopupWindow;
    private View mContentView;
    private View mClickBgView;
    private CalendarView mCalendarView;
    /**
     * Created by a field initialiser, so it already exists when initUI attaches it to the
     * background view.
     */
    private View.OnClickListener mOnClickListener = new BackgroundClickListener(this);

    public CalendarPopWindow(Context context, View anchor) {
        mContext = context;
        mAnchor = anchor;
        // The anchor is only stored here and first used by show, so the window can be built before
        // the anchor is laid out.
        init();
    }

    private void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 471, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 471, new Class[0], Void.TYPE);
            return;
        }
        initUI();

    }

    private void initUI() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 472, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 472, new Class[0], Void.TYPE);
            return;
        }
        // The width fills the parent, and the height wraps the calendar content.
        mPopupWindow = new PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 0xffffff has a zero alpha byte, so this background draws nothing; it only gives the
        // window a non-null background drawable.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0xffffff));
        // Focusable plus outside-touchable lets the window receive touches that land outside its
        // bounds as well as key events.
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);

        mContentView = View.inflate(mContext, R.layout.calendar_pop, null);
        mPopupWindow.setContentView(mContentView);

        // calendar_pop_bg is a view inside the inflated content, not the window's background
        // drawable; a tap on it dismisses the popup.
        mClickBgView = mContentView.findViewById(R.id.calendar_pop_bg);
        mClickBgView.setOnClickListener(mOnClickListener);

        // Every forwarding setter below goes through this view, so calendar_pop must contain it or
        // those calls throw NullPointerException.
        mCalendarView = (CalendarView) mContentView.findViewById(R.id.calendar_pop_calendar);
    }

    public void dismiss() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 463, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 463, new Class[0], Void.TYPE);
            return;
        }
        // Both steps share one try, so if the window's dismiss throws, the calendar's dismiss is
        // skipped and the error is only printed.
        try {
            mPopupWindow.dismiss();
            mCalendarView.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Reports the window's state only; the calendar's own state is not consulted.
     */
    public boolean isShowing() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 464, new Class[0], Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 464, new Class[0], Boolean.TYPE)).booleanValue() : mPopupWindow.isShowing();
    }

    public void setAnimationStyle(int animationStyle) {
        if (PatchProxy.isSupport(new Object[]{new Integer(animationStyle)}, this, changeQuickRedirect, false, 470, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(animationStyle)}, this, changeQuickRedirect, false, 470, new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            mPopupWindow.setAnimationStyle(animationStyle);
        }
    }

    public void setEnableDateBucket(long beginTime, long endTime) {
        if (PatchProxy.isSupport(new Object[]{new Long(beginTime), new Long(endTime)}, this, changeQuickRedirect, false, 467, new Class[]{Long.TYPE, Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(beginTime), new Long(endTime)}, this, changeQuickRedirect, false, 467, new Class[]{Long.TYPE, Long.TYPE}, Void.TYPE);
            return;
        }
        // The range goes through unchanged; how the times are read and checked is up to
        // CalendarView.
        mCalendarView.setEnableDateBucket(beginTime, endTime);
    }

    public void setOnCalendarSelectedListener(CalendarAdapter.OnCalendarSelectedListener listener) {
        if (PatchProxy.isSupport(new Object[]{listener}, this, changeQuickRedirect, false, 468, new Class[]{CalendarAdapter.OnCalendarSelectedListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{listener}, this, changeQuickRedirect, false, 468, new Class[]{CalendarAdapter.OnCalendarSelectedListener.class}, Void.TYPE);
            return;
        }
        // Earlier listeners are removed first, so only the most recent one receives selections.
        mCalendarView.removeAllOnCalendarSelectedListener();
        mCalendarView.addOnCalendarSelectedListener(listener);
    }

    public void setOnDismissListener(PopupWindow.OnDismissListener listener) {
        if (PatchProxy.isSupport(new Object[]{listener}, this, changeQuickRedirect, false, 469, new Class[]{PopupWindow.OnDismissListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{listener}, this, changeQuickRedirect, false, 469, new Class[]{PopupWindow.OnDismissListener.class}, Void.TYPE);
        } else {
            mPopupWindow.setOnDismissListener(listener);
        }
    }

    public void setSelectedDate(int year, int month, int day) {
        if (PatchProxy.isSupport(new Object[]{new Integer(year), new Integer(month), new Integer(day)}, this, changeQuickRedirect, false, 466, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(year), new Integer(month), new Integer(day)}, this, changeQuickRedirect,
                    false, 466, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
        } else {
            // Passed through unchanged, so the meaning of month and day follows CalendarView.
            mCalendarView.setSelectedDate(year, month, day);
        }
    }

    public void setThemeResid(int highLightResid, int defaultResid) {
        if (PatchProxy.isSupport(new Object[]{new Integer(highLightResid), new Integer(defaultResid)}, this, changeQuickRedirect, false, 465, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(highLightResid), new Integer(defaultResid)}, this, changeQuickRedirect, false, 465, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
        } else {
            // Forwarded to the calendar, which decides how the two resources are applied.
            mCalendarView.setThemeResid(highLightResid, defaultResid);
        }
    }

    public void show() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 462, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 462, new Class[0], Void.TYPE);
            return;
        }
        try {
            // Shows below the anchor's bottom-left corner with no offset; any exception is printed
            // rather than passed to the caller.
            mPopupWindow.showAsDropDown(mAnchor, 0, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Holds the popup it closes and calls its dismiss, so a background tap also dismisses the
     * calendar.
     */
    public static class BackgroundClickListener implements View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        final CalendarPopWindow popWindow;

        BackgroundClickListener(CalendarPopWindow popWindow) {
            this.popWindow = popWindow;
        }

        @Override
        public void onClick(View v) {
            if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 461, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 461, new Class[]{View.class}, Void.TYPE);
            } else {
                popWindow.dismiss();
            }
        }
    }
}
