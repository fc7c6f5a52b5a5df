/*
 * Fetches a shop's commodities for a search key one page at a time and accumulates them across
 * pages. getCommodity clears the accumulated list when asked for page 1 and sends the request with
 * one shared callback. That callback appends each successful page, turns off mCanLoadMore once the
 * reported total is reached, and on success or failure calls onCommodityListDone, which hands
 * every registered listener a snapshot of the list, the load-more flag, the response code and the
 * message.
 */
package com.baidu.shop.search;

import com.baidu.lbs.net.http.NetCallback;
import com.baidu.lbs.net.http.NetInterface;
import com.baidu.lbs.net.type.Commodity;
import com.baidu.lbs.net.type.CommodityList;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class CommodityInfoSupply {

	private List<CommodityListListener> mCommoditiesListeners = new ArrayList<CommodityListListener>();
	public CommodityInfoSupply() {

	}

	public void addCommodityListListener(CommodityListListener listener) {
		// Null and repeated listeners are ignored, so each listener is notified only once per
		// response.
		if (listener != null && !mCommoditiesListeners.contains(listener)) {
			mCommoditiesListeners.add(listener);
		}
	}

	boolean mCanLoadMore = true;
	public void getCommodity(String shopID, String searchKey, int page) {
		// Reset on every request; only a successful response whose total is already covered clears
		// it again.
		mCanLoadMore = true;
		if (page == 1) {
			mCommodities.clear();
		}
		NetInterface.getGoodsDetailInfos(shopID, searchKey, page, mCommodityCallback);
	}

	List<Commodity> mCommodities = new ArrayList<>();
	NetCallback<CommodityList> mCommodityCallback = new NetCallback<CommodityList>(){

		@Override
		public void onCallFailure(Call call, IOException e) {
			super.onCallFailure(call, e);
			// Network-level failures are reported with code -1 and the exception's message.
			onCommodityListDone(-1, e.getMessage());
		}

		@Override
		public void onRequestFailure(int rspCode, String message,
									 CommodityList obj) {
			super.onRequestFailure(rspCode, message, obj);
			onCommodityListDone(rspCode, message);
		}

		@Override
		public void onRequestSuccess(int rspCode, String message,
									 CommodityList obj) {
			if (obj != null) {
				int total = obj.total;
				// Pages are appended, so the list holds every page loaded since the last page-1
				// request.
				mCommodities.addAll(obj.sku_list);
				// Example: total 18 with pages of 10 and 8 items gives size 10 after the first
				// page, leaving loading on, and 18 after the second, so 18 <= 18 turns it off.
				if (total <= mCommodities.size()) {
					mCanLoadMore = false;
				}
			}

			onCommodityListDone(rspCode, message);
		}
	};

	final void onCommodityListDone(int code, String msg) {
		// Listeners get a copy, so a later append or page-1 clear does not change a list they
		// already hold.
		List<Commodity> list = new ArrayList<>();
		list.addAll(mCommodities);
		for (CommodityListListener l : mCommoditiesListeners) {
			l.onCommodityListDone(list, mCanLoadMore, code, msg);
		}
	}

	public void removeCommodityListListener(CommodityListListener listener) {
		if (listener != null && mCommoditiesListeners.contains(listener)) {
			mCommoditiesListeners.remove(listener);
		}
	}

	public interface CommodityListListener {

		void onCommodityListDone(List<Commodity> commodityInfos,
                                 boolean canLoadMore, int rspCode,
                                 String msg);
	}
}
