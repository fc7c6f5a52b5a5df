/*
 * Shows a paged list of detail rows for one trade statement, built on ComLogicListView. The caller
 * sets the statement through setData, then each page request goes to NetInterface with that
 * statement id, the page number and a page size of 10. Each response's list array becomes the rows
 * for a TradeStatementDetailAdapter, and its total field gives the item count. When there are no
 * rows, the view shows the trade-detail empty image and text.
 */
package com.baidu.lbs.widget.list;

import android.content.Context;
import android.util.AttributeSet;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.commercialism.zhuangqian_menu.trade.TradeStatementDetailAdapter;
import com.baidu.lbs.comwmlib.BaseGroupAdapter;
import com.baidu.lbs.comwmlib.net.callback.JsonCallback;
import com.baidu.lbs.net.http.NetInterface;
import com.baidu.lbs.net.type.TradeStatementDetailList;

import java.util.ArrayList;
import java.util.List;

public class TradeStatementDetailListView extends ComLogicListView<TradeStatementDetailList> {

    private String mStatementId;

    private String mDate;

    public TradeStatementDetailListView(Context context) {
        super(context);
    }

    public TradeStatementDetailListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Call this before any page is requested, since onSendRequest reads mStatementId; until then
     * the id sent is null.
     */
    public void setData(String statementId, String date) {
        mStatementId = statementId;
        mDate = date;
    }

    @Override
    public BaseGroupAdapter getAdapter() {
        return new TradeStatementDetailAdapter(mContext);
    }

    @Override
    public List extractResponseData(TradeStatementDetailList t) {
        // A null response or a null list yields null rather than an empty list; otherwise a new
        // list holds the array items in their order, so a three-item array gives a three-item
        // list.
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
    public int extractResponseTotalCount(TradeStatementDetailList t) {
        // A missing response counts as zero items.
        return t != null ? t.total : 0;
    }

    @Override
    public void onSendRequest(int pageNum, JsonCallback callback) {
        // Page size is fixed at 10 items per request.
        NetInterface.getTradeStatementDetailList(mStatementId, pageNum, 10, callback);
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
