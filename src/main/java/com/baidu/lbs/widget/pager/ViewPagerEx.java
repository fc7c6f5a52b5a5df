/*
 * A ViewPager whose swiping can be turned on and off. The two touch methods hand events to
 * ViewPager only while mScrollble is true, and the flag starts false.
 */
package com.baidu.lbs.widget.pager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class ViewPagerEx extends ViewPager {

    public static final String TAG = ViewPagerEx.class.getName();

    private boolean mScrollble;

    public ViewPagerEx(Context context) {
        super(context);

    }

    public ViewPagerEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false leaves touch events to the child views instead of taking them for
        // paging.
        return mScrollble ? super.onInterceptTouchEvent(ev) : false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return mScrollble ? super.onTouchEvent(ev) : false;
    }

    public void setScrollble(boolean scrollble) {
        mScrollble = scrollble;
    }

}
