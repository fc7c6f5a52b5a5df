/*
 * Customizes a pull-to-refresh expandable list. Both constructors remove the dividers and group
 * indicators of the inner ExpandableListView after the parent constructor runs. The three
 * overrides inflate the empty, error and loading layouts for the base class to show.
 */
package com.baidu.lbs.fragment;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.uilib.widget.LoadingExpandableListViewPull;

public class CommodityCategorySubLoadingExpandableListViewPull extends LoadingExpandableListViewPull {

    /**
     * Assigned only inside createEmptyView, so it is null until that override has run.
     */
    private TextView emptyTextView;
    /**
     * The retry control from the error layout, set only inside createErrorView; no click handler
     * is attached to it here.
     */
    private View retryView;

    public CommodityCategorySubLoadingExpandableListViewPull(Context context) {
        super(context);
        ((ExpandableListView) getListView().getRefreshableView()).setDivider(null);
        ((ExpandableListView) getListView().getRefreshableView()).setGroupIndicator(null);
    }

    public CommodityCategorySubLoadingExpandableListViewPull(Context context, AttributeSet attrs) {
        super(context, attrs);
        ((ExpandableListView) getListView().getRefreshableView()).setDivider(null);
        ((ExpandableListView) getListView().getRefreshableView()).setGroupIndicator(null);
    }

    @Override
    public View createEmptyView() {
        View view = View.inflate(mContext, R.layout.list_empty, null);
        emptyTextView = (TextView) view.findViewById(R.id.empty_tv);
        return view;
    }

    @Override
    public View createErrorView() {
        View view = View.inflate(mContext, R.layout.list_error, null);
        retryView = view.findViewById(R.id.retry);
        return view;
    }

    @Override
    public View createLoadingView() {
        return View.inflate(mContext, R.layout.list_loading, null);
    }

}
