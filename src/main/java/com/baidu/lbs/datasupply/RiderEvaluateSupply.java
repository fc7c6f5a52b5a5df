/*
 * Pages rider evaluations into mRiderEvaluations and reports them to listeners.
 * getRiderEvaluations resets mCanLoadMore, empties the list for page 1 and asks
 * NetInterface.getDeliveryReviewList for the page. The callback appends the returned array and
 * ends paging once the held count reaches the server total. All three callback paths call
 * onRiderEvaluateDone, and each passes 0 as totalCount.
 */
package com.baidu.lbs.datasupply;

import com.baidu.lbs.net.http.NetCallback;
import com.baidu.lbs.net.http.NetInterface;
import com.baidu.lbs.net.type.RiderEvaluateInfo;
import com.baidu.lbs.net.type.RiderEvaluateResultList;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.Call;

public class RiderEvaluateSupply {

	public interface RiderEvaluateListener {
		void onRiderEvaluateDone(List<RiderEvaluateInfo> riderEvaluationInfo, int totalCount, int errorNo, 
				String errorMsg, boolean canLoadMore);
	}
	
	boolean mCanLoadMore = true;

	private List<RiderEvaluateListener> mListeners = new ArrayList<RiderEvaluateListener>();

	/**
	 * Builds one copy of the held evaluations for all listeners; null entries in mListeners are
	 * skipped.
	 */
	final void onRiderEvaluateDone(int totalCount, int errorNo, String errorMsg) {
		List<RiderEvaluateInfo> riderEvaluationInfo = new ArrayList<>();
		riderEvaluationInfo.addAll(mRiderEvaluations);
		for (int i = 0; i < mListeners.size(); i++) {
			RiderEvaluateListener listener = mListeners.get(i);
			if (listener != null) {
				listener.onRiderEvaluateDone(riderEvaluationInfo, totalCount, errorNo, errorMsg, mCanLoadMore);
			}
		}
	}

	public void addListener(RiderEvaluateListener listener) {
		if (listener == null) {
			return;
		}
		if (mListeners.contains(listener)) {
			return;
		}
		mListeners.add(listener);
	}

	public void getRiderEvaluations(int pageNo) {
		mCanLoadMore = true;
		if (pageNo == 1) {
			mRiderEvaluations.clear();
		}
		NetInterface.getDeliveryReviewList(pageNo, mRiderEvaluationListCallback);
	}

	public void removeListener(RiderEvaluateListener listener) {
		if (listener == null) {
			return;
		}
		if (mListeners.contains(listener)) {
			mListeners.remove(listener);
		}
	}
	
	/**
	 * Declared after the methods but initialized with the other fields at construction, before any
	 * method can run.
	 */
	List<RiderEvaluateInfo> mRiderEvaluations = new ArrayList<>();

	private NetCallback<RiderEvaluateResultList> mRiderEvaluationListCallback = new NetCallback<RiderEvaluateResultList>() {
		@Override
		public void onRequestSuccess(int statusCode, String responseString, RiderEvaluateResultList responseObj) {
			if (responseObj != null && responseObj.list != null) {
				// Appends the array elements in order; e.g. total 15 with 10 held, then 5 more,
				// gives 15 >= 15 and stops paging.
				Collections.addAll(mRiderEvaluations, responseObj.list);
				if (mRiderEvaluations.size() >= responseObj.total) {
					mCanLoadMore = false;
				}
			}
			onRiderEvaluateDone(0, statusCode, responseString);
		}

		@Override
		public void onRequestFailure(int statusCode, String responseString, RiderEvaluateResultList data) {
			super.onRequestFailure(statusCode, responseString, data);
			onRiderEvaluateDone(0, statusCode, responseString);
		}

		@Override
		public void onCallFailure(Call call, IOException e) {
			super.onCallFailure(call, e);
			onRiderEvaluateDone(0, -1, "");
		}
	};
	
}
