/*
 * Paged, pull-to-refresh list of daily special events whose base class drives requests and hands
 * each DishActListInfo response to the extract methods. setParams stores the history flag and shop
 * and city ids that onSendRequest sends with every page request, so it must be called before
 * loading. getAdapter lazily creates one SpecialEventListAdapter that reads the history flag back
 * from this view. While extracting the total count, the response's totals, city shops and limit
 * data are pushed to an optional OnTotalResponseListener.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.marketingactions.actions.dailyspecialevent;

import com.baidu.lbs.commercialism.R;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;

import com.baidu.lbs.comwmlib.BaseGroupAdapter;
import com.baidu.lbs.comwmlib.net.callback.JsonCallback;
import com.baidu.lbs.net.http.NetInterface;
import com.baidu.lbs.net.type.City;
import com.baidu.lbs.net.type.DishActInfo;
import com.baidu.lbs.net.type.DishActListInfo;
import com.baidu.lbs.widget.list.ComLogicListView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public class SpecialEventListView extends ComLogicListView<DishActListInfo> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private SpecialEventListAdapter specialEventListAdapter;
    private int isHistory;
    private String shopId;
    private String cityId;

    private OnTotalResponseListener onTotalResponseListener;

    public SpecialEventListView(Context context) {
        super(context);
    }

    public SpecialEventListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onSendRequest(int pageNo, JsonCallback jsonCallback) {
        if (PatchProxy.isSupport(new Object[]{new Integer(pageNo), jsonCallback}, this, changeQuickRedirect, false, 4226, new Class[]{Integer.TYPE, JsonCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(pageNo), jsonCallback}, this, changeQuickRedirect, false, 4226, new Class[]{Integer.TYPE, JsonCallback.class}, Void.TYPE);
        } else {
            // Page size is fixed at 10; pageNo comes from the base class.
            NetInterface.getdishActList(isHistory, shopId, cityId, pageNo, 10, jsonCallback);
        }
    }

    @Override
    public BaseGroupAdapter getAdapter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4227, new Class[0], BaseGroupAdapter.class)) {
            return (BaseGroupAdapter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4227, new Class[0], BaseGroupAdapter.class);
        }
        // Created once and reused so repeated getAdapter calls return the same adapter and its
        // data.
        if (specialEventListAdapter == null) {
            specialEventListAdapter = new SpecialEventListAdapter(mContext, this);
        }
        return specialEventListAdapter;
    }

    @Override
    public List extractResponseData(DishActListInfo obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, 4228, new Class[]{DishActListInfo.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, 4228, new Class[]{DishActListInfo.class}, List.class);
        }
        Log.i("TEST", String.valueOf(obj));
        // Copies the response items into a new list; a null response or null item list yields
        // null, while an empty item list yields an empty list.
        if (obj != null && obj.dishact_list != null) {
            List<DishActInfo> list = new ArrayList();
            for (int i = 0; i < obj.dishact_list.size(); i++) {
                list.add((DishActInfo) obj.dishact_list.get(i));
            }
            return list;
        }
        return null;
    }

    @Override
    public int extractResponseTotalCount(DishActListInfo obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, 4229, new Class[]{DishActListInfo.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, 4229, new Class[]{DishActListInfo.class}, Integer.TYPE)).intValue();
        }
        // Besides returning the total, this notifies the listener in order: totals, then city
        // shops only when present, then the limit data even if null. A null response returns 0 and
        // notifies nothing.
        if (obj != null) {
            if (onTotalResponseListener != null) {
                onTotalResponseListener.onTotalResponse(obj.total, obj.create_act_shop_num);
                if (obj.city_shop_list != null) {
                    onTotalResponseListener.onShopResponse(obj.city_shop_list);
                }
                onTotalResponseListener.onSupportResponse(obj.dishact_limit);
            }
            return obj.total;
        }
        return 0;
    }

    @Override
    public int getEmptyDrawableResid() {
        return R.drawable.none_data;
    }

    @Override
    public String getEmptyText() {
        return "真遗憾，您还没有创建活动哦，快来创建吧~";
    }

    @Override
    public boolean allowPullFromStart() {
        return true;
    }

    /**
     * Only isHistory, shopId and cityId are stored; dateRange and actStatus are not kept. A
     * history flag of 1 switches the adapter and detail screen into history display.
     */
    public void setParams(int isHistory, String shopId, String cityId, int dateRange, int actStatus) {
        this.isHistory = isHistory;
        this.shopId = shopId;
        this.cityId = cityId;
    }

    public int getIsHistory() {
        return isHistory;
    }

    public void setOnTotalResponseListener(OnTotalResponseListener onTotalResponseListener) {
        this.onTotalResponseListener = onTotalResponseListener;
    }

    /**
     * Callbacks fired from extractResponseTotalCount for each non-null response while a listener
     * is set.
     */
    public interface OnTotalResponseListener {
        void onTotalResponse(int i, int i2);

        void onShopResponse(City[] cityArr);

        void onSupportResponse(DishActListInfo.DishActLimit dishActLimit);
    }
}
