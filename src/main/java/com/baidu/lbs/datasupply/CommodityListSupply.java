/*
 * Keeps a paged commodity list fetched through NetInterface.getCommodityList and reports it to
 * listeners. A request with pageNo 1 empties the held list first. Each successful response appends
 * sku_list and compares the held size with the server total to set mCanLoadMore. Success, request
 * failure and call failure all end in onCommodityListDone, so listeners hear back once per
 * response.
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

public class CommodityListSupply {
	
	public interface CommodityListListener {
		public void onCommodityListDone(List<Commodity> commodityInfo, int errorNo, String errorMsg,
				boolean canLoadMore);
	}
	
	/**
	 * Accumulated items of all pages fetched since the last pageNo 1 request.
	 */
	List<Commodity> mCommodityList = new ArrayList<Commodity>();
	boolean mCanLoadMore = true;
	
	private List<CommodityListListener> mListeners = new ArrayList<CommodityListSupply.CommodityListListener>();
	
	/**
	 * Copies the held list once and gives that copy to each listener; on failures the list is
	 * still the one held before the request.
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

	public void getCommodityList(String cateId, String shopId, String area, String keywords, String status,
			int pageNo, String orderType) {
		mCanLoadMore = true;
		if (pageNo == 1) {
			mCommodityList.clear();
		}
		NetInterface.getCommodityList(cateId, shopId, area, keywords, status, pageNo, orderType,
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
				// E.g. total 30 with 30 items now held stops paging; with 20 held, canLoadMore
				// stays true for the next page.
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
			// A transport failure reports errorNo -1 with an empty message and keeps the pages
			// already held.
			onCommodityListDone(0, -1, "");
		}
	};
}
