/*
 * Same state switcher as LoadingListView, built around a ListViewExPull. Empty and error views are
 * handed to the pull list's setEmptyView instead of being added to this frame, and the list stays
 * visible in those states. Only the loading view is a child of this frame, shown with the list
 * hidden. refresh picks data, then loading (skipped while mIsRefreshing is set), then error, then
 * empty; the flags act only when refresh runs.
 */
package com.baidu.lbs.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListAdapter;

import com.baidu.lbs.commercialism.R;

public class LoadingListViewPull extends FrameLayout {
    private boolean mIsError;
    private boolean mIsLoading;
    /**
     * While true, refresh never shows the loading overlay, so the list stays visible during a
     * refresh.
     */
    private boolean mIsRefreshing;
    private Context mContext;
    private ListViewExPull mListView;
    private View mEmptyView;
    private View mErrorView;
    private View mLoadingView;

    public LoadingListViewPull(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public LoadingListViewPull(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    private void init() {
        mListView = new ListViewExPull(mContext);
        // Selector and divider go on the inner list, where rows are drawn.
        mListView.getRefreshableView().setSelector(new ColorDrawable(mContext.getResources().getColor(R.color.transparent)));
        mListView.getRefreshableView().setDivider(new ColorDrawable(mContext.getResources().getColor(R.color.transparent)));
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        mListView.setLayoutParams(layoutParams);

        addView(mListView);
    }

    private void showEmptyView() {
        // Kept visible because the empty view here is shown through the list's own empty-view
        // slot.
        mListView.setVisibility(View.VISIBLE);
        if(mEmptyView!=null) {
            // Points the list's empty-view slot at the empty view again, since setErrorView or
            // showErrorView may have moved it to the error view.
            mListView.setEmptyView(mEmptyView);
            mEmptyView.setVisibility(View.VISIBLE);
        }
        if(mLoadingView!=null) {
            mLoadingView.setVisibility(View.INVISIBLE);
        }
        if(mErrorView!=null) {
            mErrorView.setVisibility(View.INVISIBLE);
        }
    }

    private void showErrorView() {
        mListView.setVisibility(View.VISIBLE);
        if(mErrorView!=null) {
            // Swaps the list's empty-view slot to the error view; the last of showEmptyView and
            // showErrorView decides which one the list uses.
            mListView.setEmptyView(mErrorView);
            mErrorView.setVisibility(View.VISIBLE);
        }
        if(mLoadingView!=null) {
            mLoadingView.setVisibility(View.INVISIBLE);
        }
        if(mEmptyView!=null) {
            mEmptyView.setVisibility(View.INVISIBLE);
        }
    }

    private void showListView() {
        mListView.setVisibility(View.VISIBLE);
        if(mLoadingView!=null) {
            mLoadingView.setVisibility(View.INVISIBLE);
        }
        if(mEmptyView!=null) {
            mEmptyView.setVisibility(View.INVISIBLE);
        }
        if(mErrorView!=null) {
            mErrorView.setVisibility(View.INVISIBLE);
        }
    }

    private void showLoadingView() {
        mListView.setVisibility(View.INVISIBLE);
        if(mLoadingView!=null) {
            mLoadingView.setVisibility(View.VISIBLE);
        }
        if(mEmptyView!=null) {
            mEmptyView.setVisibility(View.INVISIBLE);
        }
        if(mErrorView!=null) {
            mErrorView.setVisibility(View.INVISIBLE);
        }
    }

    public ListViewExPull getListView() {
        return mListView;
    }

    public void refresh() {
        ListAdapter adapter = mListView.getRefreshableView().getAdapter();
        // Header and footer rows are subtracted from the adapter count, so a list holding only the
        // load-more footer counts as empty.
        if(adapter!=null && adapter.getCount()-mListView.getRefreshableView().getHeaderViewsCount()
                -mListView.getRefreshableView().getFooterViewsCount()!=0) {
            showListView();
        } else if(mIsLoading && !mIsRefreshing){
            showLoadingView();
        } else if(mIsError) {
            showErrorView();
        } else {
            showEmptyView();
        }
    }

    public void setCanLoadMore(boolean canLoadMore) {
        mListView.setCanLoadMore(canLoadMore);
    }

    /**
     * Not added to this frame; it goes into the list's empty-view slot and replaces whatever view
     * was there.
     */
    public void setEmptyView(View view) {
        if(view!=null && mEmptyView!=view) {
            mEmptyView = view;
            mListView.setEmptyView(mEmptyView);
        }
    }

    /**
     * Also takes the list's empty-view slot, so calling this after setEmptyView leaves the error
     * view in it until showEmptyView runs.
     */
    public void setErrorView(View view) {
        if(view!=null && mErrorView!=view) {
            mErrorView = view;
            mListView.setEmptyView(mErrorView);
        }
    }

    public void setIsError(boolean isError) {
        mIsError = isError;
    }

    public void setIsLoading(boolean isLoading) {
        mIsLoading = isLoading;
    }

    /**
     * Read only by refresh.
     */
    public void setIsRefreshing(boolean isRefreshing){
        mIsRefreshing = isRefreshing;
    }

    public void setLoadMoreView(View view) {
        mListView.setLoadMoreView(view);
    }

    /**
     * Unlike the empty and error views, the loading view becomes a centered child of this frame,
     * replacing any earlier one.
     */
    public void setLoadingView(View view) {
        if(view!=null && mLoadingView!=view) {
            if(mLoadingView!=null) {
                removeView(mLoadingView);
            }

            mLoadingView = view;

            LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.CENTER;

            addView(mLoadingView, layoutParams);
        }
    }

    public void setOnLoadMoreListener(ListViewExPull.OnLoadMoreListener listener) {
        mListView.setOnLoadMoreListener(listener);
    }
}
