/*
 * Hosts a PullToRefreshListView inside a RelativeLayout and stacks three text overlays on it: an
 * empty view, an error view and a centred loading label. init adds the children in that order, so
 * each later child draws above the earlier ones, and then hides all three overlays. Callers show
 * the label with showLoading while a load runs, then call hideLoading and refresh(isError).
 * refresh counts the adapter's data rows and uncovers the error or empty overlay only when there
 * are none. The list itself never changes visibility; every state comes from hiding or showing the
 * overlays above it.
 */
package com.baidu.lbs.uilib.widget;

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

public class LoadingListViewPull extends RelativeLayout {

    /**
     * Each guarded method below first asks PatchProxy.isSupport about this field and the method's
     * own index; when it returns true, the call goes to PatchProxy.accessDispatch and the method's
     * local body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private View mEmptyView;
    private View mErrorView;
    protected Context mContext;
    private PullToRefreshListView mListView;
    private View mLoadingView;

    public LoadingListViewPull(final Context context) {
        super(context);
        mContext = context;
        init();
    }

    public LoadingListViewPull(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    private TextView createTextView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 695, new Class[0], TextView.class)) {
            return (TextView) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 695, new Class[0], TextView.class);
        }
        TextView textView = new TextView(mContext);
        textView.setTextColor(-6710887);
        // 54 is raw pixels and does not scale with screen density; gravity CENTER centres the text
        // both ways.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, 54.0F);
        textView.setGravity(Gravity.CENTER);
        return textView;
    }

    private int getListItemCount() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 691, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 691, new Class[0], Integer.TYPE)).intValue();
        }
        int count = 0;
        // A null adapter, as before the caller sets one through
        // getListView().getRefreshableView(), counts as 0, which refresh treats as no data.
        ListAdapter adapter = mListView.getRefreshableView().getAdapter();
        if (adapter != null) {
            // Only data rows are counted. For example, an adapter count of 12 with 1 header and 1
            // footer gives 10, and a list holding only its header and footer gives 0.
            count = adapter.getCount() - mListView.getRefreshableView().getHeaderViewsCount() - mListView.getRefreshableView().getFooterViewsCount();
        }
        return count;
    }

    private void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 690, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 690, new Class[0], Void.TYPE);
            return;
        }

        // The list is added first, so it sits at the bottom of the stack.
        mListView = new PullToRefreshListView(mContext);
        RelativeLayout.LayoutParams listParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        addView(mListView, listParams);

        // createEmptyView, createErrorView and createLoadingView are public, so a subclass
        // override runs here during construction, before the subclass's own fields are assigned.
        mEmptyView = createEmptyView();
        RelativeLayout.LayoutParams emptyParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        addView(mEmptyView, emptyParams);
        mErrorView = createErrorView();
        RelativeLayout.LayoutParams errorParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        addView(mErrorView, errorParams);
        mLoadingView = createLoadingView();
        // The loading label wraps its text and CENTER_IN_PARENT centres it in this layout, while
        // the other children fill it.
        RelativeLayout.LayoutParams loadingParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        loadingParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        addView(mLoadingView, loadingParams);
        // Both calls dereference the overlays and the label, so they must come after all three are
        // created; together they leave only the list visible at start.
        showListView();
        hideLoading();
    }

    private void showEmptyView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 693, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 693, new Class[0], Void.TYPE);
            return;
        }
        mEmptyView.setVisibility(View.VISIBLE);
        // Only one overlay shows at a time; the error view is hidden in case an earlier refresh
        // left it visible.
        mErrorView.setVisibility(View.INVISIBLE);
    }

    private void showErrorView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 694, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 694, new Class[0], Void.TYPE);
            return;
        }
        mEmptyView.setVisibility(View.INVISIBLE);
        mErrorView.setVisibility(View.VISIBLE);
    }

    private void showListView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 692, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 692, new Class[0], Void.TYPE);
            return;
        }
        // The list stays visible throughout, so showing it only means hiding both overlays.
        mEmptyView.setVisibility(View.INVISIBLE);
        mErrorView.setVisibility(View.INVISIBLE);
    }

    /**
     * init calls this once and stretches the result to fill this layout; override it to supply a
     * custom empty view.
     */
    public View createEmptyView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 685, new Class[0], View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 685, new Class[0], View.class);
        }
        TextView textView = createTextView();
        textView.setText("empty");
        return textView;
    }

    public View createErrorView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 686, new Class[0], View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 686, new Class[0], View.class);
        }
        TextView textView = createTextView();
        textView.setText("error");
        return textView;
    }

    /**
     * Unlike the other two overlays, init wraps the returned view to its content and centres it.
     */
    public View createLoadingView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 684, new Class[0], View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 684, new Class[0], View.class);
        }
        TextView textView = createTextView();
        textView.setText("loading");
        return textView;
    }

    /**
     * Callers set the adapter on getRefreshableView() of the returned widget; getListItemCount
     * reads that same adapter.
     */
    public PullToRefreshListView getListView() {
        return mListView;
    }

    public void hideLoading() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 688, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 688, new Class[0], Void.TYPE);
            return;
        }

        // Only the label changes here; the empty and error overlays keep their current state.
        mLoadingView.setVisibility(View.INVISIBLE);
    }

    public void refresh(boolean isError) {
        // PatchProxy receives the boolean boxed as a Byte, 1 for true and 0 for false.
        if (PatchProxy.isSupport(new Object[]{Byte.valueOf((byte) (isError ? 1 : 0))}, this, changeQuickRedirect, false, 689, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Byte.valueOf((byte) (isError ? 1 : 0))}, this, changeQuickRedirect, false, 689, new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }

        // refresh leaves the loading label as it is, so the caller must call hideLoading itself.
        int k = getListItemCount();

        // isError matters only when no rows remain. With 0 rows, isError true shows the error and
        // false shows the empty view; with 5 rows the list shows whatever isError is.
        if (k == 0) {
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
     * Does nothing when mListView.isRefreshing() returns true. Otherwise it also hides the empty and error
     * overlays, so the loading label shows over the bare list.
     */
    public void showLoading() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 687, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 687, new Class[0], Void.TYPE);
            return;
        }

        if (!mListView.isRefreshing()) {
            mLoadingView.setVisibility(View.VISIBLE);
            showListView();
        }
    }
}
