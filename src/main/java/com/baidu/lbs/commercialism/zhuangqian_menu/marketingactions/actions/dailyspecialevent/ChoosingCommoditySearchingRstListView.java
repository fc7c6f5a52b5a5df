/*
 * Runs a paged commodity search and feeds the results into ChoosingCommoditySearchingRstAdapter.
 * onSendRequest passes searchKey, the page number and the callback to
 * NetInterface.searchDishesOrSku. Each CommodityListInfo response goes through extractResponseData
 * and extractResponseTotalCount. Before results reach the adapter, each one is marked chosen
 * against the current choice and disabled if it is already in the chosen list. The search activity
 * must be set before a response with a list arrives, because extractResponseData notifies it.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.marketingactions.actions.dailyspecialevent;

import com.baidu.lbs.commercialism.R;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.baidu.lbs.comwmlib.BaseGroupAdapter;
import com.baidu.lbs.comwmlib.net.callback.JsonCallback;
import com.baidu.lbs.net.http.NetInterface;
import com.baidu.lbs.net.type.CommodityInfo;
import com.baidu.lbs.net.type.CommodityListInfo;
import com.baidu.lbs.widget.list.ComUnLoadingListView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class ChoosingCommoditySearchingRstListView extends ComUnLoadingListView<CommodityListInfo> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String searchKey;
    /**
     * Created lazily in getAdapter; extractResponseData uses it directly, so getAdapter must have
     * run before a response with a list arrives.
     */
    private ChoosingCommoditySearchingRstAdapter mAdapter;
    /**
     * When non-null, every result's is_chosen is recomputed from its dish_id. When null, results
     * keep the is_chosen value they arrived with.
     */
    private CommodityInfo mChoosenCommodityInfo;
    private SpecialEventSearchActivity mSpecialEventSearchActivity;
    /**
     * Stored by reference, so later changes the caller makes to this list are seen by the next
     * extractResponseData call.
     */
    private List<CommodityInfo> mChosenCommodities;
    public ChoosingCommoditySearchingRstListView(Context context) {
        super(context);
    }

    public ChoosingCommoditySearchingRstListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public View createEmptyView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,4058,new Class[0],View.class)){
            return (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,4058,new Class[0],View.class);
        }

        // Inflated with no parent from common_net_empty, giving a fresh view on each call.
        View emptyView = View.inflate(mContext, R.layout.common_net_empty, null);
        return emptyView;
    }

    @Override
    public View createErrorView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,4059,new Class[0],View.class)){
            return (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,4059,new Class[0],View.class);
        }

        // A bare View with no content, so an error shows nothing in place of the list.
        return new View(mContext);
    }

    /**
     * Changes the items of data.list in place and returns that same list, or null when the
     * response has no list. Example: the chosen dish_id is "7" and the chosen list holds "9".
     * Results "7", "8" and "9" become chosen, unchosen and unchosen, and only "9" gets is_disabled
     * 1 with reason "已添加".
     */
    public List extractResponseData(CommodityListInfo data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false,4057,new Class[]{CommodityListInfo.class},List.class)){
            return (List) PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false,4057,new Class[]{CommodityListInfo.class},List.class);
        }

        if (data.list != null) {
            for (CommodityInfo info : data.list) {
//                查询的结果和已选中的做下匹配
                if (mChoosenCommodityInfo != null) {
                    // Setting false on every non-match overrides any chosen flag in the response,
                    // so at most the items with the chosen dish_id stay chosen.
                    if (info.dish_id.equals(mChoosenCommodityInfo.dish_id)) {
                        info.is_chosen = true;
                    } else {
                        info.is_chosen = false;
                    }
                }
//                查询结果和已参加活动的商品做下匹配 已参加的，disable
                if (mChosenCommodities != null && mChosenCommodities.size() > 0) {
                    for (CommodityInfo commodity : mChosenCommodities) {
                        if (commodity.dish_id.equals(info.dish_id)) {
                            info.is_disabled = 1;
                            info.disabled_reason = "已添加";
                            // One match is enough to disable the item, so the rest of the list is
                            // skipped.
                            break;
                        }
                    }
                }
            }
            // The adapter gets this page before dataGetNotify runs, so the activity sees the
            // marked results already in place.
            mAdapter.setGroup(data.list);
            mSpecialEventSearchActivity.dataGetNotify();
            return data.list;
        } else {
            // A missing list leaves the adapter and the activity untouched.
            return null;
        }
    }

    @Override
    public int extractResponseTotalCount(CommodityListInfo data) {
        // A null response counts as a total of zero.
        return data != null ? data.total : 0;
    }

    public ChoosingCommoditySearchingRstAdapter getmAdapter() {
        return mAdapter;
    }

    @Override
    public BaseGroupAdapter getAdapter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,4056,new Class[0],BaseGroupAdapter.class)){
            return (BaseGroupAdapter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,4056,new Class[0],BaseGroupAdapter.class);
        }

        // Created only once, so later getAdapter calls and getmAdapter return the same instance.
        if (mAdapter == null) {
            mAdapter = new ChoosingCommoditySearchingRstAdapter(mContext);
        }
        return mAdapter;
    }

    public void onSendRequest(int pageNumber, JsonCallback handler) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(pageNumber), handler}, this, changeQuickRedirect, false,4055,new Class[]{Integer.TYPE,JsonCallback.class},Void.TYPE)){
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(pageNumber), handler}, this, changeQuickRedirect, false,4055,new Class[]{Integer.TYPE,JsonCallback.class},Void.TYPE);
            return;
        }

        NetInterface.searchDishesOrSku(searchKey, pageNumber, handler);
    }

    public void setParams(String key) {
        // Only stores the key and sends no request; the new keyword is used on the next
        // onSendRequest.
        searchKey = key;
    }

    public void setmChoosenCommodityInfo(CommodityInfo chosenCommodityInfo) {
        mChoosenCommodityInfo = chosenCommodityInfo;
    }

    public void setChoosingCommodityActivity(SpecialEventSearchActivity specialEventSearchActivity) {
        mSpecialEventSearchActivity = specialEventSearchActivity;
    }

    public void setChosenCommodities(List<CommodityInfo> selectedCommodities) {
        this.mChosenCommodities = selectedCommodities;
    }

}
