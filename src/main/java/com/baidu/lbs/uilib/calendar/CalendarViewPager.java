/*
 * A ViewPager subclass that CalendarView inflates and casts to; it changes no paging behaviour and
 * only routes setOnPageChangeListener through the Robust patch check before falling back to the
 * platform setter.
 */
package com.baidu.lbs.uilib.calendar;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CalendarViewPager extends ViewPager {
    public static ChangeQuickRedirect changeQuickRedirect;

    public CalendarViewPager(Context context) {
        super(context);
    }

    public CalendarViewPager(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    /**
     * When no patch takes the call, ViewPager itself registers the listener, so CalendarView's
     * onPageSelected receives the page events.
     */
    @Override // android.support.v4.view.ViewPager
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener onPageChangeListener) {
        if (PatchProxy.isSupport(
            new Object[] {
                onPageChangeListener
            },
            this,
            changeQuickRedirect,
            false,
            486,
            new Class[] {
                ViewPager.OnPageChangeListener.class
            },
            Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] {
                onPageChangeListener
            }, this, changeQuickRedirect, false, 486, new Class[] {
                ViewPager.OnPageChangeListener.class
            }, Void.TYPE);
        } else {
            super.setOnPageChangeListener(onPageChangeListener);
        }
    }
}
