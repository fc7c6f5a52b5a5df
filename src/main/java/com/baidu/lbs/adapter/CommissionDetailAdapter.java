package com.baidu.lbs.adapter;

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
        if (convertView == null) {
            convertView = View.inflate(this.mContext, 2130903252, null);
            holder = new ViewHolder();
            holder.name = (TextView) convertView.findViewById(2131624516);
            holder.rateDesc = (TextView) convertView.findViewById(2131625100);
            holder.rateFee = (TextView) convertView.findViewById(2131625101);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // the last row is highlighted
        if (position == getCount() - 1) {
            // With a single item, that one row is also the last and gets the highlight color.
            holder.name.setTextColor(mContext.getResources().getColor(2131558537));
            holder.rateDesc.setTextColor(mContext.getResources().getColor(2131558537));
            holder.rateFee.setTextColor(mContext.getResources().getColor(2131558537));
        } else {
            // Both branches set all three colors because rows are recycled. Without this reset, a
            // reused row that was once the last would keep the highlight color.
            holder.name.setTextColor(mContext.getResources().getColor(2131558533));
            holder.rateDesc.setTextColor(mContext.getResources().getColor(2131558533));
            holder.rateFee.setTextColor(mContext.getResources().getColor(2131558533));
        }
        // The texts are rewritten on every bind, so a recycled row never shows the previous item's
        // values.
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
