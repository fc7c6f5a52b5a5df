/*
 * A ViewPager for banners that keeps swipes for itself. When a press starts or moves, it asks its
 * parent chain not to intercept, so an enclosing scrolling view does not take over the gesture.
 * Whether to intercept is then left to ViewPager's usual logic.
 */
package com.baidu.lbs.commercialism.pager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewParent;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ViewPagerBanner extends ViewPager {
    /**
     * Static hook that PatchProxy checks before each method body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public ViewPagerBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ViewPagerBanner(Context context) {
        super(context);
    }

    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (PatchProxy.isSupport(new Object[]{ev}, this, changeQuickRedirect, false, 2396, new Class[]{MotionEvent.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{ev}, this, changeQuickRedirect, false, 2396, new Class[]{MotionEvent.class}, Boolean.TYPE)).booleanValue();
        }
        // On both down and move, the parent chain is asked not to intercept, so a horizontal drag
        // stays with the banner.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            ViewParent viewPager = getParent();
            // getParent returns null while the view is not attached, hence the check.
            if (viewPager != null) {
                viewPager.requestDisallowInterceptTouchEvent(true);
            }
        } else if (MotionEvent.ACTION_MOVE == ev.getAction()) {
            ViewParent viewPager = getParent();
            if (viewPager != null) {
                viewPager.requestDisallowInterceptTouchEvent(true);
            }
        }
        // The request affects only the parents; the banner's own interception still follows
        // ViewPager's logic.
        return super.onInterceptTouchEvent(ev);
    }
}
