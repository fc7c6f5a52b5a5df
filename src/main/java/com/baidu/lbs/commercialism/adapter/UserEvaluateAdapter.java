/*
 * Shows UserEvaluateInfo items in a list, one UserEvaluateView per row, which receives the whole
 * item. getView inflates adapter_user_evaluate_item only when no view is recycled and caches the
 * view in a ViewHolder tag. On every call it passes the item at that position to that view.
 */
package com.baidu.lbs.commercialism.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.commercialism.order_detail.evaluate.UserEvaluateView;
import com.baidu.lbs.comwmlib.BaseGroupAdapter;
import com.baidu.lbs.net.type.UserEvaluateInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class UserEvaluateAdapter extends BaseGroupAdapter<UserEvaluateInfo> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public UserEvaluateAdapter(Context context) {
        super(context);
    }

    /**
     * Each call hands the current item to setUserEvaluateInfo, because a recycled convertView may
     * still show another row's evaluation.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A registered Robust patch for this method returns its own View in place of the body
        // below.
        if (PatchProxy.isSupport(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, 1124, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, 1124, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        }

        ViewHolder holder = null;
        // With nothing to recycle, the row is inflated with the base adapter's mContext and its
        // evaluate view is kept in the tag.
        if(null == convertView){
            holder = new ViewHolder(this);
            convertView = View.inflate(mContext, R.layout.adapter_user_evaluate_item, null);
            holder.userEvaluateView = (UserEvaluateView) convertView.findViewById(R.id.user_evaluate_view);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }

        UserEvaluateInfo item = getItem(position);
        holder.userEvaluateView.setUserEvaluateInfo(item);

        return convertView;
    }

    /**
     * Caches the row's UserEvaluateView so that rebinding skips findViewById.
     */
    public static class ViewHolder {
       final  UserEvaluateAdapter adapter;
        UserEvaluateView userEvaluateView;

        ViewHolder(final UserEvaluateAdapter adapter) {
            this.adapter = adapter;
        }
    }
}
