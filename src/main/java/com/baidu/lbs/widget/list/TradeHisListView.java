/*
 * Shows trade-history records within a time range, one page at a time. setTime stores the range,
 * and each request sends it with the page number and a fixed 10. Rows are copied from the
 * response's array and the total from its total field. The adapter is created once and reused.
 */
package com.baidu.lbs.widget.list;

import android.content.Context;
import android.util.AttributeSet;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.commercialism.zhuangqian_menu.trade.TradeHisAdapter;
import com.baidu.lbs.comwmlib.BaseGroupAdapter;
import com.baidu.lbs.comwmlib.net.callback.JsonCallback;
import com.baidu.lbs.net.http.NetInterface;
import com.baidu.lbs.net.type.TradeHisList;

import java.util.ArrayList;
import java.util.List;

public class TradeHisListView extends ComLogicListView<TradeHisList> {
    /**
     * Both stay 0 until setTime is called, and a request sent before then uses 0 for both.
     */
    private long mStartTime;
    private long mEndTime;
    private TradeHisAdapter mTradeHisAdapter;

    public TradeHisListView(Context context) {
        super(context);
    }

    public TradeHisListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public BaseGroupAdapter getAdapter() {
        // Created on the first getAdapter call so later calls return the same adapter.
        if (mTradeHisAdapter == null)
            mTradeHisAdapter = new TradeHisAdapter(mContext);
        return mTradeHisAdapter;
    }

    @Override
    public List extractResponseData(TradeHisList response) {
        // Null is returned when the response or its array is missing.
        if (response != null && response.list != null) {
            List tempList = new ArrayList();
            for (int i = 0; i < response.list.length; i++) {
                tempList.add(response.list[i]);
            }
            return tempList;
        }
        return null;
    }

    @Override
    public int extractResponseTotalCount(TradeHisList response) {
        // A null response gives 0.
        return response != null ? response.total : 0;
    }

    @Override
    public void onSendRequest(int pageNo, JsonCallback handler) {
        NetInterface
                .getTradeHisList(mStartTime, mEndTime, pageNo, 10, handler);
    }

    @Override
    public String getEmptyText() {
        return getResources().getString(R.string.trade_detail_empty);
    }

    @Override
    public int getEmptyDrawableResid() {
        return R.drawable.trade_detail_empty;
    }

    public void setTime(long startTime, long endTime) {
        // Only stored here; the new range applies from the next request the base class sends.
        mStartTime = startTime;
        mEndTime = endTime;
    }
}
