/*
 * Loads and caches three levels of commodity categories from the server for a single listener.
 * Each fill method either starts a request or, when the level is already cached, calls the
 * listener at once. Notifications carry no data, so the listener reads the lists back through the
 * getters. Second- and third-level lists are cached by parent id, and each request's callback
 * keeps the id it was made for, so replies that arrive out of order are still filed under the
 * right parent. Cached entries are never removed; only the first-level list is replaced, when a
 * reply brings a new one.
 */
package com.baidu.lbs.manager;

import android.text.TextUtils;

import com.baidu.lbs.net.http.NetCallback;
import com.baidu.lbs.net.http.NetInterface;
import com.baidu.lbs.net.type.CommodityCat;
import com.baidu.lbs.net.type.CommodityCatList;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 商品分类管理器
 */
public class CommodityCatManager {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static CommodityCatManager mInstance;

    /**
     * The same list object stays in place and is cleared and refilled, so a list returned by
     * getFirstCat reflects later replies.
     */
    List<CommodityCat> mFirstCat = new ArrayList<>();
    /**
     * Key is the parent id; an id with no entry means its children have not been loaded yet.
     */
    HashMap<String, List<CommodityCat>> mSecondCat = new HashMap<>();
    HashMap<String, List<CommodityCat>> mThirdCat = new HashMap<>();

    /**
     * Last parent ids passed to fillSecondCat and fillThirdCat. A reply is filed under the id
     * that its request was made for.
     */
    String mFirstId;
    String mSecondId;

    public static CommodityCatManager getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 5269, new Class[0], CommodityCatManager.class)) {
            return (CommodityCatManager) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 5269, new Class[0], CommodityCatManager.class);
        }
        if (mInstance == null) {
            mInstance = new CommodityCatManager();
        }
        return mInstance;
    }

    /**
     * Only one listener at a time; setListener replaces it, and null stops notifications.
     */
    private CommodityCatListener mListener = null;

    private NetCallback<CommodityCatList> mFirstCallback = new NetCallback<CommodityCatList>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onRequestSuccess(int statusCode, String msg, CommodityCatList data) {
            if (PatchProxy.isSupport(new Object[]{new Integer(statusCode), msg, data}, this, changeQuickRedirect, false, 5266, new Class[]{Integer.TYPE, String.class, CommodityCatList.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(statusCode), msg, data}, this, changeQuickRedirect, false, 5266, new Class[]{Integer.TYPE, String.class, CommodityCatList.class}, Void.TYPE);
                return;
            }
            // A reply without a list leaves the old first level unchanged, yet the listener is
            // still called.
            if (data != null && data.category_list != null) {
                mFirstCat.clear();
                mFirstCat.addAll(data.category_list);
            }
            notifyCommodityCatFirstUpdate();
        }
    };

    /**
     * A new callback per request binds firstId. Example: fillSecondCat("A") then
     * fillSecondCat("B"); if A's reply comes second, it is still stored under "A", not under
     * mFirstId, which is now "B".
     */
    private NetCallback<CommodityCatList> secondCallbackFor(final String firstId) {
        return new NetCallback<CommodityCatList>() {
            @Override
            public void onRequestSuccess(int statusCode, String msg, CommodityCatList data) {
                // With an empty firstId nothing is cached. The listener is still notified, and
                // getSecondCat returns null.
                if (data != null && data.category_list != null && !TextUtils.isEmpty(firstId)) {
                    mSecondCat.put(firstId, data.category_list);
                }
                notifyCommodityCatSecondUpdate();
            }
        };
    }

    private NetCallback<CommodityCatList> thirdCallbackFor(final String secondId) {
        return new NetCallback<CommodityCatList>() {
            @Override
            public void onRequestSuccess(int statusCode, String msg, CommodityCatList data) {
                // Same rule as the second level: a list from the reply is stored only for a
                // non-empty secondId.
                if (data != null && data.category_list != null && !TextUtils.isEmpty(secondId)) {
                    mThirdCat.put(secondId, data.category_list);
                }
                notifyCommodityCatThirdUpdate();
            }
        };
    }

    /**
     * Each notify method does nothing when no listener is set.
     */
    final void notifyCommodityCatFirstUpdate() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5275, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5275, new Class[0], Void.TYPE);
        } else if (mListener != null) {
            mListener.onCommodityCatFirstUpdate();
        }
    }

    final void notifyCommodityCatSecondUpdate() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5276, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5276, new Class[0], Void.TYPE);
        } else if (mListener != null) {
            mListener.onCommodityCatSecondUpdate();
        }
    }

    final void notifyCommodityCatThirdUpdate() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5277, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5277, new Class[0], Void.TYPE);
        } else if (mListener != null) {
            mListener.onCommodityCatThirdUpdate();
        }
    }

    public void fillFirstCat() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5272, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5272, new Class[0], Void.TYPE);
        } else if (mFirstCat.size() == 0) {
            NetInterface.getCommodityCatList("", "1", mFirstCallback);
        } else {
            notifyCommodityCatFirstUpdate();
        }
    }

    public void fillSecondCat(String firstId) {
        if (PatchProxy.isSupport(new Object[]{firstId}, this, changeQuickRedirect, false, 5273, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{firstId}, this, changeQuickRedirect, false, 5273, new Class[]{String.class}, Void.TYPE);
            return;
        }
        mFirstId = firstId;
        // A missing entry starts a request. A null or empty id is never cached by the callback, so
        // every call with such an id sends a new request.
        if (mSecondCat.get(mFirstId) == null) {
            NetInterface.getCommodityCatList(firstId, "2", secondCallbackFor(firstId));
        } else {
            notifyCommodityCatSecondUpdate();
        }

    }

    public void fillThirdCat(String secondId) {
        if (PatchProxy.isSupport(new Object[]{secondId}, this, changeQuickRedirect, false, 5274, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{secondId}, this, changeQuickRedirect, false, 5274, new Class[]{String.class}, Void.TYPE);
            return;
        }
        mSecondId = secondId;
        // Works as in fillSecondCat, for the third level keyed by secondId.
        if (mThirdCat.get(mSecondId) == null) {
            NetInterface.getCommodityCatList(secondId, "3", thirdCallbackFor(secondId));
        } else {
            notifyCommodityCatThirdUpdate();
        }
    }

    public List<CommodityCat> getFirstCat() {
        return mFirstCat;
    }

    public List<CommodityCat> getSecondCat(String firstId) {
        if (PatchProxy.isSupport(new Object[]{firstId}, this, changeQuickRedirect, false, 5270, new Class[]{String.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{firstId}, this, changeQuickRedirect, false, 5270, new Class[]{String.class}, List.class);
        }
        // Returns null for an empty id, and also for a parent whose reply has not arrived or
        // brought no list.
        return TextUtils.isEmpty(firstId) ? null : mSecondCat.get(firstId);
    }

    public List<CommodityCat> getThirdCat(String secondId) {
        if (PatchProxy.isSupport(new Object[]{secondId}, this, changeQuickRedirect, false, 5271, new Class[]{String.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{secondId}, this, changeQuickRedirect, false, 5271, new Class[]{String.class}, List.class);
        }
        // Same lookup rules as getSecondCat, applied to the third-level cache.
        return TextUtils.isEmpty(secondId) ? null : mThirdCat.get(secondId);
    }

    public void setListener(CommodityCatListener listener) {
        mListener = listener;
    }

    public interface CommodityCatListener {

        public void onCommodityCatFirstUpdate();

        public void onCommodityCatSecondUpdate();

        public void onCommodityCatThirdUpdate();
    }

}
