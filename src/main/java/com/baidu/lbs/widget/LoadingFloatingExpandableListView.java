/*
 * Wraps a FloatingGroupExpandableListView in a RelativeLayout with three text overlays stacked
 * over it: full-size empty and error views and a centred loading view. init builds all four and
 * leaves every overlay hidden. Callers call showLoading while fetching, then hideLoading, and
 * refresh(isError) once the adapter holds its data. refresh counts only data rows and shows the
 * error or empty overlay only when that count is zero. Overlays are switched by visibility alone,
 * so the list stays in place underneath.
 */
package com.baidu.lbs.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.diegocarloslima.fgelv.lib.FloatingGroupExpandableListView;

public class LoadingFloatingExpandableListView extends RelativeLayout {
	protected Context mContext;
	private FloatingGroupExpandableListView mListView;
	private View mLoadingView, mEmptyView, mErrorView;

	public LoadingFloatingExpandableListView(Context context) {
		super(context);
		mContext = context;
		init();
	}

	public LoadingFloatingExpandableListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		init();
	}

	private TextView createTextView() {
		TextView textView = new TextView(mContext);
		// Opaque grey text at 54 raw pixels, which is not scaled with screen density.
		textView.setTextColor(0xff999999);
		textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, 54);
		textView.setGravity(Gravity.CENTER);
		return textView;
	}

	/**
	 * Counts data rows only: an adapter reporting 12 with 1 header and 1 footer gives 10, and no
	 * adapter gives 0, which makes refresh show an overlay.
	 */
	private int getListItemCount() {
		ListAdapter adapter = mListView.getAdapter();
		return adapter == null ? 0 : (adapter.getCount() - mListView.getHeaderViewsCount() - mListView
				.getFooterViewsCount());
	}

	private void init() {
		mListView = new FloatingGroupExpandableListView(mContext);
		RelativeLayout.LayoutParams listParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		// Added first so that the overlays added after it draw on top of the list.
		addView(mListView, listParams);

		mEmptyView = createEmptyView();
		listParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		addView(mEmptyView, listParams);

		mErrorView = createErrorView();
		listParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		addView(mErrorView, listParams);

		mLoadingView = createLoadingView();
		listParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		// Unlike the other overlays, the loading view wraps its text and sits centred over the
		// list.
		listParams.addRule(CENTER_IN_PARENT);
		addView(mLoadingView, listParams);

		// Each call replaces the previous one, and the last one clears it, so no overlay stays
		// registered as the list's empty view and only refresh() decides which overlay shows.
		mListView.setEmptyView(mLoadingView);
		mListView.setEmptyView(mEmptyView);
		mListView.setEmptyView(mErrorView);
		mListView.setEmptyView(null);
		showListView();
		hideLoading();
	}

	/**
	 * showEmptyView and showErrorView each hide the other one, so at most one of the two is
	 * visible; neither touches the loading view.
	 */
	private void showEmptyView() {
		mEmptyView.setVisibility(View.VISIBLE);
		mErrorView.setVisibility(View.INVISIBLE);
	}

	private void showErrorView() {
		mErrorView.setVisibility(View.VISIBLE);
		mEmptyView.setVisibility(View.INVISIBLE);
	}

	private void showListView() {
		mEmptyView.setVisibility(View.INVISIBLE);
		mErrorView.setVisibility(View.INVISIBLE);
	}

	/**
	 * The three create methods are public so a subclass can supply its own overlays; they run from
	 * init inside the constructor, before a subclass's own fields are initialised.
	 */
	public View createEmptyView() {
		TextView textView = createTextView();
		textView.setText("empty");
		return textView;
	}

	public View createErrorView() {
		TextView textView = createTextView();
		textView.setText("error");
		return textView;
	}

	public View createLoadingView() {
		TextView textView = createTextView();
		textView.setText("loading");
		return textView;
	}

	public FloatingGroupExpandableListView getListView() {
		return mListView;
	}

	public void hideLoading() {
		mLoadingView.setVisibility(View.INVISIBLE);
	}

	/**
	 * Leaves the loading overlay as it is, so hideLoading must be called separately.
	 */
	public void refresh(boolean isError) {
		if (getListItemCount() == 0) {
			if (isError){
				showErrorView();
			}else{
				showEmptyView();
			}
		} else {
			showListView();
		}
	}

	public void showLoading() {
		mLoadingView.setVisibility(View.VISIBLE);
		// Hides the empty and error overlays so the loading text is never drawn over them.
		showListView();
	}
}
