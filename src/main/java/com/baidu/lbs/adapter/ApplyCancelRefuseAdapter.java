/*
 * A list adapter that shows each refusal reason string in one inflated row. Recycled rows are
 * reused through a view holder kept in the row tag.
 */
package com.baidu.lbs.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.lbs.R;
import com.baidu.lbs.comwmlib.BaseGroupAdapter;

public class ApplyCancelRefuseAdapter extends BaseGroupAdapter<String> {

    public ApplyCancelRefuseAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ApplyCancelRefuseAdapterViewHolder holder;
        // A new row looks up its TextView once; a recycled row brings the holder in its tag.
        if (null == convertView) {
            holder = new ApplyCancelRefuseAdapterViewHolder(this);
            convertView = View.inflate(mContext, R.layout.apply_cancel_refuse_item, null);
            holder.textView = (TextView) convertView.findViewById(R.id.apply_refuse_item_tv_id);
            convertView.setTag(holder);
        } else {
            holder = (ApplyCancelRefuseAdapterViewHolder) convertView.getTag();
        }

        String refuseReason = getItem(position);
        // If the reason is null, a recycled row keeps the text it showed before.
        if (refuseReason != null) {
            holder.textView.setText(refuseReason);
        }
        return convertView;
    }
}
