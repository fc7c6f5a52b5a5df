/*
 * Accumulates pages of rider delivery orders fetched over the network and reports the merged list
 * to registered listeners. getRiderOrderList clears the cached list when page 1 is requested and
 * then issues the request. The shared callback appends each returned page and turns off further
 * loading once the cached count reaches the server's total. Every outcome (success, server failure
 * or network failure) ends in onRiderOrderListDone, which gives each listener a copy of the list
 * and the load-more flag.
 */
package com.baidu.lbs.datasupply;

import com.baidu.lbs.net.http.NetCallback;
import com.baidu.lbs.net.http.NetInterface;
import com.baidu.lbs.net.type.RiderOrder;
import com.baidu.lbs.net.type.RiderOrderList;
import com.baidu.lbs.util.AlertMessage;
import com.baidu.lbs.util.Util;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.apache.http.conn.HttpHostConnectException;

public class RiderOrderListSupply {
	public interface RiderOrderListListener
	{
		/**
		 * 骑手送单列表接口获取数据返回
		 */
		public void onRiderOrderListDone(List<RiderOrder> riderOrderList, int success, String msg, boolean canLoadMore);
	}
	
	/**
	 * Set back to true before every request and cleared only when a successful page brings the
	 * cached count up to at least the reported total.
	 */
	boolean mCanLoadMore = true;
	List<RiderOrder> mRiderOrderList = new ArrayList<RiderOrder>();
	private List<RiderOrderListListener> mListeners = new ArrayList<RiderOrderListListener>();

	final void onRiderOrderListDone(int success, String msg) {
		// Listeners receive a copy, so they can keep or change it without touching the cache that
		// later pages append to.
		List<RiderOrder> riderOrderList = new ArrayList<RiderOrder>();
		riderOrderList.addAll(mRiderOrderList);
		for (int i = 0; i < mListeners.size(); i++) {
			mListeners.get(i).onRiderOrderListDone(riderOrderList, success, msg, mCanLoadMore);
		}
		return;
	}

	private NetCallback<RiderOrderList> mRiderOrderListCallback = new NetCallback<RiderOrderList>() {

		@Override
		public void onRequestSuccess(int code, String message, RiderOrderList t) {
			if(t != null && t.list != null) {
				mRiderOrderList.addAll(t.list);
					
				// Example: total 25 with pages of 10 gives size 25 after page 3, so loading stops;
				// a null page or list leaves the flag true.
				if(mRiderOrderList.size()>= t.total) {
					mCanLoadMore = false;
				}
			}
			onRiderOrderListDone(code, message);
		}

		@Override
		public void onRequestFailure(int code, String message, RiderOrderList t) {
			super.onRequestFailure(code, message, t);
			onRiderOrderListDone(code, message);
		}

		@Override
		public void onCallFailure(Call call, IOException ioe) {
			// Connection-refused errors are not shown to the user, while other IO errors raise an
			// alert; listeners are told in every case, with code -1 and an empty message.
			if (!(ioe instanceof HttpHostConnectException)) {
				String errorMessage = Util.netExceptionReason(ioe);
				AlertMessage.show(errorMessage);
			}
			onRiderOrderListDone(-1, "");
		}
	};
	
	public void getRiderOrderList(String shopId, String startDate, String endDate, int pageNo) {
		mCanLoadMore=true;
		// Page 1 starts a fresh list and any other page appends, so callers must request pages in
		// order.
		if(pageNo == 1) {
			mRiderOrderList.clear();
		}
		NetInterface.getDeliveryOrderList(shopId, startDate, endDate, pageNo, mRiderOrderListCallback);
	}
	
	public void addListener(RiderOrderListListener listener) {
		// Null and duplicate listeners are ignored, so each listener is notified once per result.
		if (listener != null && !mListeners.contains(listener)) {
			mListeners.add(listener);
		}
	}

	public void removeListener(RiderOrderListListener listener) {
		if (listener != null) {
			mListeners.remove(listener);
		}
	}
}
