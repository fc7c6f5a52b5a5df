/*
 * Holds the child views of one statement row, so TradeStatementAdapter can rebind a recycled row
 * without looking them up again.
 */
package com.baidu.lbs.commercialism.trade;

import android.widget.TextView;

import com.baidu.lbs.widget.statement.TradeDetailView;

class TradeStatementViewHolder {

    // 携带变量
    final TradeStatementAdapter adapter;

    TradeStatementViewHolder(TradeStatementAdapter adapter) {
        this.adapter = adapter;
    }

    TextView date;
    TextView status;

    TextView num;
    TextView totalAmount;
    TradeDetailView tradeDetail;

}
