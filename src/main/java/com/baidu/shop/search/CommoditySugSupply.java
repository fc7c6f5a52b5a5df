/*
 * Fetches product name suggestions over the network and passes the outcome to registered
 * listeners. getCommoditySug starts a request whose callback refreshes the cached list
 * mCommoditySugs and then calls onCommoditySugDone. That method hands each listener its own copy
 * of the cache, plus the error code and message. Each of the three callback paths (success,
 * request failure and call failure) ends in a notification.
 */
package com.baidu.shop.search;

import com.baidu.lbs.net.http.NetCallback;
import com.baidu.lbs.net.http.NetInterface;
import com.baidu.lbs.net.type.GoodsSugs;
import com.baidu.lbs.util.AlertMessage;
import com.baidu.lbs.util.Util;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.apache.http.conn.HttpHostConnectException;

public class CommoditySugSupply {
    /**
     * Holds the last received suggestion list. A reply without a body leaves it unchanged, so a
     * failure reports the previous suggestions instead of an empty list.
     */
    List<String> mCommoditySugs = new ArrayList<>();

    public interface CommoditySugListener {
        void onCommoditySugDone(List<String> commoditySugs, int errorNo, String errorMsg);
    }

    private List<CommoditySugListener> mListeners = new ArrayList<>();

    /**
     * Listeners get a copy made once per notification, so none of them can alter mCommoditySugs.
     * Null entries in the listener list are skipped.
     */
    final void onCommoditySugDone(int errorNo, String errorMsg) {

        List<String> commoditySug = new ArrayList<>();
        commoditySug.addAll(mCommoditySugs);

        for (int i = 0; i < mListeners.size(); i++) {
            CommoditySugListener listener = mListeners.get(i);
            if (listener != null) {
                listener.onCommoditySugDone(commoditySug, errorNo, errorMsg);
            }
        }
    }

    public void addCommoditySugListener(CommoditySugListener listener) {
        // Null and duplicate registrations are ignored, so each listener is notified at most once
        // per result.
        if (listener != null && !mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void getCommoditySug(String bookID, String wd, int maxCnt) {
        NetInterface.getGoodsSugInfos(bookID, wd, maxCnt, mGoodsSugCallback);
    }

    private NetCallback<GoodsSugs> mGoodsSugCallback = new NetCallback<GoodsSugs>() {
        @Override
        public void onRequestSuccess(int errorNo, String msg,
                                     GoodsSugs goodsSugs) {
            // A null body keeps the old suggestions. Otherwise the cache is replaced whole, not
            // merged.
            if (goodsSugs != null) {
                mCommoditySugs.clear();
                mCommoditySugs.addAll(goodsSugs.upc_name);
            }
            onCommoditySugDone(errorNo, msg);
        }

        @Override
        public void onRequestFailure(int errorNo, String msg,
                                     GoodsSugs goodsSugs) {
            super.onRequestFailure(errorNo, msg, goodsSugs);
            onCommoditySugDone(errorNo, msg);
        }

        @Override
        public void onCallFailure(Call call, IOException e) {
            // Connection failures to the host are not shown to the user
            if (!(e instanceof HttpHostConnectException)) {
                AlertMessage.show(Util.netExceptionReason(e));
            }
            // Transport errors reach listeners as code -1 with an empty message, whether or not an
            // alert was shown.
            onCommoditySugDone(-1, "");
        }
    };

    public void removeCommodityListener(CommoditySugListener listener) {
        if (listener != null && mListeners.contains(listener)) {
            mListeners.remove(listener);
        }
    }
}
