/*
 * Binds a list of OrderOptionElementItem objects to rows that each show one line of text, reusing
 * row views through a ViewHolder kept in the view's tag. getView inflates apply_cancel_refuse_item
 * only for a new row and caches its TextView. Later calls for a recycled row only rewrite the
 * text.
 */
package com.baidu.lbs.commercialism.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.comwmlib.BaseGroupAdapter;
import com.baidu.lbs.net.type.OrderOptionElementItem;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class OrderOptionElementAdapter extends BaseGroupAdapter<OrderOptionElementItem> {

    public static ChangeQuickRedirect changeQuickRedirect;

    public OrderOptionElementAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // When PatchProxy.isSupport accepts this call, the row view comes from
        // PatchProxy.accessDispatch with the same arguments, and none of the code below runs.
        if (PatchProxy.isSupport(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, 1110, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, 1110, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        }
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder(this);
            convertView = View.inflate(mContext, R.layout.apply_cancel_refuse_item, null);
            viewHolder.textView = (TextView) convertView.findViewById(R.id.apply_cancel_refuse_item_text);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        OrderOptionElementItem orderOptionElementItem = getItem(position);
        // A null item leaves the row's earlier text in place, so a recycled row keeps the label it
        // showed before.
        if (orderOptionElementItem != null) {
            viewHolder.textView.setText(orderOptionElementItem.text);
        }
        return convertView;
    }

    /**
     * Stored as the row's tag, so findViewById runs once per inflated row rather than on every
     * bind.
     */
    public static class ViewHolder {

        final OrderOptionElementAdapter adapter;
        TextView textView;

        ViewHolder(OrderOptionElementAdapter orderOptionElementAdapter) {

            this.adapter = orderOptionElementAdapter;
        }
    }
}
