/*
 * Builds a fixed three-part pull layout in code: a header text view, a PullableRecyclerView and a
 * footer text view. They are added top to bottom and then registered with setChildren. The other
 * methods pass adapter, layout manager, state-view and pull settings straight to the
 * PullableRecyclerView or its inner RecyclerView, so callers need not reach inside.
 */
package com.baidu.lbs.widget.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.widget.PullToRefreshLayout;

/**
 * 下拉刷新、上拉加载的 RecyclerView：头部、PullableRecyclerView、尾部。
 */
public class PullToRefreshRecyclerView extends PullToRefreshLayout {
    private final PullableRecyclerView mPullableRecyclerView;

    public PullToRefreshRecyclerView(Context context) {
        this(context, null);
    }

    public PullToRefreshRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PullToRefreshRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Header and footer height is 50 dp turned into pixels, for example 100 px at density 2.
        // The cast drops any fraction.
        int height = (int) (50 * context.getResources().getDisplayMetrics().density);
        TextView header = new TextView(context);
        header.setText(R.string.bd_wallet_refresh_pull_down);
        header.setGravity(Gravity.CENTER);
        TextView footer = new TextView(context);
        footer.setText(R.string.loading);
        footer.setGravity(Gravity.CENTER);
        mPullableRecyclerView = new PullableRecyclerView(context);
        // Only the list fills the layout. The header and footer keep the fixed height.
        addView(header, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        addView(mPullableRecyclerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(footer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        // The views are given in the order they were added: header, content, footer.
        setChildren(header, mPullableRecyclerView, footer);
    }

    public PullableRecyclerView getPullableRecyclerView() {
        return mPullableRecyclerView;
    }

    public void customizeEmptyView(View emptyView) {
        mPullableRecyclerView.customizeEmptyView(emptyView);
    }

    public void customizeErrorView(View errorView) {
        mPullableRecyclerView.customizeErrorView(errorView);
    }

    public void customizeLoadingView(View loadingView) {
        mPullableRecyclerView.customizeLoadingView(loadingView);
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        mPullableRecyclerView.getRecyclerView().setAdapter(adapter);
    }

    public RecyclerView.Adapter getAdapter() {
        return mPullableRecyclerView.getRecyclerView().getAdapter();
    }

    /**
     * Replaces the vertical LinearLayoutManager that PullableRecyclerView sets up by default.
     */
    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        mPullableRecyclerView.getRecyclerView().setLayoutManager(layoutManager);
    }

    /**
     * When false, the content reports that it cannot be pulled down, whatever its scroll position.
     */
    public void setAllowRefresh(boolean allowRefresh) {
        mPullableRecyclerView.setAllowRefresh(allowRefresh);
    }

    public void setAllowLoad(boolean allowLoad) {
        mPullableRecyclerView.setAllowLoad(allowLoad);
    }
}
