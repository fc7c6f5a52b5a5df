/*
 * Renders each first-level commodity category from the adapter's item list as a single text row,
 * reusing row views through a holder saved as the view tag. getView colors a row by its item's
 * isSelected flag, so a change of selection shows only after the list is redrawn. Each overridden
 * method first lets PatchProxy handle the call in its place.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.commodity;

import com.baidu.lbs.commercialism.R;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.lbs.comwmlib.BaseGroupAdapter;
import com.baidu.lbs.net.type.CommodityFrontCat;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CommodityCategoryOneAdapter extends BaseGroupAdapter<CommodityFrontCat> {
    /**
     * Passed to every PatchProxy check in this class, together with a per-method number.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public CommodityCategoryOneAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // When PatchProxy takes the call, its returned view is used and none of the binding below
        // runs.
        if (PatchProxy.isSupport(new Object[]{new Integer(position), convertView, parent}, this,
                changeQuickRedirect, false, 2651, new Class[]{Integer.TYPE, View.class,
                ViewGroup.class}, View.class)) {
            return (View) PatchProxy
                    .accessDispatch(new Object[]{new Integer(position), convertView, parent}, this,
                            changeQuickRedirect, false, 2651, new Class[]{Integer.TYPE, View.class,
                            ViewGroup.class}, View.class);
        }
        ViewHolder holder;

        // A row is inflated only when no recycled view is offered; on reuse the stored holder
        // saves a second findViewById.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.layout_commodity_category_one, null);

            holder = new ViewHolder(this);
            holder.textView = (TextView) convertView.findViewById(R.id.myTextView);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        CommodityFrontCat item = getItem(position);
        // A null item leaves a recycled row showing its previous text and colors.
        if (item != null) {
            // Selected rows get blue text on the left-panel background; all others get normal text
            // on the divider color.
            if (item.isSelected) {
                holder.textView.setTextColor(mContext.getResources().getColor(R.color.target_blue));
                holder.textView.setBackgroundColor(
                        mContext.getResources().getColor(R.color.backgroundOfCommodityLeft));
            } else {
                holder.textView.setTextColor(
                        mContext.getResources().getColor(R.color.normalTextColor));
                holder.textView.setBackgroundColor(
                        mContext.getResources().getColor(R.color.dividerColor));
            }
            holder.textView.setText(item.category_name);
        }

        return convertView;
    }


    public static class ViewHolder {
        TextView textView;
        final CommodityCategoryOneAdapter adapter;

        ViewHolder(final CommodityCategoryOneAdapter adapter) {
            this.adapter = adapter;
        }
    }
}
