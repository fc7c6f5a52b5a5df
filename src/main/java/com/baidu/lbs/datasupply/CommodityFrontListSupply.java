/*
 * Pages a commodity list from the server into one accumulated list and pushes it to registered
 * listeners. getCommodityFrontList starts a request and clears the list when pageNo is 1. The
 * network callback appends the page, decides whether more pages remain, and notifies listeners
 * through onCommodityListDone on success and on both failure paths. mCommodityList and
 * mCanLoadMore are shared between the request method and the callback.
 */
package com.baidu.lbs.datasupply;

import com.baidu.lbs.net.http.NetCallback;
import com.baidu.lbs.net.http.NetInterface;
import com.baidu.lbs.net.type.Commodity;
import com.baidu.lbs.net.type.CommodityList;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class CommodityFrontListSupply {
	
	public interface CommodityListListener {
		public void onCommodityListDone(List<Commodity> commodityInfo, int errorNo, String errorMsg,
				boolean canLoadMore);
	}
	
	List<Commodity> mCommodityList = new ArrayList<Commodity>();
	boolean mCanLoadMore = true;

	private List<CommodityListListener> mListeners = new ArrayList<CommodityListListener>();
	
	/**
	 * Hands every listener the same snapshot copy, so a listener that keeps it is not affected by
	 * later appends or clears of mCommodityList.
	 */
	final void onCommodityListDone(int totalCount, int errorNo, String errorMsg) {
		List<Commodity> commodityInfo = new ArrayList<Commodity>();
		commodityInfo.addAll(mCommodityList);
		for (int i = 0; i < mListeners.size(); i++) {
			CommodityListListener listener = mListeners.get(i);
			if (listener != null) {
				listener.onCommodityListDone(commodityInfo, errorNo, errorMsg, mCanLoadMore);
			}
		}
	}

	public void addListener(CommodityListListener listener) {
		if (listener == null) {
			return;
		}
		if (mListeners.contains(listener)) {
			return;
		}
		mListeners.add(listener);
	}

	public void getCommodityFrontList(String cateId, String shopId, String area, String keywords, String status,
			int pageNo, String orderType) {
		// Reset on each request; the callback turns it false again once the held count reaches the
		// total.
		mCanLoadMore = true;
		if (pageNo == 1) {
			mCommodityList.clear();
		}
		NetInterface.getCommodityFrontList(cateId, shopId, area, keywords, status, pageNo, orderType,
				mCommodityListCallback);
	}

	public void removeListener(CommodityListListener listener) {
		if (listener == null) {
			return;
		}
		mListeners.remove(listener);
	}
	
	private NetCallback<CommodityList> mCommodityListCallback = new NetCallback<CommodityList>() {
		@Override
		public void onRequestSuccess(int statusCode, String responseString, CommodityList responseObj) {
			int totalCount = 0;
			if (responseObj != null) {
				totalCount = responseObj.total;
				mCommodityList.addAll(responseObj.sku_list);
				// E.g. total 25: after a first page of 20, more remains; a second page of 5 makes
				// 25 >= 25, so loading stops.
				if (mCommodityList.size() >= totalCount) {
					mCanLoadMore = false;
				}
			}
			onCommodityListDone(totalCount, statusCode, responseString);
		}

		@Override
		public void onRequestFailure(int statusCode, String responseString, CommodityList data) {
			super.onRequestFailure(statusCode, responseString, data);
			onCommodityListDone(0, statusCode, responseString);
		}

		@Override
		public void onCallFailure(Call call, IOException e) {
			super.onCallFailure(call, e);
			onCommodityListDone(0, -1, "");
		}
	};
}
