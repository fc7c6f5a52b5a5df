/*
 * Builds the rows of a status filter list from MarketingFilterStatus items held by
 * BaseGroupAdapter, showing each name in the main blue colour when its isSelected flag is set.
 * Rows are recycled through a ViewHolder stored as the row's tag, and the divider of the last row
 * is hidden.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.marketingactions.createdlist;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.comwmlib.BaseGroupAdapter;
import com.baidu.lbs.net.type.MarketingFilter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MarketingFilterStatusAdapter extends BaseGroupAdapter<MarketingFilter.MarketingFilterStatus> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context mContext;

    public MarketingFilterStatusAdapter(Context context) {
        super(context);
        this.mContext = context;
    }

    /**
     * Recycled rows keep whatever an earlier item set, so text colour and divider visibility are
     * written on every call. Example: with 3 items, positions 0 and 1 show the divider, and
     * position 2 makes it INVISIBLE, which keeps its space in the layout.
     */
    public View getView(int position, View convertView, ViewGroup parent) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, 4496, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, 4496, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        }
        MarketingFilterStatusAdapter.ViewHolder holder;
        // A new row is inflated and its child views looked up once; later calls with this row take
        // the holder back from its tag.
        if (convertView == null) {
            holder = new MarketingFilterStatusAdapter.ViewHolder(this);
            convertView = View.inflate(this.mContext, R.layout.item_marketing_filter_status, null);
            holder.name = (TextView) convertView.findViewById(R.id.name_2);
            holder.divider = convertView.findViewById(R.id.divider);
            convertView.setTag(holder);
        } else {
            holder = (MarketingFilterStatusAdapter.ViewHolder) convertView.getTag();
        }
        MarketingFilter.MarketingFilterStatus status = getItem(position);
        holder.name.setText(status.name);
        if (status.isSelected) {
            holder.name.setTextColor(this.mContext.getResources().getColor(R.color.main_blue));
        } else {
            holder.name.setTextColor(this.mContext.getResources().getColor(R.color.font_color_main_n));
        }
        if (position == getCount() - 1) {
            holder.divider.setVisibility(View.INVISIBLE);
            return convertView;
        }
        holder.divider.setVisibility(View.VISIBLE);
        return convertView;
    }

    /**
     * Caches the two child views of one row, so findViewById runs only when a row is first
     * inflated.
     */
    public static class ViewHolder {
        View divider;
        TextView name;
        final MarketingFilterStatusAdapter adapter;

        ViewHolder(MarketingFilterStatusAdapter adapter) {
            this.adapter = adapter;
        }
    }
}
