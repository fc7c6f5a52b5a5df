/*
 * Routes a tap on a row of the history-detail list to TradeHisDetailActivity, which then opens the
 * statement detail screen for that row's TradeHisDetail.
 */
package com.baidu.lbs.commercialism.trade;

import android.view.View;
import android.widget.AdapterView;

import com.baidu.lbs.net.type.TradeHisDetail;

class HisDetailItemClickListener implements AdapterView.OnItemClickListener {

    // 携带变量
    final TradeHisDetailActivity activity;

    HisDetailItemClickListener(TradeHisDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        Object item = parent.getItemAtPosition(position);
        // A row whose item is null or of any other type is ignored, so nothing opens.
        if (item instanceof TradeHisDetail) {
            TradeHisDetail tradeHisDetail = (TradeHisDetail) item;
            activity.startTradeStatementDetailActivity(tradeHisDetail);
        }
    }
}
