/*
 * Caches the home-page feed fetched from the network in a lazily created singleton. refreshData()
 * sends the current feed MD5 to NetInterface.getFeedList. The callback replaces the cached feed
 * and MD5 only when the response succeeds, carries a feed and has a different MD5; on error it
 * shows the message with AlertMessage. getData() returns the last accepted feed, and clearAll()
 * resets both fields so the next response is taken. The nested wrappers pair a feed_type with the
 * list for a kind of feed item.
 */
package com.baidu.lbs.manager;

import com.baidu.lbs.net.http.NetCallback;
import com.baidu.lbs.net.http.NetInterface;
import com.baidu.lbs.net.type.FirstPageDatas;
import com.baidu.lbs.net.type.StoreOperateInfo;
import com.baidu.lbs.util.AlertMessage;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class FirstPageDataManager {
    public static final int ANNOUNCEMENT = 2;
    public static final int BRIEFING = 1;
    public static final int BRIEFINGWITHSUBTITLE = 5;
    public static final int ERROR = -404;
    public static final int LEDBANNER = -3;
    public static final int NEWLYFUNCTION = -4;
    public static final int ORDER = 0;
    public static final int ORDER_EMPTY_ONLY = -2;
    public static final int PICONLY = 6;
    public static final int PUSHTITLE = -1;
    public static final int TEXTPIC = 3;
    public static ChangeQuickRedirect changeQuickRedirect;
    public static FirstPageDataManager instance = null;
    FirstPageDatas.FeedInfo mFeed;
    /**
     * MD5 of the cached feed. It starts as "", so any response with a different MD5 and a non-null
     * feed is accepted.
     */
    String md5 = "";
    private NetCallback<FirstPageDatas> mFirstPageDataCallback = new NetCallback<FirstPageDatas>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        public void onRequestSuccess(int statues, String msg, FirstPageDatas data) {
            if (PatchProxy.isSupport(new Object[]{new Integer(statues), msg, data}, this, changeQuickRedirect, false, 5295, new Class[]{Integer.TYPE, String.class, FirstPageDatas.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(statues), msg, data}, this, changeQuickRedirect, false, 5295, new Class[]{Integer.TYPE, String.class, FirstPageDatas.class}, Void.TYPE);
            } else if (statues != 0) {
                AlertMessage.show(msg);
            } else if (data != null) {
                String nmd5 = data.feed_md5;
                // A matching MD5 keeps the cached feed object, and a response without a feed never
                // clears the cache.
                if (!FirstPageDataManager.this.md5.equals(nmd5) && data.feed != null) {
                    FirstPageDataManager.this.mFeed = data.feed;
                    FirstPageDataManager.this.md5 = nmd5;
                }
            }
        }
    };

    private FirstPageDataManager() {
    }

    public static FirstPageDataManager getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 5296, new Class[0], FirstPageDataManager.class)) {
            return (FirstPageDataManager) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 5296, new Class[0], FirstPageDataManager.class);
        }
        if (instance == null) {
            instance = new FirstPageDataManager();
        }
        return instance;
    }

    /**
     * Resets the MD5 together with the feed so the next refresh's response is not rejected as
     * unchanged.
     */
    public void clearAll() {
        this.mFeed = null;
        this.md5 = "";
    }

    public FirstPageDatas.FeedInfo getData() {
        return this.mFeed;
    }

    public void refreshData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5297, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 5297, new Class[0], Void.TYPE);
        } else {
            // Asynchronous: the cache changes only when the callback runs, so getData() called
            // right after this still returns the old feed.
            NetInterface.getFeedList(this.md5, this.mFirstPageDataCallback);
        }
    }

    /**
     * Pairs a feed_type with a list of menu entries for one feed item.
     */
    public static class OnlineZhuanqianWrapper {
        public int feed_type;
        public List<StoreOperateInfo.MenuListCategory.MenuListInfo> list;
        final FirstPageDataManager manager;

        public OnlineZhuanqianWrapper(FirstPageDataManager firstPageDataManager) {
            this.manager = firstPageDataManager;
        }
    }

    public static class OrderInfoEmptyOnlyWrapper {
        public int feed_type;
        final FirstPageDataManager manager;

        public OrderInfoEmptyOnlyWrapper(FirstPageDataManager firstPageDataManager) {
            this.manager = firstPageDataManager;
        }
    }

    /**
     * Pairs a feed_type with the feed's unread messages.
     */
    public static class UnReadMessageWrapper {
        public int feed_type;
        public List<FirstPageDatas.FeedInfo.UnreadMessage> list;
        final FirstPageDataManager manager;

        public UnReadMessageWrapper(FirstPageDataManager firstPageDataManager) {
            this.manager = firstPageDataManager;
        }
    }
}
