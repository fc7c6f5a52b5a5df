/*
 * Shows each user evaluation in the list by reusing row views and passing the item to a
 * UserEvaluateView. The holder kept on each row's tag saves the lookup when Android hands back a
 * recycled row.
 */
package com.baidu.lbs.adapter;

import com.baidu.lbs.commercialism.R;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.lbs.comwmlib.BaseGroupAdapter;
import com.baidu.lbs.net.type.UserEvaluateInfo;
import com.baidu.lbs.widget.evaluate.UserEvaluateView;

/**
 * 用户评价列表adapter
 */
public class UserEvaluateAdapter extends BaseGroupAdapter<UserEvaluateInfo> {

    public UserEvaluateAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Only a new row is inflated and searched. A recycled row brings its holder back through
        // getTag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(mContext, R.layout.user_evaluate_item, null);
            holder.userEvaluateView = (UserEvaluateView) convertView.findViewById(R.id.user_evaluate);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        UserEvaluateInfo item = getItem(position);
        holder.userEvaluateView.setUserEvaluateInfo(item);
        return convertView;
    }

    class ViewHolder {
        UserEvaluateView userEvaluateView;
    }
}
