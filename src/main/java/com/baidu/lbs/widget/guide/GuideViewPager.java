/*
 * A ViewPager that, on touch action codes 0 and 2, asks its parent chain to stop intercepting
 * touch events, so an enclosing container cannot take over a gesture that starts or moves over the
 * pager. It still returns the normal ViewPager interception decision, so paging itself behaves as
 * usual.
 */
package com.baidu.lbs.widget.guide;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewParent;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class GuideViewPager extends ViewPager {
    public static ChangeQuickRedirect changeQuickRedirect;

    public GuideViewPager(Context context) {
        super(context);
    }

    public GuideViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (PatchProxy.isSupport(new Object[]{ev}, this, changeQuickRedirect, false, 7344, new Class[]{MotionEvent.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{ev}, this, changeQuickRedirect, false, 7344, new Class[]{MotionEvent.class}, Boolean.TYPE)).booleanValue();
        }
        if (ev.getAction() == 0) {
            ViewParent parent = getParent();
            // The parent is null while the pager is not attached, and in that case the request is
            // skipped.
            if (parent != null) {
                parent.requestDisallowInterceptTouchEvent(true);
            }
        } else if (ev.getAction() == 2) {
            ViewParent parent2 = getParent();
            if (parent2 != null) {
                parent2.requestDisallowInterceptTouchEvent(true);
            }
        }
        return super.onInterceptTouchEvent(ev);
    }
}
