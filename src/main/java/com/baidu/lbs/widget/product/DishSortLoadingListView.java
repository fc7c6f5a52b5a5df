/*
 * Stacks a drag-sortable list with optional loading, empty and error overlays, and shows one of
 * them according to the adapter's contents and two flags. Callers attach the overlays through the
 * setters, set the flags with setIsLoading and setIsError, and then call refresh. Flag changes do
 * nothing until refresh runs. Overlays are added after the list, so the FrameLayout draws them
 * above it. When the adapter has rows, every overlay is hidden.
 */
package com.baidu.lbs.widget.product;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.baidu.lbs.R;
import com.mobeta.android.dslv.DragSortListView;

public class DishSortLoadingListView extends FrameLayout{

    private Context mContext;
    private View mLoadingView;
    private View mEmptyView;
    private View mErrorView;
    /**
     * Read only by refresh, and only when mIsLoading is false, because loading takes priority over
     * error.
     */
    private boolean mIsError;

    public void setIsLoading(boolean mIsLoading) {
        this.mIsLoading = mIsLoading;
    }

    private boolean mIsLoading;
    private DragSortListView mListView;

    public DishSortLoadingListView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public DishSortLoadingListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    private void init() {
        // The list is inflated without a parent, so it needs explicit match-parent params. It is
        // added first so that every overlay added later sits on top of it.
        mListView = (DragSortListView) View.inflate(mContext, R.layout.dish_sort_lv, null);
        LayoutParams params = new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
        mListView.setLayoutParams(params);
        addView(mListView);
    }

    public void setLoadingView(View loadingView) {
        this.mLoadingView = loadingView;
        LayoutParams params = new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
        this.mLoadingView.setLayoutParams(params);
        // Each setter call adds a new child and removes none, so this field refers only to the
        // latest view added.
        addView(this.mLoadingView);
    }

    public void setLoadingView() {
        // This layout is added without explicit params, so addView falls back to the FrameLayout's
        // default layout params.
        this.mLoadingView = View.inflate(mContext, R.layout.loading_normal_view, null);
        addView(this.mLoadingView);
    }

    public void setEmptyView(View emptyView) {
        this.mEmptyView = emptyView;
        LayoutParams params = new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
        this.mEmptyView.setLayoutParams(params);
        addView(this.mEmptyView);
    }

    public void setEmptyView() {
        // init mEmptyView
        View emptyView = View.inflate(mContext, R.layout.dish_list_empty_view, null);
        TextView text = (TextView) emptyView.findViewById(R.id.text);
        text.setText(R.string.empty_dish_tips);
        // setCompoundDrawables draws using the drawable's own bounds, so without setBounds the
        // icon would have zero size and not appear.
        Drawable top = getResources().getDrawable(R.drawable.place_holder_icon);
        top.setBounds(0, 0, top.getMinimumWidth(), top.getMinimumHeight());
        text.setCompoundDrawables(null, top, null, null);
        mEmptyView = emptyView;
        addView(mEmptyView);
    }

    public void setErrorView(View errorView) {
        this.mErrorView = errorView;
        LayoutParams params = new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
        this.mErrorView.setLayoutParams(params);
        addView(this.mErrorView);
    }

    public void setErrorView() {
        this.mErrorView = View.inflate(mContext, R.layout.error_normal_view, null);
        addView(this.mErrorView);
    }

    private void showLoadingView() {
        if (null != mLoadingView) {
            mLoadingView.setVisibility(View.VISIBLE);
        }
        if (null != mEmptyView) {
            mEmptyView.setVisibility(View.INVISIBLE);
        }
        if (null != mErrorView) {
            mErrorView.setVisibility(View.INVISIBLE);
        }
        // Registering the overlay as the list's empty view lets the AdapterView switch its
        // visibility when later adapter changes make the list empty or non-empty.
        mListView.setEmptyView(mLoadingView);
    }

    private void showEmptyView() {
        if (null != mEmptyView) {
            mEmptyView.setVisibility(View.VISIBLE);
        }
        if (null != mLoadingView) {
            mLoadingView.setVisibility(View.INVISIBLE);
        }
        if (null != mErrorView) {
            mErrorView.setVisibility(View.INVISIBLE);
        }
        mListView.setEmptyView(mEmptyView);
    }

    private void showErrorView() {
        if (null != mErrorView) {
            mErrorView.setVisibility(View.VISIBLE);
        }
        if (null != mLoadingView) {
            mLoadingView.setVisibility(View.INVISIBLE);
        }
        if (null != mEmptyView) {
            mEmptyView.setVisibility(View.INVISIBLE);
        }
        mListView.setEmptyView(mErrorView);
    }

    /**
     * Hides every overlay but leaves whichever empty view the list last received.
     */
    private void showListView() {
        if (null != mLoadingView) {
            mLoadingView.setVisibility(View.INVISIBLE);
        }
        if (null != mEmptyView) {
            mEmptyView.setVisibility(View.INVISIBLE);
        }
        if (null != mErrorView) {
            mErrorView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * The priority order is loading, then error, then empty. For example, a null adapter with both
     * flags true shows the loading view, while an adapter with one row shows the list whatever the
     * flags are.
     */
    public void refresh() {
        ListAdapter adapter = mListView.getAdapter();
        if (null == adapter || adapter.isEmpty()) {
            if (mIsLoading) {
                showLoadingView();
            } else if (mIsError) {
                showErrorView();
            } else {
                showEmptyView();
            }
        } else {
            showListView();
        }
    }

    public void setIsError(boolean mIsError) {
        this.mIsError = mIsError;
    }

    public View getErrorRetryView() {
        if (null != mErrorView) {
            // Returns null when no error view has been set or when it has no child with the retry
            // id.
            return mErrorView.findViewById(R.id.retry_tv);
        }
        return null;
    }

    public DragSortListView getSortListView() {
        return mListView;
    }

    /**
     * Only swaps the reference: this method neither adds the given list to the layout nor removes
     * the inflated one.
     */
    public void setSortListView(DragSortListView listView) {
        this.mListView = listView;
    }
}
