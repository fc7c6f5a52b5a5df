/*
 * Lists orders, with each row a RemindView that is given the whole OrderInfo at its position. Rows
 * are recycled through a ViewHolder held in the view tag.
 */
package com.baidu.lbs.adapter;

import com.baidu.lbs.commercialism.R;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.lbs.comwmlib.BaseGroupAdapter;
import com.baidu.lbs.net.type.OrderInfo;
import com.baidu.lbs.widget.remind.RemindView;

public class NewRemindAdapter extends BaseGroupAdapter<OrderInfo> {

    public NewRemindAdapter(Context context) {
        super(context);
    }

    @Override public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A new row is inflated and its RemindView looked up once. Later binds only swap the order
        // through setOrderInfo.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(mContext, R.layout.new_remind_item, null);
            holder.remindView = (RemindView) convertView.findViewById(R.id.remind_view);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        OrderInfo item = getItem(position);
        holder.remindView.setOrderInfo(item);
        return convertView;
    }

    static class ViewHolder {
        RemindView remindView;
    }
}
