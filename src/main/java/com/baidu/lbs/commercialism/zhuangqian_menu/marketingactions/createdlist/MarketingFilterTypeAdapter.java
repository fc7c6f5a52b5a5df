/*
 * Turns MarketingFilterType entries into list rows that show each entry's name, coloured by its
 * isSelected flag, with a divider under every row but the last. getView reuses recycled row views
 * through a ViewHolder stored as the view's tag, so layout inflation and view lookups happen only
 * for new rows. The items come from the BaseGroupAdapter superclass through getItem and getCount,
 * and the row layout is the same one used for the status rows.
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

public class MarketingFilterTypeAdapter extends BaseGroupAdapter<MarketingFilter.MarketingFilterType> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context mContext;

    public MarketingFilterTypeAdapter(Context context) {
        super(context);
        this.mContext = context;
    }

    /**
     * Each call either inflates a new row and tags it with a holder, or takes the holder from the
     * recycled row's tag. It then binds the name, the colour and the divider visibility from the
     * item at this position.
     */
    public View getView(int position, View convertView, ViewGroup parent) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, 4506, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, 4506, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        } else {
            MarketingFilterTypeAdapter.ViewHolder holder;
            // A recycled row keeps whatever colour and visibility it had before, which is why
            // every bound property below is set on both branches.
            if (convertView == null) {
                MarketingFilterTypeAdapter.ViewHolder newHolder = new MarketingFilterTypeAdapter.ViewHolder(this);
                convertView = View.inflate(this.mContext, R.layout.item_marketing_filter_status, null);
                newHolder.name = (TextView) convertView.findViewById(R.id.name_2);
                newHolder.divider = convertView.findViewById(R.id.divider);
                convertView.setTag(newHolder);
                holder = newHolder;
            } else {
                holder = (MarketingFilterTypeAdapter.ViewHolder) convertView.getTag();
            }

            MarketingFilter.MarketingFilterType item = this.getItem(position);
            holder.name.setText(item.name);
            // Selected entries use the main_blue colour and all others use font_color_main_n, so
            // the highlight follows the isSelected flag set by the filter window.
            if (item.isSelected) {
                holder.name.setTextColor(this.mContext.getResources().getColor(R.color.main_blue));
            } else {
                holder.name.setTextColor(this.mContext.getResources().getColor(R.color.font_color_main_n));
            }

            // The last row uses INVISIBLE, which keeps its space, and the others use VISIBLE. Both
            // must be set because rows are recycled.
            if (position == this.getCount() - 1) {
                // With three rows, positions 0 and 1 show the divider and position 2 hides it.
                holder.divider.setVisibility(View.INVISIBLE);
            } else {
                holder.divider.setVisibility(View.VISIBLE);
            }

            return convertView;
        }
    }

    /**
     * Caches the row's name text and divider views so that recycled rows need no further
     * findViewById calls.
     */
    public static class ViewHolder {
        View divider;
        TextView name;
        final MarketingFilterTypeAdapter adapter;

        ViewHolder(MarketingFilterTypeAdapter adapter) {
            this.adapter = adapter;
        }
    }
}
