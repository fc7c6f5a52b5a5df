/*
 * List adapter for the weekday picker. Each row shows a Week's displayName, an icon that is
 * visible only while isSelected is true, and a divider that is hidden on the last row. Rows are
 * recycled through a WeekAdapterViewHolder kept as the view's tag, so inflation and view lookups
 * happen only for new rows.
 */
package com.baidu.lbs.commercialism.enter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.comwmlib.BaseGroupAdapter;
import com.baidu.lbs.model.Week;

public class WeekAdapter extends BaseGroupAdapter<Week> {

    public WeekAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        WeekAdapterViewHolder holder;
        if (convertView == null) {
            holder = new WeekAdapterViewHolder(this);
            convertView = View.inflate(mContext, R.layout.week_list_item, null);
            holder.text = (TextView) convertView.findViewById(R.id.text);
            holder.icon = convertView.findViewById(R.id.icon);
            holder.divider = convertView.findViewById(R.id.divider);
            convertView.setTag(holder);
        } else {
            holder = (WeekAdapterViewHolder) convertView.getTag();
        }

        Week dataInfo = getItem(position);
        // A null item leaves the recycled row's text and icon as they were; only the divider is
        // updated.
        if (dataInfo != null) {
            holder.text.setText(dataInfo.displayName);
            if (dataInfo.isSelected) {
                holder.icon.setVisibility(View.VISIBLE);
            } else {
                holder.icon.setVisibility(View.INVISIBLE);
            }
        }
        // With 7 items, only position 6 hides its divider. Both states are set because a recycled
        // row keeps its old visibility.
        if (position == (getCount() - 1)) {
            holder.divider.setVisibility(View.INVISIBLE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }
        return convertView;
    }
}
