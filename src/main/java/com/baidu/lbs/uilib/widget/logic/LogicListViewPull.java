/*
 * Stacks a pull-to-refresh list with empty, error and loading overlays inside the RelativeLayout
 * from LogicNetView, and switches their visibility as data arrives. init builds the four views in
 * a fixed order and starts with every overlay hidden. refresh then picks the overlay to show from
 * the number of real rows in the list, while showLoading and hideLoading toggle the loading view.
 * The three overlay factories are public and return plain text views, so a subclass can replace
 * them.
 */
package com.baidu.lbs.uilib.widget.logic;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public abstract class LogicListViewPull<T> extends LogicNetView<T> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public Context mContext;
    private View mEmptyView;
    private View mErrorView;
    private PullToRefreshListView mListView;
    private View mLoadingView;

    public LogicListViewPull(Context context) {
        super(context);
        this.mContext = context;
        init();
    }

    public LogicListViewPull(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init();
    }

    /**
     * Shared by the three default overlays. The size uses COMPLEX_UNIT_PX, so it is 54 raw pixels
     * whatever the screen density.
     */
    private TextView createTextView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 749, new Class[0], TextView.class)) {
            return (TextView) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 749, new Class[0], TextView.class);
        }
        TextView textView = new TextView(this.mContext);
        textView.setTextColor(-6710887);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, 54.0f);
        textView.setGravity(Gravity.CENTER);
        return textView;
    }

    private void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 745, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 745, new Class[0], Void.TYPE);
            return;
        }
        // Later children draw over earlier ones. So the empty and error views, which both fill the
        // parent, lie over the list, and the centred loading view lies over everything.
        this.mListView = new PullToRefreshListView(this.mContext);
        RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        addView(this.mListView, layoutParams1);
        // The three factories can be overridden but are called from the constructor, so an
        // override runs before its own class's field initializers.
        this.mEmptyView = createEmptyView();
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        addView(this.mEmptyView, layoutParams2);
        this.mErrorView = createErrorView();
        RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        addView(this.mErrorView, layoutParams3);
        this.mLoadingView = createLoadingView();
        RelativeLayout.LayoutParams layoutParams4 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams4.addRule(RelativeLayout.CENTER_IN_PARENT);
        addView(this.mLoadingView, layoutParams4);
        showListView();
        hideLoading();
    }

    /**
     * Shows the empty view and hides the error view; this method and showErrorView never leave
     * both visible.
     */
    private void showEmptyView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 747, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 747, new Class[0], Void.TYPE);
        } else {
            this.mEmptyView.setVisibility(View.VISIBLE);
            this.mErrorView.setVisibility(View.INVISIBLE);
        }
    }

    private void showErrorView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 748, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 748, new Class[0], Void.TYPE);
        } else {
            this.mEmptyView.setVisibility(View.INVISIBLE);
            this.mErrorView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * This only hides the empty and error overlays. The list's own visibility is not set anywhere
     * here; the list is simply covered by whichever overlay is visible.
     */
    private void showListView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 746, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 746, new Class[0], Void.TYPE);
        } else {
            this.mEmptyView.setVisibility(View.INVISIBLE);
            this.mErrorView.setVisibility(View.INVISIBLE);
        }
    }

    public View createEmptyView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 739, new Class[0], View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 739, new Class[0], View.class);
        }
        TextView textView = createTextView();
        textView.setText("empty");
        return textView;
    }

    public View createErrorView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 740, new Class[0], View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 740, new Class[0], View.class);
        }
        TextView textView = createTextView();
        textView.setText("error");
        return textView;
    }

    public View createLoadingView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 738, new Class[0], View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 738, new Class[0], View.class);
        }
        TextView textView = createTextView();
        textView.setText("loading");
        return textView;
    }

    /**
     * Counts only real rows: the adapter count minus the header and footer views. Example: a count
     * of 12 with 1 header and 1 footer gives 10. With no adapter set it returns 0, which refresh
     * treats as an empty list.
     */
    public int getListItemCount() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 744, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 744, new Class[0], Integer.TYPE)).intValue();
        }
        ListAdapter adapter = this.mListView.getRefreshableView().getAdapter();
        if (adapter != null) {
            return (adapter.getCount() - this.mListView.getRefreshableView().getHeaderViewsCount()) - this.mListView.getRefreshableView().getFooterViewsCount();
        }
        return 0;
    }

    /**
     * Gives subclasses the list so they can set its adapter, listener and pull mode, as
     * LogicListView does.
     */
    public PullToRefreshListView getListView() {
        return this.mListView;
    }

    public void hideLoading() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 742, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 742, new Class[0], Void.TYPE);
        } else {
            this.mLoadingView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * isError matters only when there are no rows: with 0 rows, true shows the error view and
     * false the empty view. Any rows hide both overlays, even after a failed load.
     */
    public void refresh(boolean isError) {
        if (PatchProxy.isSupport(new Object[]{new Byte(isError ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 743, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isError ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 743, new Class[]{Boolean.TYPE}, Void.TYPE);
        } else if (getListItemCount() == 0) {
            if (isError) {
                showErrorView();
            } else {
                showEmptyView();
            }
        } else {
            showListView();
        }
    }

    /**
     * Skipped while the list is refreshing from a pull, so a pull never shows the loading view as
     * well. Otherwise it also hides the empty and error overlays, so the loading view is not shown
     * next to an old empty or error message.
     */
    public void showLoading() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 741, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 741, new Class[0], Void.TYPE);
        } else if (!this.mListView.isRefreshing()) {
            this.mLoadingView.setVisibility(View.VISIBLE);
            showListView();
        }
    }
}
