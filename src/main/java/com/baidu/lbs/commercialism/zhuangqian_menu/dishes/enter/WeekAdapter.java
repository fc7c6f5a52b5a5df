/*
 * Row adapter for the weekday pop-up: each Week becomes a recycled row showing its display name, a
 * selection icon and a divider. Views are inflated once and their child lookups are cached in a
 * ViewHolder tag, so later calls only rebind text and visibility.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.dishes.enter;

import com.baidu.lbs.commercialism.R;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.lbs.comwmlib.BaseGroupAdapter;
import com.baidu.lbs.model.Week;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class WeekAdapter extends BaseGroupAdapter<Week> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public WeekAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // If a PatchProxy redirect applies, the row view comes from that dispatch instead of the
        // code below.
        if (PatchProxy.isSupport(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, 3552, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, 3552, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        }
        ViewHolder holder = null;
        // A null convertView means no recycled row is available; otherwise the holder stored in
        // its tag is reused.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(mContext, R.layout.pop_center_layer_item_str, null);
            holder.text = (TextView) convertView.findViewById(R.id.pop_str_text);
            holder.icon = convertView.findViewById(R.id.pop_str_select_icon);
            holder.divider = convertView.findViewById(R.id.pop_str_divider);
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        Week w = getItem(position);
        if (w != null) {
            holder.text.setText(w.displayName);
            if (w.isSelected) {
                holder.icon.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE keeps the icon's space, so the text does not shift
                // when the selection toggles.
                holder.icon.setVisibility(View.INVISIBLE);
            }
        }

        // The last row hides its divider; with seven weeks, position 6 hides it and positions 0 to
        // 5 show it.
        if (position == getCount() - 1) {
            holder.divider.setVisibility(View.INVISIBLE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

    static class ViewHolder {
        TextView text;
        View icon;
        View divider;
    }
}
