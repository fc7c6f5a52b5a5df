/*
 * Drives the pull gesture from dispatchTouchEvent. It turns finger movement into pullDownY
 * (positive, header side) or pullUpY (negative, footer side), moves the state through INIT,
 * RELEASE_TO_REFRESH or RELEASE_TO_LOAD and then REFRESHING or LOADING, and calls requestLayout.
 * onLayout then shifts header, content and footer by pullDownY + pullUpY, so gesture and drawing
 * share only those two offsets and the state. A refresh or load starts on release and holds its
 * offset until refreshFinish resets it, and changeState starts the matching animation on the way
 * in.
 */
package com.baidu.lbs.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.widget.RelativeLayout;

/**
 * 下拉刷新、上拉加载布局。子 View 依次为：头部（刷新）、内容、尾部（加载更多）。
 * The content says through Pullable whether it may be pulled (a plain view: when it cannot scroll
 * further that way). Pulling the header out beyond its own height and letting go starts a refresh;
 * the footer likewise starts a load. The layout stays open until refreshFinish is called.
 */
public class PullToRefreshLayout extends RelativeLayout {
    public static final int INIT = 0;
    public static final int RELEASE_TO_REFRESH = 1;
    public static final int REFRESHING = 2;
    public static final int RELEASE_TO_LOAD = 3;
    public static final int LOADING = 4;
    public static final int DONE = 5;

    /** refreshFinish 的结果 */
    public static final int SUCCEED = 0;
    public static final int FAIL = 1;

    /** 手指移动距离与拉出距离之比 */
    private static final float RADIO = 2f;

    private int state = INIT;
    private OnRefreshListener mListener;
    /**
     * Offset of the header side, never negative; it is zeroed whenever the footer side is pulled.
     */
    private float pullDownY = 0;
    /**
     * Offset of the footer side, never positive; it is zeroed whenever the header side is pulled.
     */
    private float pullUpY = 0;
    private float lastY;
    private boolean canPull = true;
    /** 子 View（如拖动中的行）要求父布局不拦截时不拉动 */
    private boolean disallowPull;
    /**
     * Becomes true once the header has a measured height, or when there is no header; after that
     * onLayout stops recomputing refreshDist and loadmoreDist.
     */
    private boolean layoutDone = false;

    private View refreshView;
    private View pullableView;
    private View loadmoreView;
    /**
     * Pull thresholds in pixels; these defaults of 200 apply only until onLayout measures the
     * header and footer.
     */
    private float refreshDist = 200;
    private float loadmoreDist = 200;

    private Animation headerAnimation;
    private View headerAnimView;
    private Animation footerAnimation;
    private View footerAnimView;

    public interface OnRefreshListener {
        void onRefresh(PullToRefreshLayout pullToRefreshLayout);

        void onLoadMore(PullToRefreshLayout pullToRefreshLayout);
    }

    public PullToRefreshLayout(Context context) {
        super(context);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mListener = listener;
    }

    /**
     * The animation runs on the view while a refresh is in progress.
     */
    public void setHeaderAnimation(Animation animation, View view) {
        headerAnimation = animation;
        headerAnimView = view;
    }

    public void setFooterAnimation(Animation animation, View view) {
        footerAnimation = animation;
        footerAnimView = view;
    }

    public int getState() {
        return state;
    }

    /**
     * Ends the refresh or load in progress and closes the header and footer. SUCCEED and FAIL are
     * the results callers pass; any value ends it the same way.
     */
    public void refreshFinish(int refreshResult) {
        if (headerAnimView != null) {
            headerAnimView.clearAnimation();
        }
        if (footerAnimView != null) {
            footerAnimView.clearAnimation();
        }
        // DONE is set and left at once for INIT, so getState never reports DONE after this returns
        // and a new pull can start right away.
        changeState(DONE);
        pullDownY = 0;
        pullUpY = 0;
        changeState(INIT);
        // With both offsets back at zero, the next layout puts the header above the top and the
        // footer below the content, out of sight.
        requestLayout();
    }

    private void changeState(int to) {
        state = to;
        // Animations start only on entering REFRESHING or LOADING, and only when both the
        // animation and its view were set.
        if (to == REFRESHING && headerAnimation != null && headerAnimView != null) {
            headerAnimView.startAnimation(headerAnimation);
        } else if (to == LOADING && footerAnimation != null && footerAnimView != null) {
            footerAnimView.startAnimation(footerAnimation);
        }
    }

    private boolean canPullDown() {
        if (pullableView == null) {
            return false;
        }
        if (pullableView instanceof Pullable) {
            return ((Pullable) pullableView).canPullDown();
        }
        // A negative direction asks whether the view can still scroll toward its top; pulling down
        // is allowed only when it cannot.
        return !pullableView.canScrollVertically(-1);
    }

    private boolean canPullUp() {
        if (pullableView == null) {
            return false;
        }
        if (pullableView instanceof Pullable) {
            return ((Pullable) pullableView).canPullUp();
        }
        // Likewise, pulling up is allowed only once the view cannot scroll further toward its
        // bottom.
        return !pullableView.canScrollVertically(1);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getY();
                // Each new gesture clears both blocks, so a multi-touch block or a child's
                // disallow request lasts only until the next finger down.
                canPull = true;
                disallowPull = false;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_POINTER_UP:
                // 多指时不拉动
                canPull = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (canPull && !disallowPull) {
                    // Example: the finger moves 100px down since the last event, so dy = 50 and
                    // the header opens 50px more.
                    float dy = (ev.getY() - lastY) / RADIO;
                    // An open header keeps taking the movement, even upward, so dragging back
                    // closes it before the footer can open; a new header pull needs dy > 0, the
                    // content at its top and no load running.
                    if (pullDownY > 0 || (pullUpY >= 0 && state != LOADING && dy > 0 && canPullDown())) {
                        if (state != LOADING) {
                            // Clamped at 0, so an upward drag that overshoots stops with the
                            // header closed instead of switching to the footer within one event.
                            pullDownY = Math.max(0, pullDownY + dy);
                            pullUpY = 0;
                        }
                    } else if (pullUpY < 0 || (state != REFRESHING && dy < 0 && canPullUp())) {
                        if (state != REFRESHING) {
                            pullUpY = Math.min(0, pullUpY + dy);
                            pullDownY = 0;
                        }
                    }
                    if (state != REFRESHING && state != LOADING) {
                        // Example: with refreshDist 200, pullDownY 210 gives RELEASE_TO_REFRESH,
                        // while 190 falls back to INIT.
                        if (pullDownY > refreshDist) {
                            changeState(RELEASE_TO_REFRESH);
                        } else if (-pullUpY > loadmoreDist) {
                            changeState(RELEASE_TO_LOAD);
                        } else {
                            changeState(INIT);
                        }
                    }
                    // Applies only while something is pulled open; otherwise the move reaches the
                    // content unchanged so it can scroll.
                    if (pullDownY > 0 || pullUpY < 0) {
                        requestLayout();
                        // 拉动中不把事件交给内容
                        ev.setAction(MotionEvent.ACTION_CANCEL);
                    }
                }
                // Updated on every move, even while pulling is blocked, so a later move measures
                // only its own distance.
                lastY = ev.getY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (state == RELEASE_TO_REFRESH) {
                    changeState(REFRESHING);
                    // The header is held open exactly at its threshold while the refresh runs,
                    // whatever distance the finger reached.
                    pullDownY = refreshDist;
                    if (mListener != null) {
                        mListener.onRefresh(this);
                    }
                } else if (state == RELEASE_TO_LOAD) {
                    changeState(LOADING);
                    pullUpY = -loadmoreDist;
                    if (mListener != null) {
                        mListener.onLoadMore(this);
                    }
                } else if (state != REFRESHING && state != LOADING) {
                    pullDownY = 0;
                    pullUpY = 0;
                }
                requestLayout();
                break;
            default:
                break;
        }
        // The event, possibly rewritten to a cancel, still goes to the children, and returning
        // true keeps this layout receiving the rest of the gesture.
        super.dispatchTouchEvent(ev);
        return true;
    }

    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        // Remembered so that the current gesture scrolls the child instead of pulling; ACTION_DOWN
        // clears it.
        disallowPull = disallowIntercept;
        super.requestDisallowInterceptTouchEvent(disallowIntercept);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        findChildren();
    }

    private void findChildren() {
        // With three or more children, the first three are header, content and footer, and exactly
        // one child means content only. With two children nothing is assigned, and onLayout falls
        // back to RelativeLayout's own layout.
        if (getChildCount() >= 3) {
            refreshView = getChildAt(0);
            pullableView = getChildAt(1);
            loadmoreView = getChildAt(2);
        } else if (getChildCount() == 1) {
            pullableView = getChildAt(0);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (pullableView == null) {
            findChildren();
        }
        if (pullableView == null) {
            super.onLayout(changed, l, t, r, b);
            return;
        }
        if (!layoutDone) {
            // A pull must reach the header's (footer's) height, and at least 48dp, so a slight
            // drag of a thin header does not refresh.
            float minDist = 48 * getResources().getDisplayMetrics().density;
            if (refreshView != null && refreshView.getMeasuredHeight() > 0) {
                refreshDist = Math.max(minDist, refreshView.getMeasuredHeight());
            }
            if (loadmoreView != null && loadmoreView.getMeasuredHeight() > 0) {
                loadmoreDist = Math.max(minDist, loadmoreView.getMeasuredHeight());
            }
            // Stays false while the header is still unmeasured, so this block runs again on the
            // next layout.
            layoutDone = refreshView == null || refreshView.getMeasuredHeight() > 0;
        }
        // At most one of the two offsets is non-zero, so this is either the header pull (positive)
        // or the footer pull (negative).
        int offset = (int) (pullDownY + pullUpY);
        if (refreshView != null) {
            // The header ends where the content begins, so at offset 0 it sits just above the top;
            // for example, offset 120 with a 200px header spans -80 to 120.
            refreshView.layout(0, offset - refreshView.getMeasuredHeight(), refreshView.getMeasuredWidth(), offset);
        }
        pullableView.layout(0, offset, pullableView.getMeasuredWidth(), offset + pullableView.getMeasuredHeight());
        if (loadmoreView != null) {
            // The footer follows the content's bottom and comes into view as the offset goes
            // negative.
            int top = offset + pullableView.getMeasuredHeight();
            loadmoreView.layout(0, top, loadmoreView.getMeasuredWidth(), top + loadmoreView.getMeasuredHeight());
        }
    }

    /**
     * For layouts built in code: header, content and footer, in that order.
     */
    protected void setChildren(View header, View content, View footer) {
        // Unlike findChildren, this requests no layout; the next onLayout uses these views.
        refreshView = header;
        pullableView = content;
        loadmoreView = footer;
    }
}
