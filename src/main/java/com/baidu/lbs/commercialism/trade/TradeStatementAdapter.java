/*
 * Binds TradeStatement items to rows of the item_trade_statement layout. Each row shows the date,
 * an order-count line, the total amount, the detail breakdown and a status label whose background
 * depends on the status code. Row views are reused through a TradeStatementViewHolder kept as the
 * view's tag.
 */
package com.baidu.lbs.commercialism.trade;

import com.baidu.lbs.commercialism.R;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.lbs.comwmlib.BaseGroupAdapter;
import com.baidu.lbs.net.type.TradeStatement;
import com.baidu.lbs.util.Util;
import com.baidu.lbs.widget.statement.TradeDetailView;

public class TradeStatementAdapter extends BaseGroupAdapter<TradeStatement> {

    public TradeStatementAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TradeStatementViewHolder holder = null;
        // A new row is inflated and its children are looked up once. A recycled row gets its
        // holder back from the tag, so the tag must be set on every inflation.
        if (convertView == null) {
            holder = new TradeStatementViewHolder(TradeStatementAdapter.this);
            convertView = View.inflate(mContext,
                    R.layout.item_trade_statement, null);
            holder.date = (TextView) convertView
                    .findViewById(R.id.date_3);
            holder.status = (TextView) convertView
                    .findViewById(R.id.status_3);
            holder.num = (TextView) convertView
                    .findViewById(R.id.num_2);
            holder.totalAmount = (TextView) convertView
                    .findViewById(R.id.total_amount_2);
            holder.tradeDetail = (TradeDetailView) convertView
                    .findViewById(R.id.trade_detail_2);
            convertView.setTag(holder);
        } else {
            holder = (TradeStatementViewHolder) convertView.getTag();
        }
        TradeStatement contentItem = getItem(position);
        if (contentItem != null) {

            String showTime = "";
            try {
                // state_time is in seconds and is scaled to milliseconds. If it is null or not a
                // number, the exception is caught and the date text stays empty.
                showTime = Util.msTime2MDCn(Long
                        .parseLong(contentItem.state_time) * 1000);
            } catch (Exception e) {
                e.printStackTrace();
            }
            holder.date.setText(showTime);
            String item_num_txt = mContext.getResources().getString(
                    R.string.trade_his_detail_order_count);
            try {
                // order_count is passed through Integer.valueOf before formatting. If converting
                // or formatting throws, the unformatted template text is shown instead.
                item_num_txt = String.format(item_num_txt,
                        Integer.valueOf(contentItem.order_count));
            } catch (Exception e) {
                e.printStackTrace();
            }
            holder.num.setText(item_num_txt);
            holder.totalAmount.setText(contentItem.total_amount);
            holder.tradeDetail.setTradeDetails(contentItem.statement_detail);

            holder.status.setText(contentItem.status_desc);
            // Status codes are compared as strings, so a null status falls to the default branch.
            // "3", "2" and "4" each pick their own background, and any other value gets the
            // default one. Every branch sets a background, so a recycled row never keeps the
            // previous item's background.
            if ("3".equals(contentItem.status)) {
                holder.status
                        .setBackgroundResource(R.drawable.bg_status_success);
            } else if ("2".equals(contentItem.status)) {
                holder.status
                        .setBackgroundResource(R.drawable.bg_status_making);
            } else if ("4".equals(contentItem.status)) {
                holder.status
                        .setBackgroundResource(R.drawable.bg_status_fail);
            } else {
                holder.status
                        .setBackgroundResource(R.drawable.bg_status_default);
            }
        }
        return convertView;
    }
}
