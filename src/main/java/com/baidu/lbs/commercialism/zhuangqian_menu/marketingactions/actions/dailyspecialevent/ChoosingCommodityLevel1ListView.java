/*
 * A first-level category list for choosing a commodity. It fetches the category list over the
 * network, fills a ChoosingCommodityLevel1Adapter, and passes category ids to a
 * ChoosingCommodityActivity through level1DataGetNotify. That happens for the first category when
 * data arrives, and for a clicked category through notifyClickedPositionChanged. The overrides are
 * the hooks of ComUnLoadingListView: onSendRequest starts a request, extractResponseData and
 * extractResponseTotalCount read the response, and refreshUISuccess or refreshUIFail finish it.
 * Registered UIListeners get list1notifyListener(true) after a failure or an empty result, and
 * false otherwise. setChoosingCommodityActivity must be called before data arrives or a click is
 * reported.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.marketingactions.actions.dailyspecialevent;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.baidu.lbs.comwmlib.BaseGroupAdapter;
import com.baidu.lbs.comwmlib.net.callback.JsonCallback;
import com.baidu.lbs.net.http.NetInterface;
import com.baidu.lbs.net.type.CommodityCategoryInfo;
import com.baidu.lbs.net.type.CommodityCategoryInfoList;
import com.baidu.lbs.widget.list.ComUnLoadingListView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ChoosingCommodityLevel1ListView extends ComUnLoadingListView<CommodityCategoryInfoList> {
    /**
     * Patch hook shared by every method below. When PatchProxy.isSupport reports a replacement for
     * a method, the call goes through PatchProxy.accessDispatch with the same arguments and the
     * local body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Listeners told of each load result. Registration does not check for duplicates, so a
     * listener added twice is called twice per result.
     */
    List<ChoosingCommodityLevel1ListView.UIListener> outsideListeners = new ArrayList<ChoosingCommodityLevel1ListView.UIListener>();
    /**
     * Last non-empty category list received. An empty or missing response leaves it as it was.
     */
    private List<CommodityCategoryInfo> mCategoryList;

    public ChoosingCommodityLevel1ListView(Context context) {
        super(context);
    }

    public ChoosingCommodityLevel1ListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public List extractResponseData(CommodityCategoryInfoList commodityCategoryInfoList) {
        if (PatchProxy.isSupport(new Object[]{commodityCategoryInfoList}, this, changeQuickRedirect, false, 4031, new Class[]{CommodityCategoryInfoList.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{commodityCategoryInfoList}, this, changeQuickRedirect, false, 4031, new Class[]{CommodityCategoryInfoList.class}, List.class);
        }
        // A null or empty category_list returns null before the adapter or the activity is
        // touched, so the previous categories stay in the adapter and no category id is reported.
        if (commodityCategoryInfoList.category_list == null || commodityCategoryInfoList.category_list.isEmpty()) {
            return null;
        }
        mCategoryList = commodityCategoryInfoList.category_list;
        mAdapter.setGroup(mCategoryList);
        // Reports the first category's id, the same call notifyClickedPositionChanged makes on a
        // click. With categories [A, B] this passes A's category_id.
        mChoosingCommodityActivity.level1DataGetNotify(mCategoryList.get(0).category_id);
        return mCategoryList;
    }

    @Override
    public int extractResponseTotalCount(CommodityCategoryInfoList commodityCategoryInfoList) {
        return commodityCategoryInfoList.total;
    }

    /**
     * Assigned only in getAdapter and reused after that. extractResponseData and getmAdapter read
     * this field directly, so it is null until getAdapter has run.
     */
    private ChoosingCommodityLevel1Adapter mAdapter;

    @Override
    public BaseGroupAdapter getAdapter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4030, new Class[0], BaseGroupAdapter.class)) {
            return (BaseGroupAdapter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4030, new Class[0], BaseGroupAdapter.class);
        } else {
            if (null == mAdapter) {
                mAdapter = new ChoosingCommodityLevel1Adapter(mContext, this);
            }
            return mAdapter;
        }
    }

    @Override
    public void onSendRequest(int page, JsonCallback cb) {
        if (PatchProxy.isSupport(new Object[]{new Integer(page), cb}, this, changeQuickRedirect, false, 4029, new Class[]{Integer.TYPE, JsonCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(page), cb}, this, changeQuickRedirect, false, 4029, new Class[]{Integer.TYPE, JsonCallback.class}, Void.TYPE);
        } else {
            // The page argument is not sent, so the whole category list is requested for every
            // page.
            NetInterface.getChoosingCommodityCategory(cb);
        }
    }

    @Override
    public View createLoadingView() {
        // Loading, empty and error states all use a blank View, so none of them shows anything of
        // its own.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4033, new Class[0], View.class) ? (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4033, new Class[0], View.class) : new View(mContext);
    }

    @Override
    public View createEmptyView() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4034, new Class[0], View.class) ? (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4034, new Class[0], View.class) : new View(mContext);
    }

    @Override
    public View createErrorView() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4035, new Class[0], View.class) ? (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4035, new Class[0], View.class) : new View(mContext);
    }

    @Override
    public void refreshUISuccess(List list, boolean isLoadMore) {
        if (PatchProxy.isSupport(new Object[]{list, new Byte(isLoadMore ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 4036, new Class[]{List.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list, new Byte(isLoadMore ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 4036, new Class[]{List.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        // The base refresh runs first. An empty list is then reported to listeners as a failure
        // (true), and a non-empty one as success (false).
        super.refreshUISuccess(list, isLoadMore);
        if (list.isEmpty()) {
            notifyOutsideUIListeners(true);
        } else {
            notifyOutsideUIListeners(false);
        }
    }

    @Override
    public void refreshUIFail(int statusCode, String content, Throwable error) {
        if (PatchProxy.isSupport(new Object[]{new Integer(statusCode), content, error}, this, changeQuickRedirect, false, 4037, new Class[]{Integer.TYPE, String.class, Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(statusCode), content, error}, this, changeQuickRedirect, false, 4037, new Class[]{Integer.TYPE, String.class, Throwable.class}, Void.TYPE);
        } else {
            super.refreshUIFail(statusCode, content, error);
            // A failed request always reports true to the listeners, after the base class has
            // handled the failure.
            notifyOutsideUIListeners(true);
        }

    }

    public void notifyClickedPositionChanged(String categoryId) {
        if (PatchProxy.isSupport(new Object[]{categoryId}, this, changeQuickRedirect, false, 4032, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{categoryId}, this, changeQuickRedirect, false, 4032, new Class[]{String.class}, Void.TYPE);
        } else {
            // Passes the clicked category id to the activity through the same call used for the
            // first category on load.
            mChoosingCommodityActivity.level1DataGetNotify(categoryId);
        }
    }


    public void registOutsideUIListener(ChoosingCommodityLevel1ListView.UIListener listener) {
        if (PatchProxy.isSupport(new Object[]{listener}, this, changeQuickRedirect, false, 4026, new Class[]{ChoosingCommodityLevel1ListView.UIListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{listener}, this, changeQuickRedirect, false, 4026, new Class[]{ChoosingCommodityLevel1ListView.UIListener.class}, Void.TYPE);
        } else {
            outsideListeners.add(listener);
        }
    }

    public void unRegistOutSideUIListener(ChoosingCommodityLevel1ListView.UIListener listener) {
        if (PatchProxy.isSupport(new Object[]{listener}, this, changeQuickRedirect, false, 4027, new Class[]{ChoosingCommodityLevel1ListView.UIListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{listener}, this, changeQuickRedirect, false, 4027, new Class[]{ChoosingCommodityLevel1ListView.UIListener.class}, Void.TYPE);
        } else {
            // Compares by identity and keeps scanning after a match, so every copy of a listener
            // registered more than once is removed. A listener that was never registered leaves
            // the list unchanged.
            Iterator<ChoosingCommodityLevel1ListView.UIListener> iterator = outsideListeners.iterator();
            while (iterator.hasNext()) {
                if (iterator.next() == listener) {
                    iterator.remove();
                }
            }
        }
    }


    public void removeAllOutSideUIListener() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4028, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4028, new Class[0], Void.TYPE);
        } else {
            // Drops every listener, including any registered more than once.
            outsideListeners.clear();
        }
    }


    private void notifyOutsideUIListeners(boolean isFail) {
        if (PatchProxy.isSupport(new Object[]{new Byte(isFail ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 4038, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isFail ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 4038, new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        // Listeners are called in registration order. A callback must not register or unregister
        // listeners, since changing the ArrayList during this for-each loop throws
        // ConcurrentModificationException.
        for (ChoosingCommodityLevel1ListView.UIListener listener : outsideListeners) {
            listener.list1notifyListener(isFail);
        }
    }

    public void setChoosingCommodityActivity(ChoosingCommodityActivity choosingCommodityActivity) {
        this.mChoosingCommodityActivity = choosingCommodityActivity;
    }

    /**
     * Receiver of level1DataGetNotify. It stays null until setChoosingCommodityActivity is called.
     */
    private ChoosingCommodityActivity mChoosingCommodityActivity;

    /**
     * Returns the field without creating it, unlike getAdapter, so the result can be null.
     */
    public ChoosingCommodityLevel1Adapter getmAdapter() {
        return mAdapter;
    }

    /**
     * Callback for load results. isFail is true after a failed request or an empty category list.
     */
    public interface UIListener {
        void list1notifyListener(boolean isFail);
    }
}
