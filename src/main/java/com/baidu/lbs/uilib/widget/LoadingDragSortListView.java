/*
 * RelativeLayout that stacks a full-size DragSortListView, full-size empty and error overlays, and
 * a centered loading view, in that order, so each later child draws over the earlier ones.
 * showLoading() and hideLoading() toggle the loading view, with showLoading() also clearing both
 * overlays. refresh(isError) counts the adapter's rows minus headers and footers and shows the
 * error or empty overlay only when that count is zero. The overlays and the loading view come from
 * the public create*View() methods, which init() calls during construction.
 */
package com.baidu.lbs.uilib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.mobeta.android.dslv.DragSortListView;

public class LoadingDragSortListView extends RelativeLayout {

	protected Context mContext;
	private DragSortListView mListView;
	private View mLoadingView;
	private View mEmptyView;
	private View mErrorView;

	public LoadingDragSortListView(Context context) {
		super(context);
		mContext = context;
		init(null);
	}

	public LoadingDragSortListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		init(attrs);
	}

    /**
     * 0xff999999 is opaque grey, and the size unit is raw pixels, so 54 is not scaled for screen
     * density.
     */
    private TextView createTextView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 671, new Class[0], TextView.class)) {
            return (TextView) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 671, new Class[0], TextView.class);
        }

        TextView textView = new TextView(mContext);
        textView.setTextColor(0xff999999);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, 54);
        textView.setGravity(Gravity.CENTER);
        return textView;
    }

	/**
	 * Example: an adapter reporting 12 rows with 1 header and 1 footer gives 10; with no adapter
	 * set the result is 0, which refresh() treats as empty.
	 */
	private int getListItemCount() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 667, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 667, new Class[0], Integer.TYPE)).intValue();
        }

		int count = 0;
		ListAdapter adapter = mListView.getAdapter();
		if (adapter != null) {
			count = adapter.getCount() - mListView.getHeaderViewsCount() - mListView.getFooterViewsCount();
		}
		return count;
	}

	private void init(AttributeSet attrs) {
        if (PatchProxy.isSupport(new Object[]{attrs}, this, changeQuickRedirect, false, 666, new Class[]{AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{attrs}, this, changeQuickRedirect, false, 666, new Class[]{AttributeSet.class}, Void.TYPE);
            return;
        }

		// The constructor's AttributeSet goes to the DragSortListView, so attributes written on
		// this view in XML configure the list.
		mListView = new DragSortListView(mContext, attrs);
        android.widget.RelativeLayout.LayoutParams contentLp = new android.widget.RelativeLayout.LayoutParams(
				android.widget.RelativeLayout.LayoutParams.MATCH_PARENT, android.widget.RelativeLayout.LayoutParams.MATCH_PARENT);
		// Children are added list first, then empty, error and loading, and RelativeLayout draws
		// later children on top, so the overlays cover the list rather than replacing it.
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
		loadingLp.addRule(CENTER_IN_PARENT);
		addView(mLoadingView, loadingLp);

		// Each setEmptyView call replaces the previous one, and the last one clears it, so no
		// overlay stays registered as the list's empty view and only refresh() decides which shows.
		mListView.setEmptyView(mLoadingView);
		mListView.setEmptyView(mEmptyView);
		mListView.setEmptyView(mErrorView);
		mListView.setEmptyView(null);

		// Ends with both overlays and the loading view invisible, leaving only the list showing.
		showListView();
		hideLoading();
	}

	/**
	 * Only the overlays change: the list stays visible underneath and the loading view keeps its
	 * current state.
	 */
	private void showEmptyView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 669, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 669, new Class[0], Void.TYPE);
        } else {
            mEmptyView.setVisibility(View.VISIBLE);
            mErrorView.setVisibility(View.INVISIBLE);
        }
	}

	private void showErrorView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 670, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 670, new Class[0], Void.TYPE);
        } else {
            mEmptyView.setVisibility(View.INVISIBLE);
            mErrorView.setVisibility(View.VISIBLE);
        }
	}

	/**
	 * It only hides both overlays; the list's own visibility is never changed anywhere in this
	 * class.
	 */
	private void showListView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 668, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 668, new Class[0], Void.TYPE);
        } else {
            mEmptyView.setVisibility(View.INVISIBLE);
            mErrorView.setVisibility(View.INVISIBLE);
        }
	}
	
	/**
	 * init() calls this from the constructor, so a subclass override runs before that subclass's
	 * own field initializers and cannot rely on its fields. The returned view is added full size.
	 */
	public View createEmptyView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 661, new Class[0], View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 661, new Class[0], View.class);
        }

		TextView textView = createTextView();
		textView.setText("empty");
		return textView;
	}

    public View createErrorView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 662, new Class[0], View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 662, new Class[0], View.class);
        }

        TextView textView = createTextView();
        textView.setText("error");
        return textView;
    }

    public View createLoadingView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 660, new Class[0], View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 660, new Class[0], View.class);
        }

        TextView textView = createTextView();
        textView.setText("loading");
        return textView;
    }

	public DragSortListView getListView() {
		return mListView;
	}

	/**
	 * Leaves the overlays as they are; refresh() decides those.
	 */
	public void hideLoading() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 664, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 664, new Class[0], Void.TYPE);
        } else {
            mLoadingView.setVisibility(View.INVISIBLE);
        }
	}

    /**
     * Cases: 0 rows with isError true shows the error overlay, 0 rows with isError false shows the
     * empty overlay, and 3 rows shows the list whatever isError is. The loading view is left
     * alone, so hideLoading() is a separate call.
     */
    public void refresh(boolean isError) {
        if (PatchProxy.isSupport(new Object[]{new Byte(isError ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 665, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isError ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 665, new Class[]{Boolean.TYPE}, Void.TYPE);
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

    /**
     * Clearing the overlays keeps an old empty or error message from showing alongside the loading
     * text.
     */
    public void showLoading() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 663, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 663, new Class[0], Void.TYPE);
        } else {
            mLoadingView.setVisibility(View.VISIBLE);
            showListView();
        }
    }

    /**
     * Null unless assigned from outside; the PatchProxy check in every method reads it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
}
