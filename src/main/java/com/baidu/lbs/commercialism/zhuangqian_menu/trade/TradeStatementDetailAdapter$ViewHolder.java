package com.baidu.lbs.commercialism.zhuangqian_menu.trade;

import android.widget.TextView;

import com.baidu.lbs.widget.statement.TradeDetailView;

/**
 * Caches one row's child views so getView looks them up only once per inflated row.
 */
public class TradeStatementDetailAdapter$ViewHolder {
    final TradeStatementDetailAdapter adapter;
    TextView id;
    TextView responsibleParty;
    TextView totalAmount;
    TradeDetailView tradeDetail;
    
    TradeStatementDetailAdapter$ViewHolder(final TradeStatementDetailAdapter adapter) {
        this.adapter = adapter;
    }
}
