/*
 * Shows plain strings in pop_str_array_center_item rows, divided by lines except under the last
 * row. It follows the same reuse and binding steps as PopStrArrayAdapter, and differs in the
 * layout it inflates.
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

public class PopStrArrayCenterAdapter extends BaseGroupAdapter<String> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public PopStrArrayCenterAdapter(Context context) {
        super(context);
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        // If PatchProxy.isSupport accepts the call, the view comes from PatchProxy.accessDispatch
        // with the same arguments, and the binding below does not run.
        if (PatchProxy.isSupport(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, 1116, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, 1116, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        }
        ViewHolder viewHolder;
        // A new row is inflated only when the list has none to recycle; the ViewHolder set as its
        // tag saves findViewById on later binds.
        if (convertView == null) {
            viewHolder = new ViewHolder(this);
            convertView = View.inflate(this.mContext, R.layout.pop_str_array_center_item, null);
            viewHolder.textView = (TextView) convertView.findViewById(R.id.text);
            viewHolder.divider = convertView.findViewById(R.id.divider);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // TextView.setText shows a null string as empty text.
        viewHolder.textView.setText(getItem(position));
        // INVISIBLE hides the last divider but keeps its space. VISIBLE restores it on recycled
        // rows.
        if (position == getCount() - 1) {
            viewHolder.divider.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.divider.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    /**
     * Holds the text and divider views of one row view.
     */
    public static class ViewHolder {

        final PopStrArrayCenterAdapter adapter;
        View divider;
        TextView textView;

        ViewHolder(PopStrArrayCenterAdapter popStrArrayCenterAdapter) {

            this.adapter = popStrArrayCenterAdapter;
        }
    }
}
