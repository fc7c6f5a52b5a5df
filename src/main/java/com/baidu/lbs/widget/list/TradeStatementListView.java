/*
 * Shows a paged list of trade statements for a time range, built on ComLogicListView. setTime
 * stores the start and end values, and every page request passes them to NetInterface along with
 * the page number and a page size of 10. Each response's list array becomes the rows for a
 * TradeStatementAdapter, and its total field gives the item count. The empty state reuses the
 * trade-detail image and text.
 */
package com.baidu.lbs.widget.list;

import android.content.Context;
import android.util.AttributeSet;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.commercialism.zhuangqian_menu.trade.TradeStatementAdapter;
import com.baidu.lbs.comwmlib.BaseGroupAdapter;
import com.baidu.lbs.comwmlib.net.callback.JsonCallback;
import com.baidu.lbs.net.http.NetInterface;
import com.baidu.lbs.net.type.TradeStatementList;

import java.util.ArrayList;
import java.util.List;

public class TradeStatementListView extends ComLogicListView<TradeStatementList> {

    private long mStartTime;

    private long mEndTime;

    public TradeStatementListView(Context context) {
        super(context);
    }

    public TradeStatementListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Call this before requesting a page; until then both bounds stay 0. The values are passed to
     * the request exactly as given.
     */
    public void setTime(long startTime, long endTime) {
        mStartTime = startTime;
        mEndTime = endTime;
    }

    @Override
    public BaseGroupAdapter getAdapter() {
        return new TradeStatementAdapter(mContext);
    }

    @Override
    public List extractResponseData(TradeStatementList t) {
        // Returns null for a null response or a null list; otherwise it builds a new list holding
        // the array items in their order.
        if (t != null && t.list != null) {
            List<Object> result = new ArrayList<Object>();
            for (int i = 0; i < t.list.length; i++) {
                result.add(t.list[i]);
            }
            return result;
        }
        return null;
    }

    @Override
    public int extractResponseTotalCount(TradeStatementList t) {
        // Zero when there is no response.
        return t != null ? t.total : 0;
    }

    @Override
    public void onSendRequest(int pageNum, JsonCallback callback) {
        NetInterface.getTradeStatementList(mStartTime, mEndTime, pageNum, 10, callback);
    }

    @Override
    public int getEmptyDrawableResid() {
        return R.drawable.trade_detail_empty;
    }

    @Override
    public String getEmptyText() {
        return getResources().getString(R.string.trade_detail_empty);
    }

}
