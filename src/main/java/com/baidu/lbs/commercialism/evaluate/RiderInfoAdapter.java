/*
 * Renders each RiderInfo in a RiderInfoView row, reusing inflated rows through a ViewHolder kept
 * in the view's tag.
 */
package com.baidu.lbs.commercialism.evaluate;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.lbs.R;
import com.baidu.lbs.comwmlib.BaseGroupAdapter;
import com.baidu.lbs.net.type.RiderInfo;
import com.baidu.lbs.widget.evaluate.RiderInfoView;

public class RiderInfoAdapter extends BaseGroupAdapter<RiderInfo> {

    public RiderInfoAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // Inflates the row and looks up its children only for a new row; a recycled row already
        // carries its holder in the tag.
        if (view == null) {
            holder = new ViewHolder();
            view = View.inflate(mContext, R.layout.item_rider_info_layout, null);
            holder.riderInfoView = (RiderInfoView) view.findViewById(R.id.rider_info);

            holder.divider = view.findViewById(
                    R.id.divider_bottom_view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        final RiderInfo riderInfo = getItem(position);
        holder.riderInfoView.setRiderInfo(riderInfo);

        // Hides the bottom divider on the last row only; with 5 items, position 4 hides it.
        // INVISIBLE keeps the divider's space, and the else branch restores rows recycled from the
        // last position.
        if (position == getCount() - 1) {
            holder.divider.setVisibility(View.INVISIBLE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }

        return view;
    }

    class ViewHolder {

        RiderInfoView riderInfoView;

        View divider;

    }
}
