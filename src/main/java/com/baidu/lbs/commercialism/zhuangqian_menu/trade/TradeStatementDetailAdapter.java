/*
 * Builds one list row for each TradeStatementDetail on the statement detail screen. getView
 * inflates a row layout only when it is not offered a recycled view. It caches the row's child
 * views in a ViewHolder stored as the view's tag. It then fills in the order id, responsible
 * party, total amount and order details from the item at that position.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.trade;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.comwmlib.BaseGroupAdapter;
import com.baidu.lbs.net.type.TradeStatementDetail;
import com.baidu.lbs.widget.statement.TradeDetailView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class TradeStatementDetailAdapter extends BaseGroupAdapter<TradeStatementDetail> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public TradeStatementDetailAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // If a replacement is registered through changeQuickRedirect, it builds the row instead
        // and none of the code below runs.
        if (PatchProxy.isSupport(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, 5057, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, 5057, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        }
        final TradeStatementDetail item;
        TradeStatementDetailAdapter.ViewHolder vh;
        if (null == convertView) {
            vh = new TradeStatementDetailAdapter.ViewHolder(this);
            // The row is inflated without a parent, so its root layout parameters are not resolved
            // against the list view.
            convertView = View.inflate(mContext, R.layout.layout_trade_statement_detail_item, null);
            vh.id = (TextView) convertView.findViewById(R.id.trade_statement_detail_row_id);
            vh.responsibleParty = (TextView) convertView.findViewById(R.id.trade_statement_detail_row_responsible_party);
            vh.totalAmount = (TextView) convertView.findViewById(R.id.trade_statement_detail_row_total_amount);
            vh.tradeDetail = (TradeDetailView) convertView.findViewById(R.id.trade_statement_detail_row_trade_detail);
            convertView.setTag(vh);
        } else {
            // This relies on convertView being a row inflated above; a view without a ViewHolder
            // tag would make this cast fail.
            vh = (TradeStatementDetailAdapter.ViewHolder) convertView.getTag();
        }
        item = getItem(position);
        // A null item leaves the holder's views untouched, so a recycled row would keep its
        // earlier contents.
        if (null != item) {
            Resources res = mContext.getResources();
            // A null order_id is appended after the prefix as the text null.
            vh.id.setText(res.getString(R.string.zhuangqian_statement_order_id) + item.order_id);
            vh.responsibleParty.setText(item.responsible_party);
            vh.totalAmount.setText(item.total_amount);
            vh.tradeDetail.setTradeDetails(item.order_detail);
        }
        return convertView;
    }

    public static class ViewHolder {
        final TradeStatementDetailAdapter adapter;
        TextView id;
        TextView responsibleParty;
        TextView totalAmount;
        TradeDetailView tradeDetail;

        ViewHolder(final TradeStatementDetailAdapter adapter) {
            this.adapter = adapter;
        }
    }
}
