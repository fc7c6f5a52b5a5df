/*
 * Shows one category's commodities for picking, page by page, using
 * NetInterface.getDishesOrSkuList and the category id given through setParams. Each response goes
 * through extractResponseData. It flags the commodity currently picked, disables any already in
 * the chosen list, gives the list to the adapter and notifies the activity. After the base class
 * redraws, each registered UIListener gets false on success and true on failure. The activity, the
 * adapter (made in getAdapter) and the optional selection setters must all be in place before a
 * non-empty response arrives, because extractResponseData uses them.
 */
package com.baidu.lbs.commercialism.dailyspecialevent;

import com.baidu.lbs.commercialism.zhuangqian_menu.marketingactions.actions.dailyspecialevent.ChoosingCommodityActivity;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.baidu.lbs.R;
import com.baidu.lbs.comwmlib.BaseGroupAdapter;
import com.baidu.lbs.comwmlib.net.callback.JsonCallback;
import com.baidu.lbs.net.http.NetInterface;
import com.baidu.lbs.net.type.CommodityInfo;
import com.baidu.lbs.net.type.CommodityListInfo;
import com.baidu.lbs.widget.list.ComUnLoadingListView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ChoosingCommodityLevel2ListView extends ComUnLoadingListView<CommodityListInfo> {
    /**
     * Listeners are called in the order they were added. add does no duplicate check, so a
     * listener registered twice is called twice.
     */
    List<UIListener> outsideListeners = new ArrayList<UIListener>();

    private ChoosingCommodityLevel2Adapter mAdapter;
    private ChoosingCommodityActivity mChoosingCommodityActivity;
    private CommodityInfo mCommodityInfo;
    private List<CommodityInfo> mChosenCommodities;
    private String categoryId;

    public ChoosingCommodityLevel2ListView(Context context) {
        super(context);
    }

    public ChoosingCommodityLevel2ListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The adapter is created on first call and reused after that. extractResponseData reads the
     * mAdapter field directly, so this must have run before any response is handled.
     */
    @Override
    public BaseGroupAdapter getAdapter() {
        if (mAdapter == null) {
            mAdapter = new ChoosingCommodityLevel2Adapter(mContext);
        }
        return mAdapter;
    }

    @SuppressWarnings({ "rawtypes", "unchecked" })
    @Override
    public List extractResponseData(CommodityListInfo result) {
        // A null list returns null and leaves the adapter, the loading state and the activity
        // untouched.
        if (result.list != null) {
            for (CommodityInfo cinfo : result.list) {
                // Flags are rewritten only when a current commodity is set; without one, is_chosen
                // keeps whatever the response carried. Example: current dish_id "7" gives true
                // only for item "7" and false for every other item.
                if (mCommodityInfo != null) {
                    if (cinfo.dish_id.equals(mCommodityInfo.dish_id)) {
                        cinfo.is_chosen = true;
                    } else {
                        cinfo.is_chosen = false;
                    }
                }
                // Any item whose dish_id appears in the chosen list is disabled with the "already
                // added" reason. Example: chosen ["3","9"] and item "9" gives is_disabled 1; break
                // stops at the first match.
                if (mChosenCommodities != null && mChosenCommodities.size() > 0) {
                    for (CommodityInfo cinfo_chosen : mChosenCommodities) {
                        if (cinfo_chosen.dish_id.equals(cinfo.dish_id)) {
                            cinfo.is_disabled = 1;
                            cinfo.disabled_reason = "已添加";
                            break;
                        }
                    }
                }
            }
            mAdapter.setGroup(result.list);
            hideLoading();
            mChoosingCommodityActivity.level2DataGetNotify();
            return result.list;
        }
        return null;
    }

    @Override
    public View createEmptyView() {
        return View.inflate(mContext, R.layout.choosing_commodity_list_empty, null);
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
    public void onSendRequest(int page, JsonCallback callback) {
        // page comes from the base class paging; the callback feeds the response back into
        // extractResponseData and extractResponseTotalCount.
        NetInterface.getDishesOrSkuList(categoryId, page, callback);

    }

    @Override
    public int extractResponseTotalCount(CommodityListInfo responseData) {
        // A null response counts as zero items in total.
        if (responseData != null) {
            return responseData.total;
        } else {
            return 0;
        }
    }

    public void setParams(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setmCommodityInfo(CommodityInfo mCommodityInfo) {
        this.mCommodityInfo = mCommodityInfo;
    }

    /**
     * refreshAll is false after a successful refresh and true after a failed one.
     */
    private void notifyOutsideUIListeners(boolean refreshAll) {
        for (UIListener listener : outsideListeners) {
            listener.list2notifyListener(refreshAll);
        }
    }

    @Override
    public void refreshUISuccess(List dataList, boolean isEmpty) {
        super.refreshUISuccess(dataList, isEmpty);
        notifyOutsideUIListeners(false);
    }

    @Override
    public void refreshUIFail(int errno, String errmsg, Throwable e) {
        super.refreshUIFail(errno, errmsg, e);
        notifyOutsideUIListeners(true);
    }

    public void registOutsideUIListener(UIListener listener) {
        this.outsideListeners.add(listener);
    }

    /**
     * Matches by reference, not equals, and removes every occurrence of the listener.
     */
    public void unRegistOutSideUIListener(UIListener listener) {
        Iterator<UIListener> iterator = outsideListeners.iterator();
        while (iterator.hasNext()) {
            if (iterator.next() == listener) {
                iterator.remove();
            }
        }
    }

    public void removeAllOutSideUIListener() {
        outsideListeners.clear();
    }

    /**
     * Callback for code outside this view that must react whenever the list finishes refreshing.
     */
    public static interface UIListener {
        public void list2notifyListener(boolean refreshAll);
    }

    public ChoosingCommodityLevel2Adapter getmAdapter() {
        return mAdapter;
    }

    public void setmChosenCommodities(List<CommodityInfo> mChosenCommodities) {
        this.mChosenCommodities = mChosenCommodities;
    }

    public void setChoosingCommodityActivity(ChoosingCommodityActivity activity) {
        this.mChoosingCommodityActivity = activity;
    }
}
