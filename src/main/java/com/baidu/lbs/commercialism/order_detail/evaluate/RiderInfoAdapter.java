/*
 * Adapter that fills each list row with one RiderInfo shown through a RiderInfoView. Rows are
 * reused through a ViewHolder kept in the view tag, and the divider is hidden under the last item.
 */
package com.baidu.lbs.commercialism.order_detail.evaluate;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.comwmlib.BaseGroupAdapter;
import com.baidu.lbs.net.type.RiderInfo;

public class RiderInfoAdapter extends BaseGroupAdapter<RiderInfo> {

    public class ViewHolder {
        RiderInfoView riderInfoView;
        View divider;
    }

    public RiderInfoAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated only when there is none to recycle. The holder is stored as the
        // tag, so reused rows skip the findViewById lookups.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(mContext, R.layout.rider_info_row, null);
            holder.riderInfoView = (RiderInfoView) convertView.findViewById(R.id.view_rider_info);
            holder.divider = convertView
                    .findViewById(R.id.divider);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        RiderInfo riderInfo = getItem(position);
        holder.riderInfoView.setRiderInfo(riderInfo);
        // Visibility is set on both branches because a recycled row keeps the divider state of the
        // item it showed before. INVISIBLE still keeps the divider's space.
        if(position == getCount() - 1) {
            holder.divider.setVisibility(View.INVISIBLE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }

        return convertView;
    }
}
