/*
 * Shows string suggestions one per row in a single text view, reusing rows through a ViewHolder
 * kept in each view's tag.
 */
package com.baidu.lbs.adapter;

import com.baidu.lbs.commercialism.R;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.lbs.comwmlib.BaseGroupAdapter;

public class DishSugAdapter extends BaseGroupAdapter<String> {

    public DishSugAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(this.mContext, R.layout.dish_sug_item, null);
            holder = new ViewHolder();
            holder.dishSugTv = (TextView) convertView.findViewById(R.id.sug_item_text);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The string at this position is set on every bind, so a recycled row never keeps text
        // from an earlier item.
        holder.dishSugTv.setText(getItem(position));
        return convertView;
    }

    static class ViewHolder {
        TextView dishSugTv;
    }
}
