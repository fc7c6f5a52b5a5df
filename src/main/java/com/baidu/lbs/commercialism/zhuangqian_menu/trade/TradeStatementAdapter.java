/*
 * Binds each TradeStatement in the adapter's list to a row inflated from item_trade_statement,
 * filling the date, order count, total amount, detail view and a status label whose background
 * follows the status code. A ViewHolder stored in the row's tag lets recycled rows skip child
 * lookups.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.trade;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.comwmlib.BaseGroupAdapter;
import com.baidu.lbs.net.type.TradeStatement;
import com.baidu.lbs.util.Util;
import com.baidu.lbs.widget.statement.TradeDetailView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class TradeStatementAdapter extends BaseGroupAdapter<TradeStatement> {
    /**
     * Robust patch hook: a registered patch makes getView's guard dispatch through PatchProxy
     * instead of running the body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public TradeStatementAdapter(Context context) {
        super(context);
    }

    /**
     * A recycled convertView must have been inflated here, since its tag is cast to this
     * ViewHolder; a null one gets a fresh row and holder.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, 5052, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, 5052, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        }
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(mContext, R.layout.item_trade_statement, null);
            holder.date = (TextView) convertView.findViewById(R.id.date_3);
            holder.status = (TextView) convertView.findViewById(R.id.status_3);
            holder.num = (TextView) convertView.findViewById(R.id.num_2);
            holder.totalAmount = (TextView) convertView.findViewById(R.id.total_amount_2);
            holder.tradeDetail = (TradeDetailView) convertView.findViewById(R.id.trade_detail_2);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        TradeStatement detail = getItem(position);
        // With a null item the row is returned unbound and a recycled view shows its earlier
        // contents.
        if (detail != null) {
            String date = "";
            try {
                // state_time is epoch seconds in a string, scaled by 1000 to milliseconds; a null
                // or non-numeric value throws, is caught, and the date stays empty.
                date = Util.msTime2MDCn(Long.parseLong(detail.state_time) * 1000);
            } catch (Exception e) {
                e.printStackTrace();
            }
            holder.date.setText(date);
            String orderCount = mContext.getResources().getString(R.string.trade_his_detail_order_count);
            try {
                // Integer.valueOf supplies an Integer for the format argument; if it or the format
                // throws, the unformatted template is shown.
                orderCount = String.format(orderCount, Integer.valueOf(detail.order_count));
            } catch (Exception e) {
                e.printStackTrace();
            }
            holder.num.setText(orderCount);
            holder.totalAmount.setText(detail.total_amount);
            holder.tradeDetail.setTradeDetails(detail.statement_detail);
            holder.status.setText(detail.status_desc);
            // Comparing from the literal keeps a null status from throwing; it and any unknown
            // code get bg_0, while "4" maps to bg_1.
            if ("3".equals(detail.status)) {
                holder.status.setBackgroundResource(R.drawable.trade_status_bg_3);
            } else if ("2".equals(detail.status)) {
                holder.status.setBackgroundResource(R.drawable.trade_status_bg_2);
            } else if ("4".equals(detail.status)) {
                holder.status.setBackgroundResource(R.drawable.trade_status_bg_1);
            } else {
                holder.status.setBackgroundResource(R.drawable.trade_status_bg_0);
            }
        }
        return convertView;
    }

    /**
     * Caches the five child views of one inflated row.
     */
    class ViewHolder {
        TextView date;
        TextView status;
        TextView num;
        TextView totalAmount;
        TradeDetailView tradeDetail;
    }
}
