/*
 * RelativeLayout that stacks a full-size PullToRefreshExpandableListView, full-size empty and
 * error overlays, and a centered loading view, with later children drawn over earlier ones.
 * showLoading() and hideLoading() toggle the loading view. refresh(isError) counts the rows of the
 * ExpandableListView inside the pull-to-refresh wrapper, minus headers and footers, and shows the
 * error or empty overlay only when none remain. The overlays come from the public create*View()
 * methods, which init() calls during construction.
 */
package com.baidu.lbs.uilib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshExpandableListView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class LoadingExpandableListViewPull extends RelativeLayout {

    protected Context mContext;
    private PullToRefreshExpandableListView mListView;
    private View mLoadingView;
    private View mEmptyView;
    private View mErrorView;

    public LoadingExpandableListViewPull(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public LoadingExpandableListViewPull(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        // The AttributeSet is not passed on: init() builds the list from the context alone, so XML
        // attributes on this view only affect the RelativeLayout.
        init();
    }

    private TextView createTextView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 683, new Class[0], TextView.class)) {
            return (TextView) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 683, new Class[0], TextView.class);
        }

        // Opaque grey text at 54 raw pixels, not scaled for density, centered in the view.
        TextView textView = new TextView(mContext);
        textView.setTextColor(0xff999999);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, 54);
        textView.setGravity(Gravity.CENTER);
        return textView;
    }

    /**
     * ExpandableListView.getAdapter() returns its flat-list adapter, whose count is the visible
     * groups plus the children of expanded groups. Example: 3 groups with one expanded holding 2
     * children gives 5, and with 1 header and no footer the result is 4. Before an adapter is set
     * the result is 0.
     */
    private int getListItemCount() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 679, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 679, new Class[0], Integer.TYPE)).intValue();
        }

        int count = 0;
        // getRefreshableView() is cast to ExpandableListView because getAdapter() and the header
        // and footer counts belong to the inner list, not to the pull-to-refresh wrapper.
        ListAdapter adapter = ((ExpandableListView) mListView.getRefreshableView()).getAdapter();
        if (adapter != null) {
            count = adapter.getCount() - ((ExpandableListView) mListView.getRefreshableView()).getHeaderViewsCount()
                    - ((ExpandableListView) mListView.getRefreshableView()).getFooterViewsCount();
        }
        return count;
    }

    private void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 678, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 678, new Class[0], Void.TYPE);
            return;
        }

        mListView = new PullToRefreshExpandableListView(mContext);
        android.widget.RelativeLayout.LayoutParams contentLp = new android.widget.RelativeLayout.LayoutParams(
				android.widget.RelativeLayout.LayoutParams.MATCH_PARENT, android.widget.RelativeLayout.LayoutParams.MATCH_PARENT);
        // The list goes in first, then the empty, error and loading views, so RelativeLayout draws
        // each overlay over the list.
        addView(mListView, contentLp);

        mEmptyView = createEmptyView();
        android.widget.RelativeLayout.LayoutParams emptyLp = new android.widget.RelativeLayout.LayoutParams(
				android.widget.RelativeLayout.LayoutParams.MATCH_PARENT, android.widget.RelativeLayout.LayoutParams.MATCH_PARENT);
        addView(mEmptyView, emptyLp);

        mErrorView = createErrorView();
        android.widget.RelativeLayout.LayoutParams errorLp = new android.widget.RelativeLayout.LayoutParams(
				android.widget.RelativeLayout.LayoutParams.MATCH_PARENT, android.widget.RelativeLayout.LayoutParams.MATCH_PARENT);
        addView(mErrorView, errorLp);

        mLoadingView = createLoadingView();
        android.widget.RelativeLayout.LayoutParams loadingLp = new android.widget.RelativeLayout.LayoutParams(
				android.widget.RelativeLayout.LayoutParams.WRAP_CONTENT, android.widget.RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Only the loading view is centered; the overlays fill the layout and center their text
        // through gravity instead.
        loadingLp.addRule(CENTER_IN_PARENT);
        addView(mLoadingView, loadingLp);

        // mErrorView is passed last and nothing clears it afterwards; refresh() still sets both
        // overlays' visibility itself.
        mListView.setEmptyView(mLoadingView);
        mListView.setEmptyView(mEmptyView);
        mListView.setEmptyView(mErrorView);

        // Starts with the overlays and the loading view hidden, so only the list shows.
        showListView();
        hideLoading();
    }

    /**
     * Only the two overlays change; the list stays visible under them and the loading view is
     * untouched.
     */
    private void showEmptyView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 681, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 681, new Class[0], Void.TYPE);
        } else {
            mEmptyView.setVisibility(View.VISIBLE);
            mErrorView.setVisibility(View.INVISIBLE);
        }
    }

    private void showErrorView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 682, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 682, new Class[0], Void.TYPE);
        } else {
            mEmptyView.setVisibility(View.INVISIBLE);
            mErrorView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hides the overlays only; the list's own visibility is not changed anywhere in this class.
     */
    private void showListView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 680, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 680, new Class[0], Void.TYPE);
        } else {
            mEmptyView.setVisibility(View.INVISIBLE);
            mErrorView.setVisibility(View.INVISIBLE);
        }
    }
	
	/**
	 * Called from init() during construction, so a subclass override runs before that subclass's
	 * field initializers.
	 */
	public View createEmptyView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 673, new Class[0], View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 673, new Class[0], View.class);
        }

        TextView textView = createTextView();
        textView.setText("empty");
        return textView;
    }

    public View createErrorView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 674, new Class[0], View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 674, new Class[0], View.class);
        }

        TextView textView = createTextView();
        textView.setText("error");
        return textView;
    }

    public View createLoadingView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 672, new Class[0], View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 672, new Class[0], View.class);
        }

        TextView textView = createTextView();
        textView.setText("loading");
        return textView;
    }

    public PullToRefreshExpandableListView getListView() {
        return mListView;
    }

    public void hideLoading() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 676, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 676, new Class[0], Void.TYPE);
        } else {
            mLoadingView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Cases: 0 rows with isError true shows the error overlay, 0 rows with false shows the empty
     * overlay, and any other count shows the list. The loading view keeps its state.
     */
    public void refresh(boolean isError) {
        if (PatchProxy.isSupport(new Object[]{new Byte(isError ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 677, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isError ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 677, new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }

        int size = getListItemCount();
        if (size == 0) {
            if (isError) {
                showErrorView();
            } else {
                showEmptyView();
            }
        } else {
            showListView();
        }
    }

    public void showLoading() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 675, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 675, new Class[0], Void.TYPE);
            return;
        }

        // Skip the loading indicator while a pull-to-refresh is in progress
        if (!mListView.isRefreshing()) {
            // Both overlays are cleared along with it, so no old empty or error message sits under
            // the loading text; while a refresh runs, neither change happens.
            mLoadingView.setVisibility(View.VISIBLE);
            showListView();
        }
    }

    /**
     * Null unless assigned from outside; every PatchProxy check in this class reads it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
}
