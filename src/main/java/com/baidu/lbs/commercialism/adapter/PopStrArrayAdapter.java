/*
 * Shows plain strings as rows of pop_cancel_reason_item, the same layout PopCancelReasonAdapter
 * uses, with a divider under each row except the last. Each text and divider view is looked up
 * once and cached in a ViewHolder set as the row's tag. Every call then rebinds the text and the
 * divider visibility.
 */
package com.baidu.lbs.commercialism.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.comwmlib.BaseGroupAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class PopStrArrayAdapter extends BaseGroupAdapter<String> {

    public static ChangeQuickRedirect changeQuickRedirect;

    public PopStrArrayAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // When PatchProxy.isSupport accepts this call, PatchProxy.accessDispatch returns the view
        // and the code below is skipped.
        if (PatchProxy.isSupport(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, 1115, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, 1115, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        }
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder(this);
            convertView = View.inflate(mContext, R.layout.pop_cancel_reason_item, null);
            viewHolder.textView = (TextView) convertView.findViewById(R.id.text);
            viewHolder.divider = convertView.findViewById(R.id.divider);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // A null string shows as empty text, because TextView.setText treats null as an empty
        // string.
        viewHolder.textView.setText(getItem(position));
        // INVISIBLE keeps the last row's height. With 4 strings only position 3 hides its divider,
        // and VISIBLE on the other rows undoes this on recycled rows.
        if (position == getCount() - 1) {
            viewHolder.divider.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.divider.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    public static class ViewHolder {

        final PopStrArrayAdapter adapter;
        View divider;
        TextView textView;

        ViewHolder(PopStrArrayAdapter popStrArrayAdapter) {

            this.adapter = popStrArrayAdapter;
        }
    }
}
