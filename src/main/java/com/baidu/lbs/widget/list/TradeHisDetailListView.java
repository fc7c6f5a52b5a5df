/*
 * Shows the detail entries of one trade-history record. setRecordId must be called before a load,
 * because onSendRequest ignores the page number and sends only the stored record ID, so every page
 * request asks for the same data. Rows are copied from the response's array and the total from its
 * total field.
 */
package com.baidu.lbs.widget.list;

import android.content.Context;
import android.util.AttributeSet;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.commercialism.zhuangqian_menu.trade.TradeHisDetailAdapter;
import com.baidu.lbs.comwmlib.BaseGroupAdapter;
import com.baidu.lbs.comwmlib.net.callback.JsonCallback;
import com.baidu.lbs.net.http.NetInterface;
import com.baidu.lbs.net.type.TradeHisDetailList;

import java.util.ArrayList;
import java.util.List;

public class TradeHisDetailListView extends ComLogicListView<TradeHisDetailList> {
    private String mRecordId;
    /**
     * Created on the first getAdapter call and reused after that, so repeated calls return the
     * same adapter.
     */
    private TradeHisDetailAdapter mTradeHisDetailAdapter;

    public TradeHisDetailListView(Context context) {
        super(context);
    }

    public TradeHisDetailListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public BaseGroupAdapter getAdapter() {
        if (mTradeHisDetailAdapter == null)
            mTradeHisDetailAdapter = new TradeHisDetailAdapter(mContext);
        return mTradeHisDetailAdapter;
    }


    @Override
    public List extractResponseData(TradeHisDetailList response) {
        // Null is returned when the response or its array is missing; an empty array gives an
        // empty list.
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
    public int extractResponseTotalCount(TradeHisDetailList response) {
        // A null response gives 0.
        return response != null ? response.total : 0;
    }

    @Override
    public void onSendRequest(int pageNo, JsonCallback handler) {
        // The pageNo argument is not used; if setRecordId was never called, the ID sent is null.
        NetInterface.getTradeHisDetailList(mRecordId, handler);
    }

    @Override
    public String getEmptyText() {
        return getResources().getString(R.string.trade_detail_empty);
    }

    @Override
    public int getEmptyDrawableResid() {
        return R.drawable.trade_detail_empty;
    }

    public void setRecordId(String recordId) {
        mRecordId = recordId;
    }
}
