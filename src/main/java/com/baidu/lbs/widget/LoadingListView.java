/*
 * A FrameLayout that stacks a ListViewEx with optional empty, error and loading views and shows
 * one of them at a time. Callers set the overlay views and the loading and error flags, then call
 * refresh, which picks the state: data rows first, then loading, then error, then empty. The flags
 * do nothing until refresh runs. Load-more settings pass straight through to the inner list.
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

public class LoadingListView extends FrameLayout {
    /**
     * Read only by refresh; setting it changes nothing on screen until the next refresh.
     */
    private boolean mIsError;
    private boolean mIsLoading;
    private Context mContext;
    private ListViewEx mListView;
    private View mEmptyView;
    private View mErrorView;
    private View mLoadingView;

    public LoadingListView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public LoadingListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    private void init() {
        // Created in code, so callers reach it through getListView rather than from a layout.
        mListView = new ListViewEx(mContext);
        // Transparent selector and divider remove the pressed highlight and the row separators.
        mListView.setSelector(new ColorDrawable(mContext.getResources().getColor(R.color.transparent)));
        mListView.setDivider(new ColorDrawable(mContext.getResources().getColor(R.color.transparent)));
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // Fills the frame; the overlay views added later sit above it, centered.
        mListView.setLayoutParams(layoutParams);

        addView(mListView);
    }

    private void showEmptyView() {
        // INVISIBLE rather than GONE keeps the list in layout while an overlay covers its place.
        mListView.setVisibility(View.INVISIBLE);
        // Each overlay is optional; one not yet set is skipped.
        if(mEmptyView!=null) {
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
        mListView.setVisibility(View.INVISIBLE);
        if(mErrorView!=null) {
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

    public ListViewEx getListView() {
        return mListView;
    }

    public void refresh() {
        ListAdapter adapter = mListView.getAdapter();
        // The adapter count includes header and footer rows, so they are subtracted. Example: 11
        // rows with one load-more footer gives 10 data rows and the list is shown; 1 row with that
        // footer gives 0 and the flags decide.
        if(adapter!=null && adapter.getCount()-mListView.getHeaderViewsCount()-mListView.getFooterViewsCount()!=0) {
            showListView();
        } else if(mIsLoading){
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
     * A null view or the current one is ignored; the old one is removed so the frame holds one
     * empty view, and the new one is drawn above the list because it is added later.
     */
    public void setEmptyView(View view) {
        if(view!=null && mEmptyView!=view) {
            if(mEmptyView!=null) {
                removeView(mEmptyView);
            }

            mEmptyView = view;

            // Centered at its own size rather than stretched over the list.
            LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.CENTER;

            addView(mEmptyView, layoutParams);
        }
    }

    /**
     * Same replace-and-add rule as setEmptyView, for the error overlay.
     */
    public void setErrorView(View view) {
        if(view!=null && mErrorView!=view) {
            if(mErrorView!=null) {
                removeView(mErrorView);
            }

            mErrorView = view;

            LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.CENTER;

            addView(mErrorView, layoutParams);
        }
    }

    public void setIsError(boolean isError) {
        mIsError = isError;
    }

    /**
     * Read only by refresh, so call refresh after changing it.
     */
    public void setIsLoading(boolean isLoading) {
        mIsLoading = isLoading;
    }

    public void setLoadMoreView(View view) {
        mListView.setLoadMoreView(view);
    }

    /**
     * Same replace-and-add rule, for the loading overlay.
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

    public void setOnLoadMoreListener(ListViewEx.OnLoadMoreListener listener) {
        mListView.setOnLoadMoreListener(listener);
    }
}
