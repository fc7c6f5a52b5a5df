/*
 * Loads rider information page by page into mRiderInfoList and notifies registered listeners.
 * getRiderList clears the list for page 1 and requests the page. The callback appends the page's
 * list, clears mCanLoadMore once the held size reaches total, and calls onRiderInfoListDone on
 * success and on each failure.
 */
package com.baidu.lbs.datasupply;

import com.baidu.lbs.net.http.NetCallback;
import com.baidu.lbs.net.http.NetInterface;
import com.baidu.lbs.net.type.RiderInfo;
import com.baidu.lbs.net.type.RiderInfoList;
import com.baidu.lbs.util.AlertMessage;
import com.baidu.lbs.util.Util;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.apache.http.conn.HttpHostConnectException;

public class RiderInfoListSupply {
	
	public interface RiderInfoListListener {
		public void onRiderInfoListDone(List<RiderInfo> riderInfo, int errorNo, String errorMsg,
				boolean canLoadMore);
	}
	
	List<RiderInfo> mRiderInfoList = new ArrayList<RiderInfo>();
	boolean mCanLoadMore = true;

	private List<RiderInfoListListener> mListeners = new ArrayList<RiderInfoListSupply.RiderInfoListListener>();
	
	/**
	 * Calls listeners without a null check; addListener refuses null, so the list holds none.
	 */
	final void onRiderInfoListDone(int errorNo, String errorMsg) {
		List<RiderInfo> riderInfo = new ArrayList<RiderInfo>();
		riderInfo.addAll(mRiderInfoList);
		for (int i = 0; i < mListeners.size(); i++) {
			mListeners.get(i).onRiderInfoListDone(riderInfo, errorNo, errorMsg, mCanLoadMore);
		}
	}

	public void addListener(RiderInfoListListener listener) {
		if (listener == null) {
			return;
		}
		if (mListeners.contains(listener)) {
			return;
		}
		mListeners.add(listener);
	}

	/**
	 * pageNo 1 starts over; any other value appends to what is held.
	 */
	public void getRiderList(int pageNo) {
		mCanLoadMore = true;
		if (pageNo == 1) {
			mRiderInfoList.clear();
		}
		NetInterface.getRiderInfoList(pageNo, mRiderInfoListCallback);
	}

	public void removeListener(RiderInfoListListener listener) {
		if (listener == null) {
			return;
		}
		mListeners.remove(listener);
	}
	
	private NetCallback<RiderInfoList> mRiderInfoListCallback = new NetCallback<RiderInfoList>() {
		@Override
		public void onRequestSuccess(int statusCode, String responseString, RiderInfoList responseObj) {
			// A null response or list appends nothing and keeps mCanLoadMore true, as getRiderList
			// set it.
			if (responseObj != null && responseObj.list != null) {
				mRiderInfoList.addAll(responseObj.list);
				if (mRiderInfoList.size() >= responseObj.total) {
					mCanLoadMore = false;
				}
			}
			onRiderInfoListDone(statusCode, responseString);
		}

		@Override
		public void onRequestFailure(int statusCode, String responseString, RiderInfoList data) {
			super.onRequestFailure(statusCode, responseString, data);
			onRiderInfoListDone(statusCode, responseString);
		}

		@Override
		public void onCallFailure(Call call, IOException e) {
			// Only errors other than HttpHostConnectException pop an alert with the reason from
			// Util.netExceptionReason; every call failure then reports -1 and an empty message.
			if (!(e instanceof HttpHostConnectException)) {
				AlertMessage.show(Util.netExceptionReason(e));
			}
			onRiderInfoListDone(-1, "");
		}
	};
}
