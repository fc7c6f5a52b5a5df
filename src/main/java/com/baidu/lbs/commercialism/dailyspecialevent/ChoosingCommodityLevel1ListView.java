/*
 * Category column that loads its whole list with one request through the ComUnLoadingListView base
 * class. extractResponseData fills the adapter and hands the first category's id to the activity,
 * which starts the dish load; later selections come back through notifyClickedPositionChanged.
 * Load outcomes are broadcast to the registered UIListeners as a noData flag.
 * setChoosingCommodityActivity must be called before any response or selection arrives, because
 * both paths call into that activity.
 */
package com.baidu.lbs.commercialism.dailyspecialevent;

import com.baidu.lbs.commercialism.zhuangqian_menu.marketingactions.actions.dailyspecialevent.ChoosingCommodityActivity;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.baidu.lbs.comwmlib.BaseGroupAdapter;
import com.baidu.lbs.comwmlib.net.callback.JsonCallback;
import com.baidu.lbs.net.http.NetInterface;
import com.baidu.lbs.net.type.CommodityCategoryInfo;
import com.baidu.lbs.net.type.CommodityCategoryInfoList;
import com.baidu.lbs.widget.list.ComUnLoadingListView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 一级类别的列表
 */
public class ChoosingCommodityLevel1ListView
        extends ComUnLoadingListView<CommodityCategoryInfoList> {
    private List<CommodityCategoryInfo> mCategoryList;
    private ChoosingCommodityLevel1Adapter mAdapter;
    private ChoosingCommodityActivity mChoosingCommodityActivity;

    /**
     * Listeners are kept in registration order; a listener added twice is called twice.
     */
    List<UIListener> outsideListeners = new ArrayList<UIListener>();

    public ChoosingCommodityLevel1ListView(Context context) {
        super(context);
    }

    public ChoosingCommodityLevel1ListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void notifyOutsideUIListeners(boolean noData) {
        for (UIListener outsideListener : outsideListeners) {
            outsideListener.list1notifyListener(noData);
        }
    }

    @Override
    public View createEmptyView() {
        return new View(mContext);
    }

    @Override
    public View createErrorView() {
        return new View(mContext);
    }

    @Override
    public View createLoadingView() {
        return new View(mContext);
    }

    @Override
    public List extractResponseData(CommodityCategoryInfoList responseData) {
        // A non-empty category list is stored and given to the adapter, and its first category id
        // is sent to the activity; a null or empty list returns null. mAdapter must already exist
        // from getAdapter.
        if (responseData.category_list != null && !responseData.category_list.isEmpty()) {
            mCategoryList = responseData.category_list;
            mAdapter.setGroup(mCategoryList);
            mChoosingCommodityActivity.level1DataGetNotify(mCategoryList.get(0).category_id);
            return mCategoryList;
        } else {
            return null;
        }
    }

    @Override
    public int extractResponseTotalCount(CommodityCategoryInfoList responseData) {
        return responseData.total;
    }

    @Override
    public BaseGroupAdapter getAdapter() {

        // Creates the adapter on the first call and returns that same instance afterwards.
        if (mAdapter == null) {
            mAdapter = new ChoosingCommodityLevel1Adapter(mContext, this);
        }

        return mAdapter;
    }

    /**
     * Returns null until getAdapter has run.
     */
    public ChoosingCommodityLevel1Adapter getmAdapter() {
        return mAdapter;
    }

    public void notifyClickedPositionChanged(String params) {
        mChoosingCommodityActivity.level1DataGetNotify(params);
    }

    @Override
    public void onSendRequest(int pageNo, JsonCallback callback) {
        // pageNo is ignored; the category request has no paging.
        NetInterface.getChoosingCommodityCategory(callback);
    }

    @Override
    public void refreshUIFail(int statusCode, String responseString,
            Throwable throwable) {
        super.refreshUIFail(statusCode, responseString, throwable);
        // A failure is reported to listeners as noData true, after the base class handling.
        notifyOutsideUIListeners(true);
    }

    @Override
    public void refreshUISuccess(List list, boolean isMore) {
        super.refreshUISuccess(list, isMore);
        // An empty list also counts as noData.
        if (list.isEmpty()) {
            notifyOutsideUIListeners(true);
        } else {
            notifyOutsideUIListeners(false);
        }
    }

    public void registOutsideUIListener(UIListener outsideUIListener) {
        outsideListeners.add(outsideUIListener);
    }

    public void removeAllOutSideUIListener() {
        outsideListeners.clear();
    }

    public void setChoosingCommodityActivity(ChoosingCommodityActivity choosingCommodityActivity) {
        this.mChoosingCommodityActivity = choosingCommodityActivity;
    }

    public void unRegistOutSideUIListener(UIListener outsideUIListener) {
        // Removes every entry identical to the given listener, not just the first; iterator.remove
        // avoids a ConcurrentModificationException while looping.
        Iterator<UIListener> iterator = outsideListeners.iterator();
        while (iterator.hasNext()) {
            if (iterator.next() == outsideUIListener) {
                iterator.remove();
            }
        }
    }

    public interface UIListener {
        void list1notifyListener(boolean noData);
    }
}
