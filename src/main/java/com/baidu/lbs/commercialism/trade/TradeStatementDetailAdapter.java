/*
 * Binds TradeStatementDetail items to rows of the layout_trade_statement_detail_item layout. Each
 * row shows the order id after a fixed label, the responsible party, the total amount and the
 * order's detail breakdown. Row views are looked up once on inflation and kept in a
 * TradeStatementDetailViewHolder on the view's tag.
 */
package com.baidu.lbs.commercialism.trade;

import com.baidu.lbs.commercialism.R;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.lbs.comwmlib.BaseGroupAdapter;
import com.baidu.lbs.net.type.TradeStatementDetail;
import com.baidu.lbs.widget.statement.TradeDetailView;

public class TradeStatementDetailAdapter extends
        BaseGroupAdapter<TradeStatementDetail> {

    public TradeStatementDetailAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TradeStatementDetailViewHolder holder = null;
        // A recycled row gets its holder back from the tag, so the tag must be set whenever a row
        // is inflated.
        if (convertView == null) {
            holder = new TradeStatementDetailViewHolder(TradeStatementDetailAdapter.this);
            convertView = View.inflate(mContext, R.layout.layout_trade_statement_detail_item, null);
            holder.id = (TextView) convertView.findViewById(R.id.trade_statement_detail_row_id);
            holder.responsibleParty = (TextView) convertView
                    .findViewById(R.id.trade_statement_detail_row_responsible_party);
            holder.totalAmount = (TextView) convertView
                    .findViewById(R.id.trade_statement_detail_row_total_amount);
            holder.tradeDetail = (TradeDetailView) convertView
                    .findViewById(R.id.trade_statement_detail_row_trade_detail);
            convertView.setTag(holder);
        } else {
            holder = (TradeStatementDetailViewHolder) convertView.getTag();
        }
        TradeStatementDetail contentItem = getItem(position);
        if (contentItem != null) {

            String head = mContext.getResources().getString(R.string.zhuangqian_statement_order_id);

            // String concatenation turns a null order_id into the text "null" after the label.
            holder.id.setText(head + contentItem.order_id);
            holder.responsibleParty.setText(contentItem.responsible_party);

            holder.totalAmount.setText(contentItem.total_amount);
            holder.tradeDetail.setTradeDetails(contentItem.order_detail);
        }
        return convertView;
    }
}
