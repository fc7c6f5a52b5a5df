/*
 * Lists name and value pairs as two-text rows. Each item is read as a
 * FirstPageDataItem.DetailPare, and rows are recycled through a tagged ViewHolder.
 */
package com.baidu.lbs.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.lbs.comwmlib.BaseGroupAdapter;
import com.baidu.lbs.net.type.FirstPageDataItem;

public class FirstPageBriefingAdapter extends BaseGroupAdapter {

    public FirstPageBriefingAdapter(Context context) {
        super(context);
    }

    @Override public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // The adapter is declared with a raw type, so getItem's result is cast here. An item of
        // any other type throws ClassCastException before a row is built.
        FirstPageDataItem.DetailPare pare = (FirstPageDataItem.DetailPare) getItem(position);
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(mContext, 2130903202, null);
            holder.key = (TextView) convertView.findViewById(2131624852);
            holder.value = (TextView) convertView.findViewById(2131624781);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Both texts are reset on every bind, so recycled rows show only the current pair.
        holder.key.setText(pare.name);
        holder.value.setText(pare.value);
        return convertView;
    }

    static class ViewHolder {
        TextView key;
        TextView value;
    }
}
