/*
 * Extends ListView with a load-more footer and a callback fired once when that footer scrolls into
 * view. init registers a private scroll listener with the base class, and setOnScrollListener only
 * stores a caller's listener, which the private one forwards to. A shared flag,
 * mLoadingMoreCurPhaseFinished, lets one load-more call through per phase; setCanLoadMore resets
 * it. onDraw shows or hides the footer's content on each draw, based on the adapter and
 * mCanLoadMore.
 */
package com.baidu.lbs.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.baidu.lbs.util.StringUtils;

public class ListViewEx extends ListView {
    public interface OnLoadMoreListener {
        void onLoadMore(ListView listView);
    }

    OnLoadMoreListener mOnLoadMoreListener;
    AbsListView.OnScrollListener mOnScrollListener;
    /**
     * True when the next qualifying scroll may fire onLoadMore; cleared on firing and set again by
     * setCanLoadMore.
     */
    boolean mLoadingMoreCurPhaseFinished = true;
    /**
     * Starts false, so no load-more call or footer content appears until setCanLoadMore(true).
     */
    boolean mCanLoadMore = false;
    private View mLoadMoreParent = null;
    private View mLoadMoreView;

    public ListViewEx(Context context) {
        super(context);
        init();
    }

    public ListViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        this.setVerticalScrollBarEnabled(false);
        // Makes sure onDraw runs, since the footer's visibility is updated there.
        this.setWillNotDraw(false);

        // Calls super because the override below only stores the listener; the internal listener
        // must be the one the list really notifies.
        super.setOnScrollListener(onScrollListener);
    }

    /**
     * The footer counts as shown only while its wrapper is one of the attached child views, which
     * are just the on-screen rows; a null or empty adapter always gives false.
     */
    final boolean isLoadMoreViewShown() {
        if (mLoadMoreParent == null || getAdapter() == null || getAdapter().isEmpty()) {
            return false;
        }

        for (int i = 0; i < getChildCount(); ++i) {
            if (getChildAt(i) == mLoadMoreParent) {
                return true;
            }
        }

        return false;
    }

    /**
     * ret means more lies below: rows beyond the last visible one, or a last row extending past
     * the bottom padding. Example: first visible 5 with 4 children and 12 items gives 9 < 12, so
     * not bottommost; with 9 items the last child's edge decides.
     */
    public boolean isBottommost() {
        int childCount = getChildCount();

        boolean ret = getFirstVisiblePosition() + childCount < getCount();
        if (!ret && childCount > 0) {
            ret = getChildAt(childCount - 1).getBottom() + getTop() > getBottom() - getPaddingBottom();
        }

        return !ret;
    }

    /**
     * No children counts as topmost; otherwise row 0 must be first and its top within 1 pixel of
     * the list's top padding, for example top 11 against padding 10.
     */
    public boolean isTopmost() {

        return getChildCount() <= 0
                || Math.abs(getChildAt(0).getTop() - getListPaddingTop()) <= 1 &&
                getFirstVisiblePosition() == 0;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Toggles the caller's view inside the footer wrapper, not the wrapper, so the footer row
        // stays in the list.
        if (getAdapter() == null || getAdapter().isEmpty()) {
            StringUtils.hide(mLoadMoreView);
        } else {
            if (mCanLoadMore) {
                StringUtils.show(mLoadMoreView);
            } else {
                StringUtils.hide(mLoadMoreView);
            }
        }
    }

    /**
     * Also re-arms the per-phase flag, so calling it with true after a load allows the next
     * onLoadMore.
     */
    public void setCanLoadMore(boolean canLoadMore) {
        mCanLoadMore = canLoadMore;
        mLoadingMoreCurPhaseFinished = true;
    }

    /**
     * Wraps the view in a FrameLayout with list layout params and adds that as a footer; each call
     * adds another footer, and only the latest wrapper is tracked.
     */
    public void setLoadMoreView(View view) {
        if (view == null) {
            return;
        }

        mLoadMoreView = view;

        Context context = getContext();
        FrameLayout frameLayout = new FrameLayout(context);
        AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
                AbsListView.LayoutParams.WRAP_CONTENT);
        frameLayout.setLayoutParams(layoutParams);
        frameLayout.addView(view);

        addFooterView(frameLayout);

        mLoadMoreParent = frameLayout;
    }

    public void setOnLoadMoreListener(ListViewEx.OnLoadMoreListener listener) {
        mOnLoadMoreListener = listener;
    }

    @Override
    public void setOnScrollListener(OnScrollListener listener) {
        // Not registered with the base class; the internal listener forwards every event to this
        // one.
        mOnScrollListener = listener;
    }

    private OnScrollListener onScrollListener = new OnScrollListener() {

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            // All four must hold: loading enabled, the previous phase finished, the footer on
            // screen and a listener set.
            if (mCanLoadMore
                    && mLoadingMoreCurPhaseFinished
                    && isLoadMoreViewShown()
                    && mOnLoadMoreListener != null) {
                // Cleared before the callback so further scroll events during the load don't fire
                // it again, and a setCanLoadMore(true) inside the callback re-arms it.
                mLoadingMoreCurPhaseFinished = false;
                mOnLoadMoreListener.onLoadMore(ListViewEx.this);
            }

            // Caller's listener receives every scroll event, whether or not load-more fired.
            if (mOnScrollListener != null) {
                mOnScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
            }
        }

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            if (mOnScrollListener != null) {
                mOnScrollListener.onScrollStateChanged(view, scrollState);
            }
        }
    };

}
