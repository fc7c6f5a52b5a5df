/*
 * Holds the child views of one statement-detail row, so TradeStatementDetailAdapter can rebind a
 * recycled row without looking them up again.
 */
package com.baidu.lbs.commercialism.trade;

import android.widget.TextView;

import com.baidu.lbs.widget.statement.TradeDetailView;

class TradeStatementDetailViewHolder {

    // 携带变量
    final TradeStatementDetailAdapter adapter;

    TradeStatementDetailViewHolder(TradeStatementDetailAdapter adapter) {
        this.adapter = adapter;
    }

    TextView id;
    TextView responsibleParty;
    TextView totalAmount;
    TradeDetailView tradeDetail;

}
