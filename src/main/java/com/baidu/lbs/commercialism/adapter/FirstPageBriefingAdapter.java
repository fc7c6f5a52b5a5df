/*
 * Binds name/value pairs to briefing grid cells using the view holder pattern. Items come from the
 * untyped group adapter and are cast to DetailPare, so the group must hold only that type.
 */
package com.baidu.lbs.commercialism.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.comwmlib.BaseGroupAdapter;
import com.baidu.lbs.net.type.FirstPageDataItem;

public class FirstPageBriefingAdapter extends BaseGroupAdapter {

    public FirstPageBriefingAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BriefingViewHolder holder = null;
        FirstPageDataItem.DetailPare item = (FirstPageDataItem.DetailPare) getItem(position);

        // A new cell is inflated only when no recycled view is given; its text views are cached in
        // the tag, so reuse skips the lookups.
        if (convertView == null) {
            holder = new BriefingViewHolder();
            convertView = View.inflate(mContext, R.layout.first_page_brieflog_view, null);
            holder.key = (TextView) convertView.findViewById(R.id.first_page_brief_name);
            holder.value = (TextView) convertView.findViewById(R.id.first_page_brief_value);
            convertView.setTag(holder);
        } else {
            holder = (BriefingViewHolder) convertView.getTag();
        }
        holder.key.setText(item.name);
        holder.value.setText(item.value);
        return convertView;
    }
}
