/*
 * Tracks touch and scroll state across events. A down seen in onInterceptTouchEvent raises the
 * first-scroll and dragging flags. Each scroll change reports those flags with the new scrollY,
 * then records the direction. An up or cancel reports the last direction and resets it to STOP.
 * Nothing is tracked or reported until callbacks are set.
 */
package com.baidu.lbs.widget.scrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * 把滚动变化、按下、抬起/取消告诉 ObservableScrollViewCallbacks 的 ScrollView。
 */
public class ObservableScrollView extends ScrollView {

    private ObservableScrollViewCallbacks mCallbacks;
    /**
     * The scrollY at the previous change, compared with the new value to set the direction.
     */
    private int mPrevScrollY;
    private ScrollState mScrollState = ScrollState.STOP;
    private boolean mFirstScroll;
    private boolean mDragging;

    public ObservableScrollView(Context context) {
        super(context);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setScrollViewCallbacks(ObservableScrollViewCallbacks callbacks) {
        mCallbacks = callbacks;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mCallbacks == null) {
            return;
        }
        mCallbacks.onScrollChanged(t, mFirstScroll, mDragging);
        if (mFirstScroll) {
            // Cleared after the report, so only the first scroll after a down carries true.
            mFirstScroll = false;
        }
        // An unchanged scrollY keeps the previous direction.
        if (mPrevScrollY < t) {
            mScrollState = ScrollState.UP;
        } else if (t < mPrevScrollY) {
            mScrollState = ScrollState.DOWN;
        }
        mPrevScrollY = t;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mCallbacks != null && ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // 子 View 可能吃掉后续事件，按下在这里就报告
            mFirstScroll = mDragging = true;
            mCallbacks.onDownMotionEvent();
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mCallbacks != null) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    mFirstScroll = mDragging = false;
                    mCallbacks.onUpOrCancelMotionEvent(mScrollState);
                    // Reset so that the next gesture reports STOP if it never scrolls.
                    mScrollState = ScrollState.STOP;
                    break;
                default:
                    break;
            }
        }
        return super.onTouchEvent(ev);
    }
}
