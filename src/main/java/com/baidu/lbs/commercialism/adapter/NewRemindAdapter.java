/*
 * Supplies order items to a list, one RemindView per row, with the holder pattern: a new row
 * inflates the layout and stores a ViewHolder in its tag, a recycled row gets its holder back from
 * that tag, and either way the row's RemindView receives the order at that position.
 */
package com.baidu.lbs.commercialism.adapter;

import com.baidu.lbs.commercialism.R;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.lbs.comwmlib.BaseGroupAdapter;
import com.baidu.lbs.net.type.OrderInfo;
import com.baidu.lbs.widget.remind.RemindView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class NewRemindAdapter extends BaseGroupAdapter<OrderInfo> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public NewRemindAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (PatchProxy.isSupport(new Object[]{new Integer(position), view, viewGroup}, this, changeQuickRedirect, false, 1109, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{new Integer(position), view, viewGroup}, this, changeQuickRedirect, false, 1109, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        }
        // A recycled view must carry a ViewHolder tag set here, or the cast below fails.
        if (view == null) {
            viewHolder = new ViewHolder(this);
            view = View.inflate(this.mContext, R.layout.new_remind_item, null);
            viewHolder.remindView = (RemindView) view.findViewById(R.id.remind_view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        OrderInfo item = getItem(position);
        // The item is passed without a null check, so a null item reaches setOrderInfo as it is.
        viewHolder.remindView.setOrderInfo(item);
        return view;
    }

    /**
     * Keeps the row's RemindView so recycled rows skip findViewById.
     */
    public static class ViewHolder {
        RemindView remindView;

        final NewRemindAdapter mAdapter;

        ViewHolder(NewRemindAdapter adapter) {
            mAdapter = adapter;
        }
    }
}
