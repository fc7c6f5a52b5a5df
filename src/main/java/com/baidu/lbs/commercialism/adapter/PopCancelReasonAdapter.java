/*
 * Lists OrderCancelInfo entries as single-line cancel reasons in pop_cancel_reason_item rows,
 * separated by dividers. getView inflates a row only when none is recycled and keeps the text and
 * divider views in a ViewHolder set as the tag. It then writes the reason and sets the divider for
 * the row's position.
 */
package com.baidu.lbs.commercialism.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.comwmlib.BaseGroupAdapter;
import com.baidu.lbs.net.type.OrderCancelInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class PopCancelReasonAdapter extends BaseGroupAdapter<OrderCancelInfo> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public PopCancelReasonAdapter(Context context) {
        super(context);
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        // When PatchProxy.isSupport accepts this call, the view returned by
        // PatchProxy.accessDispatch is used and the binding below does not run.
        if (PatchProxy.isSupport(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, 1113, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, 1113, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        }
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder(this);
            convertView = View.inflate(this.mContext, R.layout.pop_cancel_reason_item, null);
            viewHolder.textView = (TextView) convertView.findViewById(R.id.text);
            viewHolder.divider = convertView.findViewById(R.id.divider);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Each item's cancel_reason is read without a null check, so the group must not contain
        // null entries.
        OrderCancelInfo orderCancelInfo = getItem(position);
        viewHolder.textView.setText(orderCancelInfo.cancel_reason);
        // The last row hides its divider with INVISIBLE, which keeps its space. Other rows set
        // VISIBLE so recycled rows reset.
        if (position == getCount() - 1) {
            viewHolder.divider.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.divider.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    /**
     * Cached per row view through setTag; getView reads only divider and textView, never adapter.
     */
    public static class ViewHolder {

        final PopCancelReasonAdapter adapter;
        View divider;
        TextView textView;

        ViewHolder(PopCancelReasonAdapter popCancelReasonAdapter) {

            this.adapter = popCancelReasonAdapter;
        }
    }
}
