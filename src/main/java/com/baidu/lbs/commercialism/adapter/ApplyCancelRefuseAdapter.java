/*
 * List adapter that shows each string in its BaseGroupAdapter data as one apply_cancel_refuse_item
 * row. getView inflates a row only when the list supplies no recycled view. It keeps the row's
 * TextView in a ViewHolder stored as the view's tag, so recycled rows skip findViewById.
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

public class ApplyCancelRefuseAdapter extends BaseGroupAdapter<String> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public ApplyCancelRefuseAdapter(Context context) {
        super(context);
    }

    /**
     * The recycled branch assumes every convertView came from this method and carries a ViewHolder
     * tag.
     */
    @Override // com.baidu.lbs.comwmlib.BaseGroupAdapter, android.widget.Adapter
    public View getView(int position, View convertView, ViewGroup parent) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, 1053, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, 1053, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        }
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder(this);
            // Inflating with a null parent means the row root's XML layout params are not resolved
            // against the list.
            convertView = View.inflate(this.mContext, R.layout.apply_cancel_refuse_item, null);
            holder.textView = (TextView) convertView.findViewById(R.id.apply_cancel_refuse_item_text);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        String s = getItem(position);
        // A null entry leaves whatever text the recycled row showed before.
        if (s != null) {
            holder.textView.setText(s);
        }
        return convertView;
    }

    /**
     * Per-row cache of the text view, attached to the row with setTag.
     */
    public static class ViewHolder {
        final ApplyCancelRefuseAdapter adapter;
        TextView textView;

        ViewHolder(ApplyCancelRefuseAdapter adapter) {
            this.adapter = adapter;
        }
    }
}
