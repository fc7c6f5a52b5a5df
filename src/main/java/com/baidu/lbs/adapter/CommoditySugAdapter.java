/*
 * Displays a list of plain strings, one per row, in a single text view. Rows are recycled through
 * a ViewHolder stored in each row's tag.
 */
package com.baidu.lbs.adapter;

import com.baidu.lbs.commercialism.R;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.lbs.comwmlib.BaseGroupAdapter;

public class CommoditySugAdapter extends BaseGroupAdapter<String> {

    public CommoditySugAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflation and the view lookup happen only for a new row. A recycled row reads its holder
        // from the tag instead.
        if (convertView == null) {
            convertView = View.inflate(this.mContext, R.layout.commodity_sug_item, null);
            holder = new ViewHolder();
            holder.textView = (TextView) convertView.findViewById(R.id.sug_item_text);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.textView.setText(getItem(position));
        return convertView;
    }

    static class ViewHolder {
        TextView textView;
    }
}
