/*
 * A ViewPager whose swiping can be switched off. While mScrollble is false, it neither intercepts
 * nor handles touch events, so drags are left to child views or parents, while programmatic page
 * changes still work.
 */
package com.baidu.lbs.uilib.widget.pager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ScrollViewPager extends ViewPager {
    public static ChangeQuickRedirect changeQuickRedirect;
    private boolean mScrollble;

    public ScrollViewPager(Context context) {
        super(context);
        // Swiping is on by default in both constructors.
        this.mScrollble = true;
    }

    public ScrollViewPager(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.mScrollble = true;
    }

    public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        // The && short-circuits, so when swiping is off the ViewPager's own touch handling is
        // never called.
        return PatchProxy.isSupport(new Object[]{motionEvent}, this, changeQuickRedirect, false, 808, new Class[]{MotionEvent.class}, Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[]{motionEvent}, this, changeQuickRedirect, false, 808, new Class[]{MotionEvent.class}, Boolean.TYPE)).booleanValue() : this.mScrollble && super.onInterceptTouchEvent(motionEvent);
    }

    public boolean onTouchEvent(MotionEvent motionEvent) {
        return PatchProxy.isSupport(new Object[]{motionEvent}, this, changeQuickRedirect, false, 807, new Class[]{MotionEvent.class}, Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[]{motionEvent}, this, changeQuickRedirect, false, 807, new Class[]{MotionEvent.class}, Boolean.TYPE)).booleanValue() : this.mScrollble && super.onTouchEvent(motionEvent);
    }

    public void setScrollble(boolean z) {
        this.mScrollble = z;
    }
}
