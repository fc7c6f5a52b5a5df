/*
 * Hosts a PullToRefreshScrollView in a RelativeLayout with an error overlay and a centred loading
 * label, and no empty state. init adds the scroll view, the error view and the label in that
 * order, then hides all three, the scroll view included, so the widget starts blank. Callers put
 * content in with setContentView and show the label with showLoading. They then call hideLoading
 * and refresh(isError), which swaps between the scroll view and the error view based on the flag
 * alone, since there is no item count to check.
 */
package com.baidu.lbs.uilib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class LoadingScrollViewPull extends RelativeLayout {

    /**
     * Each guarded method below asks PatchProxy.isSupport about this field and its own index; when
     * that returns true, PatchProxy.accessDispatch handles the call and the local body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private View mErrorView;
    protected Context mContext;
    private PullToRefreshScrollView mScrollView;
    private View mLoadingView;

    public LoadingScrollViewPull(final Context context) {
        super(context);
        mContext = context;
        init();
    }

    public LoadingScrollViewPull(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    private TextView createTextView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 703, new Class[0], TextView.class)) {
            return (TextView) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 703, new Class[0], TextView.class);
        }
        TextView textView = new TextView(mContext);
        textView.setTextColor(-6710887);
        // 54 raw pixels, not scaled by density. Gravity CENTER centres the text both ways.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, 54.0F);
        textView.setGravity(Gravity.CENTER);
        return textView;
    }

    private void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 702, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 702, new Class[0], Void.TYPE);
            return;
        }

        // The scroll view is added first, so the error view and the label draw over it.
        mScrollView = new PullToRefreshScrollView(mContext);
        RelativeLayout.LayoutParams scrollParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        addView(mScrollView, scrollParams);
        // createErrorView and createLoadingView are public, so a subclass override runs here
        // during construction.
        mErrorView = createErrorView();
        RelativeLayout.LayoutParams errorParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        addView(mErrorView, errorParams);
        mLoadingView = createLoadingView();
        RelativeLayout.LayoutParams loadingParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        loadingParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        addView(mLoadingView, loadingParams);

        // Unlike the list variant, the content also starts hidden; only refresh(false) makes it
        // visible.
        mScrollView.setVisibility(View.INVISIBLE);
        mErrorView.setVisibility(View.INVISIBLE);
        mLoadingView.setVisibility(View.INVISIBLE);
    }

    private void showErrorView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 705, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 705, new Class[0], Void.TYPE);
            return;
        }

        // Here the error replaces the content rather than covering it: the scroll view is hidden,
        // not just overlaid.
        mScrollView.setVisibility(View.INVISIBLE);
        mErrorView.setVisibility(View.VISIBLE);
    }

    private void showScrollView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 704, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 704, new Class[0], Void.TYPE);
            return;
        }

        // This method and showErrorView each set both views, so after either one exactly one of
        // content and error is visible.
        mScrollView.setVisibility(View.VISIBLE);
        mErrorView.setVisibility(View.INVISIBLE);
    }

    /**
     * init stretches the returned view to fill this layout; override it to supply a custom error
     * view.
     */
    public View createErrorView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 701, new Class[0], View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 701, new Class[0], View.class);
        }
        TextView textView = createTextView();
        textView.setText("error");
        return textView;
    }

    /**
     * init wraps the returned view to its text and centres it over the content.
     */
    public View createLoadingView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 700, new Class[0], View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 700, new Class[0], View.class);
        }
        TextView textView = createTextView();
        textView.setText("loading");
        return textView;
    }

    /**
     * Returns the wrapped widget itself; content should go in through setContentView instead of
     * this layout.
     */
    public PullToRefreshScrollView getScrollView() {
        return mScrollView;
    }

    public void hideLoading() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 698, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 698, new Class[0], Void.TYPE);
            return;
        }

        // Only the label is hidden; if refresh has not run yet, the content stays invisible.
        mLoadingView.setVisibility(View.INVISIBLE);
    }

    public void refresh(boolean isError) {
        if (PatchProxy.isSupport(new Object[]{Byte.valueOf((byte) (isError ? 1 : 0))}, this, changeQuickRedirect, false, 699, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Byte.valueOf((byte) (isError ? 1 : 0))}, this, changeQuickRedirect, false, 699, new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        // There is no content check here, so refresh(true) hides the content even when
        // setContentView has added some.
        if (isError) {
            showErrorView();
        } else {
            showScrollView();
        }
    }

    public void setContentView(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 696, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 696, new Class[]{View.class}, Void.TYPE);
            return;
        }

        // The view goes into the pull-to-refresh widget, not into this RelativeLayout. A
        // ScrollView holds only one direct child, so a single content view is expected.
        mScrollView.addView(view);
    }

    /**
     * Does nothing when mScrollView.isRefreshing() returns true. It hides the error but does not show the
     * content, so before the first refresh(false) only the loading label is visible.
     */
    public void showLoading() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 697, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 697, new Class[0], Void.TYPE);
            return;
        }

        if (!mScrollView.isRefreshing()) {
            mLoadingView.setVisibility(View.VISIBLE);
            mErrorView.setVisibility(View.INVISIBLE);
        }
    }
}
