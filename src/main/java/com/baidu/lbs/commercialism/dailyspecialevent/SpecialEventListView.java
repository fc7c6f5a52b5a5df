/*
 * Loads daily special events page by page for the event list and supplies the card adapter that
 * renders them. setParams stores the history flag, shop id and city id that onSendRequest passes
 * to NetInterface.getdishActList, with a fixed page size of 10. Each response is reported to an
 * optional OnTotalResponseListener and unpacked into DishActInfo items. The adapter reads the
 * history flag back through getIsHistory.
 */
package com.baidu.lbs.commercialism.dailyspecialevent;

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
import com.baidu.lbs.net.type.DishActListInfo.DishActLimit;
import com.baidu.lbs.widget.list.ComLogicListView;

import java.util.ArrayList;
import java.util.List;

public class SpecialEventListView extends ComLogicListView<DishActListInfo> {
    private int isHistory;
    private SpecialEventListAdapter specialEventListAdapter;
    private String shopId;
    private String cityId;
    private OnTotalResponseListener onTotalResponseListener;

    public SpecialEventListView(Context context) {
        super(context);
    }

    public SpecialEventListView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    /**
     * Stores the filters that every later onSendRequest reads, so the new values apply from the
     * next request on.
     */
    public void setParams(int isHistory, final String shopId, final String cityId, int pageNo, int pageSize) {
        this.isHistory = isHistory;
        this.shopId = shopId;
        this.cityId = cityId;
    }


    @Override
    public void onSendRequest(int pageIndex, JsonCallback<DishActListInfo> callback) {
        NetInterface.getdishActList(isHistory, shopId, cityId, pageIndex, 10, callback);
    }

    /**
     * A null response counts as zero items and notifies no one. Otherwise the listener, if set,
     * receives the total and the shop count, then the city shop list only when it is present, then
     * the limit info even if it is null. The return value is data.total either way.
     */
    @Override
    public int extractResponseTotalCount(DishActListInfo data) {
        if (data != null) {
            if (onTotalResponseListener != null) {
                onTotalResponseListener.onTotalResponse(data.total, data.create_act_shop_num);
                if (data.city_shop_list != null) {
                    onTotalResponseListener.onShopResponse(data.city_shop_list);
                }
                onTotalResponseListener.onSupportResponse(data.dishact_limit);
            }
            return data.total;
        } else {
            return 0;
        }
    }

    /**
     * Returns null when the response or its list is missing. Otherwise it returns a new list
     * holding the same DishActInfo objects in server order.
     */
    @Override
    public List extractResponseData(DishActListInfo data) {
        if (data != null) {
            Log.i("TEST", data.toString());
        }
        List<DishActInfo> dataList = null;
        if (data != null && data.dishact_list != null) {
            dataList = new ArrayList<DishActInfo>();
            for (int i = 0; i < data.dishact_list.size(); i++) {
                DishActInfo info = data.dishact_list.get(i);
                dataList.add(info);
            }
        }
        return dataList;
    }

    @Override
    public String getEmptyText() {
        return "真遗憾，您还没有创建活动哦，快来创建吧~";
    }

    @Override
    public int getEmptyDrawableResid() {
        return R.drawable.image_no_dateevent;
    }

    @Override
    public boolean allowPullFromStart() {
        return true;
    }

    /**
     * The adapter is created once, on first request, and bound to this view so that it can read
     * isHistory.
     */
    @Override
    public BaseGroupAdapter getAdapter() {
        if (specialEventListAdapter == null) {
            specialEventListAdapter = new SpecialEventListAdapter(mContext, this);
        }
        return specialEventListAdapter;
    }

    public int getIsHistory() {
        return isHistory;
    }

    public interface OnTotalResponseListener {
        void onTotalResponse(int total, int actNum);

        void onShopResponse(City[] shops);

        void onSupportResponse(DishActLimit dishActLimit);
    }

    public void setOnTotalResponseListener(OnTotalResponseListener onTotalResponseListener) {
        this.onTotalResponseListener = onTotalResponseListener;
    }
}
