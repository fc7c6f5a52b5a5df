/*
 * Shows each rider evaluation in the list by reusing row views and handing the item to a
 * RiderEvaluateResultView. Rows are inflated once, the result view is found once and kept on the
 * row's tag, and later binds only swap the data.
 */
package com.baidu.lbs.adapter;

import com.baidu.lbs.commercialism.R;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.lbs.comwmlib.BaseGroupAdapter;
import com.baidu.lbs.net.type.RiderEvaluateInfo;
import com.baidu.lbs.widget.evaluate.RiderEvaluateResultView;

/**
 * 骑手详情页评价列表adapter
 */
public class RiderEvaluateAdapter extends BaseGroupAdapter<RiderEvaluateInfo> {

    public RiderEvaluateAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means there is no row to recycle. The row is inflated, its
        // RiderEvaluateResultView is looked up, and a holder is stored as the tag so that recycled
        // rows skip findViewById.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(mContext, R.layout.rider_evaluate_list_item, null);
            holder.riderEvaluateResultView = (RiderEvaluateResultView) convertView.findViewById(R.id.evaluate_result);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        RiderEvaluateInfo item = getItem(position);
        holder.riderEvaluateResultView.setRiderEvaluateInfo(item);
        return convertView;
    }

    class ViewHolder {
        RiderEvaluateResultView riderEvaluateResultView;
    }
}
