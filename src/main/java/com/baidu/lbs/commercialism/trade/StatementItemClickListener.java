/*
 * Routes a tap on a row of the statement list to TradeStatementActivity, which then opens the
 * detail screen for that row's TradeStatement.
 */
package com.baidu.lbs.commercialism.trade;

import android.view.View;
import android.widget.AdapterView;

import com.baidu.lbs.net.type.TradeStatement;

class StatementItemClickListener implements AdapterView.OnItemClickListener {

    // 携带变量
    final TradeStatementActivity activity;

    StatementItemClickListener(TradeStatementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        Object item = parent.getItemAtPosition(position);
        // A row whose item is null or of any other type is ignored, so nothing opens.
        if (item instanceof TradeStatement) {
            TradeStatement tradeStatement = (TradeStatement) item;
            activity.startTradeStatementDetailActivity(tradeStatement);
        }
    }
}
