/*
 * List adapter that shows each commission detail entry as a row of three texts: name, rate
 * description and rate fee. A row layout is inflated only when no recycled view is passed in. A
 * ViewHolder stored in the row's tag caches the three TextViews, so later binds skip the lookups.
 * The final row gets a different text colour from all the others.
 */
package com.baidu.lbs.commercialism.adapter;

import com.baidu.lbs.commercialism.R;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.lbs.comwmlib.BaseGroupAdapter;
import com.baidu.lbs.net.type.OrderInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CommissionDetailAdapter extends BaseGroupAdapter<OrderInfo.ExtractCommission.Detail> {

    /*
    * Patch
    * */
    public static ChangeQuickRedirect changeQuickRedirect;

    public CommissionDetailAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position), convertView,
                parent}, this, changeQuickRedirect, false, 1070, new Class[]{int.class,
                View.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{new Integer(position),
                    convertView, parent}, this, changeQuickRedirect, false, 1070, new Class[]{
                    int.class, View.class, ViewGroup.class}, View.class);
        }

        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.layout_commission_detail_item, null);
            holder = new ViewHolder();
            holder.name = (TextView) convertView.findViewById(R.id.tv_commission_item_name);
            holder.rateDesc = (TextView) convertView.findViewById(R.id.tv_commission_item_rate_desc);
            holder.rateFee = (TextView) convertView.findViewById(R.id.tv_commission_item_rate_fee);

            convertView.setTag(holder);
        } else {
            // A recycled row from this adapter carries the ViewHolder set in the branch above.
            holder = (ViewHolder) convertView.getTag();
        }

        if (position == getCount() - 1) {
            holder.name.setTextColor(mContext.getResources().getColor(R.color.base_green_2));
            holder.rateDesc.setTextColor(mContext.getResources().getColor(R.color.base_green_2));
            holder.rateFee.setTextColor(mContext.getResources().getColor(R.color.base_green_2));
        } else {
            holder.name.setTextColor(mContext.getResources().getColor(R.color.base_black_2));
            holder.rateDesc.setTextColor(mContext.getResources().getColor(R.color.base_black_2));
            holder.rateFee.setTextColor(mContext.getResources().getColor(R.color.base_black_2));
        }



        // The entry is read from getGroup() by position, and its three string fields are shown
        // unchanged.
        final OrderInfo.ExtractCommission.Detail item = getGroup().get(position);

        holder.name.setText(item.name);
        holder.rateDesc.setText(item.rate_desc);
        holder.rateFee.setText(item.rate_fee);

        return convertView;
    }

    /**
     * Caches the three TextViews of one row between binds.
     */
    public static class ViewHolder {

        TextView name;

        TextView rateDesc;

        TextView rateFee;
    }
}
