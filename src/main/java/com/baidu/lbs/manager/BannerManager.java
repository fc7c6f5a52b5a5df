/*
 * Lazily created singleton that holds the latest SpecialBannerList from the network and a list of
 * listeners. getBannerListNet starts a request through NetInterface, reusing one callback that is
 * created with the manager. On a success with non-null data, the callback stores the list on the
 * manager and calls notifyDataChange, which calls update on each registered listener. Listeners
 * then read getSpecialBannerList and getIntervalTime. Failed requests leave the previous list in
 * place and notify nobody.
 */
package com.baidu.lbs.manager;

import com.baidu.lbs.net.http.NetCallback;
import com.baidu.lbs.net.http.NetInterface;
import com.baidu.lbs.net.type.SpecialBannerList;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import java.io.IOException;
import okhttp3.Call;

public class BannerManager {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static BannerManager bannerInstance = null;
    /**
     * Package-private so the nested callback can assign it; null until the first successful
     * response.
     */
    SpecialBannerList specialBannerList;
    /**
     * Milliseconds; used whenever no usable interval has been received.
     */
    public static final long DEFAULT_INTERVAL_TIME = 5000;

    /**
     * Holds a reference back to this manager so a response can update its list.
     */
    private NetCallback<SpecialBannerList> specialBannerListNetCallback = new SpecialBannerListCallback(this);

    public static BannerManager getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 5219, new Class[0], BannerManager.class)) {
            return (BannerManager) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 5219, new Class[0], BannerManager.class);
        }
        if (bannerInstance == null) {
            bannerInstance = new BannerManager();
        }
        return bannerInstance;
    }

    private List<BannerManager.BannerInfoListner> mListeners = new ArrayList<BannerManager.BannerInfoListner>();



    public void addListener(BannerManager.BannerInfoListner listner) {
        if (PatchProxy.isSupport(new Object[]{listner}, this, changeQuickRedirect, false, 5221, new Class[]{BannerManager.BannerInfoListner.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{listner}, this, changeQuickRedirect, false, 5221, new Class[]{BannerManager.BannerInfoListner.class}, Void.TYPE);
            return;
        }
        if (listner == null) {
            return;
        }
        // Duplicates are ignored, so each listener gets one update call per notification.
        if(!mListeners.contains(listner)) {
            mListeners.add(listner);
        }
    }

    public void getBannerListNet() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5220, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5220, new Class[0], Void.TYPE);
            return;
        }
        NetInterface.getActivityBannerList(specialBannerListNetCallback);
    }



    public void removeListener(BannerManager.BannerInfoListner listner) {
        if (PatchProxy.isSupport(new Object[]{listner}, this, changeQuickRedirect, false, 5222, new Class[]{BannerManager.BannerInfoListner.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{listner}, this, changeQuickRedirect, false, 5222, new Class[]{BannerManager.BannerInfoListner.class}, Void.TYPE);
            return;
        }
        if (listner == null) {
            return;
        }
        // Removing a listener that was never added has no effect.
        mListeners.remove(listner);
    }

    /**
     * This flag is only stored and returned here; no other method in this class reads it.
     */
    public boolean ismIsDisableByUser() {
        return mIsDisableByUser;
    }

    public void setmIsDisableByUser(boolean mIsDisableByUser) {
        this.mIsDisableByUser = mIsDisableByUser;
    }

    private boolean mIsDisableByUser = false;


    public void notifyDataChange() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5223, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5223, new Class[0], Void.TYPE);
            return;
        }
        // Listeners are called in registration order; null entries are skipped.
        for(int i = 0; i < mListeners.size(); i++) {
            if (null != mListeners.get(i)) {
                mListeners.get(i).update();
            }
        }
    }

    private BannerManager() {

    }

    public long getIntervalTime() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5224, new Class[0], Long.TYPE)) {
            return ((Long) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5224, new Class[0], Long.TYPE)).longValue();
        }
        // The server gives the interval in seconds as a string. "3" becomes 3000 ms, while null,
        // "0" or a missing list give 5000. A string Integer.parseInt can't read throws
        // NumberFormatException. The product is computed in int and then widened to long.
        if(specialBannerList == null) {
            return DEFAULT_INTERVAL_TIME;
        }
        String interval_time_str = specialBannerList.interval_time;
        if(interval_time_str == null) {
            return DEFAULT_INTERVAL_TIME;
        }else if(interval_time_str.equals("0")) {
            return DEFAULT_INTERVAL_TIME;
        }
        else {
            return Integer.parseInt(interval_time_str) * 1000;
        }
    }
    public SpecialBannerList getSpecialBannerList() {
        return specialBannerList;
    }

    public interface BannerInfoListner {
        public abstract void update();
    }

    /**
     * A static nested class with an explicit manager field, so the callback is tied to the
     * instance passed in.
     */
    public static class SpecialBannerListCallback extends NetCallback<SpecialBannerList> {
        public static ChangeQuickRedirect changeQuickRedirect;
        final BannerManager bannerManager;

        SpecialBannerListCallback(BannerManager bannerManager) {
            super();
            this.bannerManager = bannerManager;
        }

        /**
         * Network failures are ignored; the stored list and the listeners are left untouched.
         */
        public void onCallFailure(Call call, IOException e) {
        }

        public void onRequestSuccess(int statusCode, String info, SpecialBannerList responseData) {
            if (PatchProxy.isSupport(new Object[]{new Integer(statusCode), info, responseData}, this, changeQuickRedirect, false, 5218, new Class[]{Integer.TYPE, String.class, SpecialBannerList.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(statusCode), info, responseData}, this, changeQuickRedirect, false, 5218, new Class[]{Integer.TYPE, String.class, SpecialBannerList.class}, Void.TYPE);
            } else if (responseData != null) {
                this.bannerManager.specialBannerList = responseData;
                this.bannerManager.notifyDataChange();
            }
        }

        /**
         * A failure reported by the server is also ignored.
         */
        public void onRequestFailure(int statusCode, String info, SpecialBannerList responseData) {
        }
    }
}
