/*
 * Lists search results for a keyword, page by page, using NetInterface.searchDishesOrSku and the
 * key given through setParams. It applies the same chosen and already-added marking as the
 * category list before passing items to ChoosingCommoditySearchingRstAdapter. It then calls
 * SpecialEventSearchActivity.dataGetNotify. It does not call hideLoading, keeps no outside
 * listeners, and adds no loading-view override. The activity and the adapter, made in getAdapter,
 * must be set before a non-empty response arrives.
 */
package com.baidu.lbs.commercialism.dailyspecialevent;

import com.baidu.lbs.commercialism.zhuangqian_menu.marketingactions.actions.dailyspecialevent.SpecialEventSearchActivity;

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

import java.util.List;

public class ChoosingCommoditySearchingRstListView extends ComUnLoadingListView<CommodityListInfo> {

    private ChoosingCommoditySearchingRstAdapter mAdapter;
    private SpecialEventSearchActivity mSpecialEventSearchActivity;
    private CommodityInfo mChoosenCommodityInfo;
    private List<CommodityInfo> mChosenCommodities;
    private String searchKey;

    public ChoosingCommoditySearchingRstListView(Context context) {
        super(context);
    }

    public ChoosingCommoditySearchingRstListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The adapter is built once and kept in mAdapter, which extractResponseData and getmAdapter
     * return directly.
     */
    @Override
    public BaseGroupAdapter getAdapter() {
        if (mAdapter == null) {
            mAdapter = new ChoosingCommoditySearchingRstAdapter(mContext);
        }
        return mAdapter;
    }

    @SuppressWarnings({ "rawtypes", "unchecked" })
    @Override
    public List extractResponseData(CommodityListInfo result) {
        // A null result list returns null and skips the adapter update and the activity
        // notification.
        if (result.list != null) {
            for (CommodityInfo cinfo : result.list) {
                // Only when a chosen commodity was set does every result's is_chosen get
                // overwritten. Example: chosen "12" makes only item "12" true.
                if (mChoosenCommodityInfo != null) {
                    if (cinfo.dish_id.equals(mChoosenCommodityInfo.dish_id)) {
                        cinfo.is_chosen = true;
                    } else {
                        cinfo.is_chosen = false;
                    }
                }
                // Items already in the chosen list become disabled with the "already added"
                // reason. The inner loop stops at the first matching dish_id.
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
            mSpecialEventSearchActivity.dataGetNotify();
            return result.list;
        }
        return null;
    }

    @Override
    public View createEmptyView() {
        return View.inflate(mContext, R.layout.specialevent_searchresultlist_empty, null);
    }

    @Override
    public View createErrorView() {
        return new View(mContext);
    }

    @Override
    public void onSendRequest(int page, JsonCallback callback) {
        // The search key set through setParams is sent with each page number requested by the base
        // class.
        NetInterface.searchDishesOrSku(searchKey, page, callback);

    }

    @Override
    public int extractResponseTotalCount(CommodityListInfo responseData) {
        // A missing response reports a total of zero, which ends paging.
        if (responseData != null) {
            return responseData.total;
        } else {
            return 0;
        }
    }

    /**
     * Takes effect on the next request; pages already loaded are not refetched.
     */
    public void setParams(String searchKey) {
        this.searchKey = searchKey;
    }

    public void setmChoosenCommodityInfo(CommodityInfo mChoosenCommodityInfo) {
        this.mChoosenCommodityInfo = mChoosenCommodityInfo;
    }

    public ChoosingCommoditySearchingRstAdapter getmAdapter() {
        return mAdapter;
    }

    public void setChosenCommodities(List<CommodityInfo> mChosenCommodities) {
        this.mChosenCommodities = mChosenCommodities;
    }

    public void setChoosingCommodityActivity(SpecialEventSearchActivity activity) {
        this.mSpecialEventSearchActivity = activity;
    }
}
