/*
 * Fetches pages of historical orders and keeps them in mHisOrder for listeners. getHisOrder
 * records the requested page and sends the last received order_md5 along. If the response carries
 * the same md5, the callback leaves the held list as is; otherwise it clears the list on page 1
 * and appends the returned orders. Every callback path ends in onHisOrderDone, which passes a copy
 * of the list together with the count, total price and status.
 */
package com.baidu.lbs.datasupply;

import com.baidu.lbs.net.http.NetCallback;
import com.baidu.lbs.net.http.NetInterface;
import com.baidu.lbs.net.type.OrderInfo;
import com.baidu.lbs.net.type.OrderList;
import com.baidu.lbs.util.AlertMessage;
import com.baidu.lbs.util.Util;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.apache.http.conn.HttpHostConnectException;

public class HisOrderSupply {

	public interface HisOrderListener {
		public void onHisOrderDone(List<OrderInfo> hisOrders, int totalCount, String totalPrice, int errorNo,
				String errorMsg, boolean canLoadMore);
	}

	List<OrderInfo> mHisOrder = new ArrayList<OrderInfo>();
	boolean mCanLoadMore = true;

	/**
	 * Digest from the last successful response; it is sent with the next request and compared with
	 * the next response.
	 */
	String mOrderMd5;
	/**
	 * Page of the latest request; the callback reads it to decide whether to clear before
	 * appending.
	 */
	int mPageNo = 1;

	private List<HisOrderListener> mListeners = new ArrayList<HisOrderSupply.HisOrderListener>();

	final void onHisOrderDone(int totalCount, String totalPrice, int errorNo, String errorMsg) {
		List<OrderInfo> hisOrder = new ArrayList<OrderInfo>();
		hisOrder.addAll(mHisOrder);
		for (int i = 0; i < mListeners.size(); i++) {
			HisOrderListener listener = mListeners.get(i);
			if (listener != null) {
				listener.onHisOrderDone(hisOrder, totalCount, totalPrice, errorNo, errorMsg, mCanLoadMore);
			}
		}
	}

	public void addListener(HisOrderListener listener) {
		if (listener == null) {
			return;
		}
		if (mListeners.contains(listener)) {
			return;
		}
		mListeners.add(listener);
	}

	public void getHisOrder(String shopId, String userId, int pageNo, String keywords, String status, String startTime,
			String endTime, String beginDay) {
		// The list is not cleared here: clearing waits for the response, so an unchanged md5 can
		// keep the held orders.
		mCanLoadMore = true;
		mPageNo = pageNo;
		NetInterface.getHisOrderList(shopId, userId, pageNo, keywords, status, startTime, endTime, beginDay,
				mOrderMd5, mHisOrderListCallback,"ManageOrderFragment");
	}

	public void removeListener(HisOrderListener listener) {
		if (listener == null) {
			return;
		}
		if (mListeners.contains(listener)) {
			mListeners.remove(listener);
		}
	}
	
	private NetCallback<OrderList> mHisOrderListCallback = new NetCallback<OrderList>() {
		@Override
		public void onRequestSuccess(int statusCode, String responseString, OrderList responseObj) {
			if (responseObj == null) {
				onHisOrderDone(0, "", statusCode, responseString);
				return;
			}
			
			// an unchanged md5 means the list is the same as the one already held
			if (mOrderMd5 != null && mOrderMd5.equals(responseObj.order_md5)) {
			} else {
				if (mPageNo == 1) {
					mHisOrder.clear();
				}
				if (responseObj != null && responseObj.order_list != null) {
					for (int i = 0; i < responseObj.order_list.length; i++) {
						mHisOrder.add(responseObj.order_list[i]);
					}
				}
			}

			// E.g. order_count 12 with 12 orders held, whether newly appended or kept for an
			// unchanged md5, ends paging.
			if (mHisOrder.size() >= responseObj.order_count) {
				mCanLoadMore = false;
			}

			mOrderMd5 = responseObj.order_md5;
			int totalCount = responseObj.order_count;
			String totalPrice = responseObj.total_price;
			onHisOrderDone(totalCount, totalPrice, statusCode, responseString);
		}

		@Override
		public void onRequestFailure(int statusCode, String responseString, OrderList data) {
			super.onRequestFailure(statusCode, responseString, data);
			onHisOrderDone(0, "", statusCode, responseString);
		}

		@Override
		public void onCallFailure(Call call, IOException e) {
			// HttpHostConnectException skips the alert; other IO errors show a reason first, and
			// both report errorNo -1.
			if (!(e instanceof HttpHostConnectException)) {
				AlertMessage.show(Util.netExceptionReason(e));
			}
			onHisOrderDone(0, "", -1, "");
		}
	};
}
