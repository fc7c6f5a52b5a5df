/*
 * Binds a list of commission detail entries into rows that show a name, a rate description and a
 * rate fee. Rows are recycled through a ViewHolder kept in the view tag. The last row gets a
 * different text color from the rest, so each row is restyled on every bind.
 */
package com.baidu.lbs.adapter;

import com.baidu.lbs.commercialism.R;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.lbs.comwmlib.BaseGroupAdapter;
import com.baidu.lbs.net.type.OrderInfo;

/**
 * Commission detail list adapter
 */
public class CommissionDetailAdapter extends BaseGroupAdapter<OrderInfo.ExtractCommission.Detail> {

    public CommissionDetailAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated and its three text views are looked up once. A recycled row reuses
        // the holder stored in its tag, so that tag must always hold a ViewHolder.
        if (convertView == null) {
            convertView = View.inflate(this.mContext, R.layout.ebpay_layout_coupon_item, null);
            holder = new ViewHolder();
            holder.name = (TextView) convertView.findViewById(R.id.tv_commission_item_name);
            holder.rateDesc = (TextView) convertView.findViewById(R.id.tv_commission_item_rate_desc);
            holder.rateFee = (TextView) convertView.findViewById(R.id.tv_commission_item_rate_fee);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // the last row is highlighted
        if (position == getCount() - 1) {
            holder.name.setTextColor(mContext.getResources().getColor(R.color.base_green_2));
            holder.rateDesc.setTextColor(mContext.getResources().getColor(R.color.base_green_2));
            holder.rateFee.setTextColor(mContext.getResources().getColor(R.color.base_green_2));
        } else {
            // The default color is set explicitly because a recycled view may last have been the
            // final row, and it would otherwise stay green.
            holder.name.setTextColor(mContext.getResources().getColor(R.color.base_black_2));
            holder.rateDesc.setTextColor(mContext.getResources().getColor(R.color.base_black_2));
            holder.rateFee.setTextColor(mContext.getResources().getColor(R.color.base_black_2));
        }
        // Data is bound after styling. With four entries, position 3 shows green and positions 0
        // to 2 show black.
        OrderInfo.ExtractCommission.Detail detail = getGroup().get(position);
        holder.name.setText(detail.name);
        holder.rateDesc.setText(detail.rate_desc);
        holder.rateFee.setText(detail.rate_fee);
        return convertView;
    }

    static class ViewHolder {
        TextView name;
        TextView rateDesc;
        TextView rateFee;
    }
}
