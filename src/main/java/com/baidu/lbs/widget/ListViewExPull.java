/*
 * Wraps a pull-to-refresh list with the same load-more footer behaviour as ListViewEx, applying it
 * to the inner list from getRefreshableView. A private scroll listener, registered in init, calls
 * onLoadMore once per phase when the footer wrapper is among the inner list's visible children.
 * setCanLoadMore resets the phase flag, and onDraw on this wrapper shows or hides the footer
 * content. Unlike ListViewEx it does not forward scroll events to any other listener.
 */
package com.baidu.lbs.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;

import com.baidu.lbs.util.StringUtils;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class ListViewExPull extends PullToRefreshListView {
    public interface OnLoadMoreListener {
        void onLoadMore(ListViewExPull listViewExPull);
    }

    OnLoadMoreListener mOnLoadMoreListener;
    /**
     * True when the next qualifying scroll may fire onLoadMore; cleared on firing, restored by
     * setCanLoadMore.
     */
    boolean mLoadingMoreCurPhaseFinished = true;
    /**
     * Starts false, so nothing loads and the footer content stays hidden until enabled.
     */
    boolean mCanLoadMore = false;
    private View mLoadMoreParent = null;
    private View mLoadMoreView;

    public ListViewExPull(Context context) {
        super(context);
        init();
    }

    public ListViewExPull(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // The scroll bar is turned off on the inner list, which is what actually scrolls, not on
        // this wrapper.
        getRefreshableView().setVerticalScrollBarEnabled(false);
        // Needed so this layout's onDraw runs and can update the footer's visibility.
        this.setWillNotDraw(false);

        super.setOnScrollListener(onScrollListener);
    }

    /**
     * True only while the footer wrapper is one of the inner list's attached children; a missing
     * or empty adapter gives false.
     */
    final boolean isLoadMoreViewShown() {
        if (mLoadMoreParent == null || getRefreshableView().getAdapter() == null || getRefreshableView().getAdapter().isEmpty()) {
            return false;
        }

        for (int i = 0; i < getRefreshableView().getChildCount(); ++i) {
            if (getRefreshableView().getChildAt(i) == mLoadMoreParent) {
                return true;
            }
        }

        return false;
    }

    /**
     * Same test as ListViewEx, on the inner list: ret means rows lie beyond the visible ones or
     * the last row crosses the bottom padding. Example: first visible 0, 6 children and 6 items
     * gives 6 < 6 false, so the last child's bottom edge decides.
     */
    public boolean isBottommost() {
        int childCount = getRefreshableView().getChildCount();

        boolean ret = getRefreshableView().getFirstVisiblePosition() + childCount < getRefreshableView().getCount();
        if (!ret && childCount > 0) {
            ret = getRefreshableView().getChildAt(childCount - 1).getBottom() + getRefreshableView().getTop()
                    > getRefreshableView().getBottom() - getRefreshableView().getPaddingBottom();
        }

        return !ret;
    }

    /**
     * No children counts as topmost; otherwise the first adapter row must be visible with its top
     * within 1 pixel of the list's top padding.
     */
    public boolean isTopmost() {

        return getRefreshableView().getChildCount() <= 0
                || (Math.abs(getRefreshableView().getChildAt(0).getTop() - getRefreshableView().getListPaddingTop()) <= 1
                && getRefreshableView().getFirstVisiblePosition() == 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Hides or shows the caller's view, not its wrapper, so the footer row keeps its place in
        // the inner list.
        if (getRefreshableView().getAdapter() == null || getRefreshableView().getAdapter().isEmpty()) {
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
     * Re-arms the per-phase flag as well, so a later scroll can fire onLoadMore again.
     */
    public void setCanLoadMore(boolean canLoadMore) {
        mCanLoadMore = canLoadMore;
        mLoadingMoreCurPhaseFinished = true;
    }

    /**
     * The footer goes on the inner list; repeated calls add more footers and only the last wrapper
     * is tracked.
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

        getRefreshableView().addFooterView(frameLayout);

        mLoadMoreParent = frameLayout;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mOnLoadMoreListener = listener;
    }

    private AbsListView.OnScrollListener onScrollListener = new AbsListView.OnScrollListener() {

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            // Fires only when loading is enabled, the last phase finished, the footer is on screen
            // and a listener is set.
            if (mCanLoadMore
                    && mLoadingMoreCurPhaseFinished
                    && isLoadMoreViewShown()
                    && mOnLoadMoreListener != null) {
                // Cleared before the callback so scroll events during the load don't repeat it.
                mLoadingMoreCurPhaseFinished = false;
                mOnLoadMoreListener.onLoadMore(ListViewExPull.this);
            }
        }

        // Scroll-state changes are ignored here.
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
        }
    };

}
