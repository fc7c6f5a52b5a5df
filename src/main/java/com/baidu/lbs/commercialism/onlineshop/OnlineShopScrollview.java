/*
 * A pull-to-refresh scroll view that lists feed steps in a vertical container. refreshData passes
 * the refresh result to the parent class and rebuilds one OnlineShopFeedView per item, numbering
 * them from 1. Each view forwards clicks through a FeedViewClickListener, which reports the item's
 * zero-based index and url to the listener set with setOnFeedClickListener.
 */
package com.baidu.lbs.commercialism.onlineshop;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.net.type.OnlineShopFeed.FeedListInfo;
import com.baidu.lbs.widget.ComLoadingScrollViewPull;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class OnlineShopScrollview extends ComLoadingScrollViewPull {

	public static ChangeQuickRedirect changeQuickRedirect;

	private Context context;

	private LinearLayout feedContainer;

	OnFeedClickListener onFeedClickListener;

	public OnlineShopScrollview(Context context) {
		super(context);
		this.context = context;
		init();
	}

	public OnlineShopScrollview(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		init();
	}

	private void init() {
		if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1763, new Class[0], Void.TYPE)){
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1763, new Class[0], Void.TYPE);
			return;
		}
		View view = LayoutInflater.from(context).inflate(R.layout.online_shop_scrollview,
				null);
		feedContainer = (LinearLayout) view.findViewById(R.id.online_shop_feed_view_list_container);
		// The inflated layout, holding the container found above, becomes the parent class's
		// content.
		this.setContentView(view);
	}

	/**
	 * 刷新数据
	 * 
	 * @param refreshSuccess
	 */
	public void refreshData(boolean refreshSuccess, List<FeedListInfo> feedList) {
		if(PatchProxy.isSupport(new Object[]{new Byte(refreshSuccess? (byte)1 : (byte)0),feedList}, this, changeQuickRedirect, false, 1764, new Class[]{boolean.class,List.class}, Void.TYPE)){
			PatchProxy.accessDispatch(new Object[]{new Byte(refreshSuccess? (byte)1 : (byte)0),feedList}, this, changeQuickRedirect, false, 1764, new Class[]{boolean.class,List.class}, Void.TYPE);
			return;
		}
		super.refresh(refreshSuccess);
		refreshFeedList(feedList);
	}

	private void refreshFeedList(List<FeedListInfo> list) {
		if(PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, 1765, new Class[]{List.class}, Void.TYPE)){
			PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, 1765, new Class[]{List.class}, Void.TYPE);
			return;
		}
		// Old steps are removed before the empty check, so a null or empty list leaves the
		// container empty instead of showing stale entries.
		feedContainer.removeAllViews();
		if(list == null || list.size() == 0)
			return;
		for(int i=0; i< list.size(); i++){
			FeedListInfo info = list.get(i);
			OnlineShopFeedView feedView = new OnlineShopFeedView(context);
			// Numbers start at 1: with four items the first is the top step and the fourth the
			// bottom; with three, the last is 3 and keeps both connectors.
			feedView.refresh(i+1, info.status, info.tips);
			feedView.setOnClickListener(new FeedViewClickListener(this, i, info.url));
			// Must follow setOnClickListener, which makes the view clickable; afterwards only
			// status 1 items respond to taps.
			if(info.status == 1)
				feedView.setClickable(true);
			else
				feedView.setClickable(false);
			feedContainer.addView(feedView);
		}
	}

	public void setOnFeedClickListener(OnFeedClickListener onFeedClickListener){
		this.onFeedClickListener = onFeedClickListener;
	}

	public interface OnFeedClickListener{
		public void onFeedClickListenr(int index, String uri);
	}

	public static class FeedViewClickListener implements View.OnClickListener {

		public static ChangeQuickRedirect changeQuickRedirect;

		final OnlineShopScrollview scrollview;

		private String url;
		private int index;
		public FeedViewClickListener(OnlineShopScrollview scrollview, int index, String url){
			this.scrollview = scrollview;
			this.url = url;
			this.index = index;
		}

		@Override
		public void onClick(View v) {
			if(PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 1762, new Class[]{View.class}, Void.TYPE)){
				PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 1762, new Class[]{View.class}, Void.TYPE);
				return;
			}
			// The listener is read at click time, so it may be set after refreshData but must be
			// set before a clickable step is tapped. The index is one less than the displayed
			// number.
			scrollview.onFeedClickListener.onFeedClickListenr(index, url);
		}
	}
}
