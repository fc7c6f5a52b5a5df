/*
 * Collects paged delivery-review results from NetInterface into one running list and passes that
 * list to every registered listener. getRiderEvaluations resets the load-more flag, clears the
 * list for page 1, and starts the request. The shared callback appends the page, stops load-more
 * once the stored count reaches the reported total, and then calls onRiderEvaluateDone, which
 * gives each listener a copy. Pages are appended in the order their responses arrive.
 */
package com.baidu.lbs.commercialism;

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

    private List<RiderEvaluateListener> mListeners = new ArrayList<RiderEvaluateListener>();
    
    List<RiderEvaluateInfo> mRiderEvaluations = new ArrayList<RiderEvaluateInfo>();
    
    /**
     * Set back to true at the start of each request and set to false only after a successful page
     * brings the list up to the server's total.
     */
    boolean mCanLoadMore = true;
    
    public static interface RiderEvaluateListener {
        public void onRiderEvaluateDone(List<RiderEvaluateInfo> riderEvaluations, int type,
                                        int statu, String desc, boolean canLoadMore);
    }
    
    public void addListener(RiderEvaluateListener listener) {
        if (listener != null) {
            if (!mListeners.contains(listener)) {
                mListeners.add(listener);
            }
        }
    }
    
    public void removeListener(RiderEvaluateListener listener) {
        if (listener != null) {
            if (mListeners.contains(listener)) {
                mListeners.remove(listener);
            }
        }
    }
    
    public void getRiderEvaluations(int page){
        // Reset first, so a failed request leaves load-more on.
        mCanLoadMore = true;
        // the first page starts a fresh list
        if(page == 1){
            mRiderEvaluations.clear();
        }
        NetInterface.getDeliveryReviewList(page,mRiderEvaluationListCallback);
    }
    
    private NetCallback<RiderEvaluateResultList> mRiderEvaluationListCallback = new NetCallback<RiderEvaluateResultList>() {
        @Override
        public void onRequestSuccess(int statusCode, String desc, RiderEvaluateResultList riderEvaluateResultList) {
            if(null != riderEvaluateResultList && riderEvaluateResultList.list != null) {
                Collections.addAll(mRiderEvaluations, riderEvaluateResultList.list);
                // For example, with a total of 25 and pages of 10, the third page makes the size
                // 30, which is at least 25, so load-more ends.
                if(mRiderEvaluations.size() >= riderEvaluateResultList.total){
                    mCanLoadMore = false;
                }
            }
            // Listeners are told even when the body or its list is null, and the stored list then
            // stays unchanged.
            onRiderEvaluateDone(0, statusCode, desc);
        }

        @Override
        public void onRequestFailure(int statusCode, String desc, RiderEvaluateResultList riderEvaluateResultList) {
            super.onRequestFailure(statusCode, desc, riderEvaluateResultList);
            onRiderEvaluateDone(0, statusCode, desc);
        }

        @Override
        public void onCallFailure(Call call, IOException ex) {
            super.onCallFailure(call, ex);
            // A network failure is reported with status -1 and an empty description.
            onRiderEvaluateDone(0, -1, "");
        }
    };
    
    final void onRiderEvaluateDone(int type, int statu, String desc){
        // Listeners get a copy, so later appends or clears don't change what they were given.
        List<RiderEvaluateInfo> riderEvaluations = new ArrayList<RiderEvaluateInfo>();
        riderEvaluations.addAll(mRiderEvaluations);
        for (int i = 0; i < mListeners.size(); i++) {
            RiderEvaluateListener listener = mListeners.get(i);
            if (listener != null) {
                listener.onRiderEvaluateDone(riderEvaluations, type, statu, desc, mCanLoadMore);
            }
        }
    }

}
