/*
 * Fetches dish name suggestions for a history key and passes them to registered listeners.
 * getDishSugInfos issues the request. The success callback then refreshes the cached mDishSugs and
 * calls onDishSugDone, which gives each listener a fresh copy. Only the success path notifies
 * listeners; a transport failure returns without calling them.
 */
package com.baidu.shop.search;

import com.baidu.lbs.net.http.NetCallback;
import com.baidu.lbs.net.http.NetInterface;
import com.baidu.lbs.net.type.DishSugs;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class DishSugSupply {

    /**
     * Holds the latest non-null suggestion list. It is kept when a reply carries no name data.
     */
    List<String> mDishSugs = new ArrayList<>();

    public interface DishSugListener {
        void onDishSugDone(List<String> dishSugs, int errorNo, String errorMsg);
    }

    private List<DishSugListener> mListeners = new ArrayList<>();

    final void onDishSugDone(int errorNo, String errorMsg) {

        // A new list per broadcast keeps listener changes out of the cache.
        List<String> dishlist = new ArrayList<>();
        dishlist.addAll(mDishSugs);

        for (int i = 0; i < mListeners.size(); i++) {
            DishSugListener listener = mListeners.get(i);
            if (listener != null) {
                listener.onDishSugDone(dishlist, errorNo, errorMsg);
            }
        }
    }

    public void addDishSugListener(DishSugListener listener) {
        if (listener != null && !mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }


    public void getDishSugInfos(String dishHistoryKey) {
        NetInterface.getDishSugInfos(dishHistoryKey, mDishSugCallback);
    }

    private NetCallback<DishSugs> mDishSugCallback = new NetCallback<DishSugs>() {
        @Override
        public void onRequestSuccess(int errorNo, String msg,
                                     DishSugs dishSugs) {
            // The body and its name list must both be present before the cache is cleared, so a
            // partial reply keeps earlier suggestions. Listeners are notified either way.
            if (dishSugs !=null && dishSugs.name !=null ){
                mDishSugs.clear();
                mDishSugs.addAll(dishSugs.name);

            }
            onDishSugDone(errorNo,msg);
        }

        @Override
        public void onCallFailure(Call call, IOException e) {
            // Network failures are ignored silently
        }
    };

    /**
     * The contains check makes removing an unregistered or null listener a no-op.
     */
    public void removeDishListener(DishSugListener listener) {
        if (listener != null && mListeners.contains(listener)) {
            mListeners.remove(listener);
        }
    }
}
