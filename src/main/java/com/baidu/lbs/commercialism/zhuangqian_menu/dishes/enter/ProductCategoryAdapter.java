/*
 * Renders each dish category as one list row. A row shows the category name, a mark whose
 * visibility follows the category's isSelected flag, and a divider under every row except the
 * last. Rows are recycled through a ViewHolder stored as the view's tag, so inflating and view
 * lookups happen once per row view. The adapter only reads isSelected; the popup's click listener
 * flips it and asks for a redraw.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.dishes.enter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.comwmlib.BaseGroupAdapter;
import com.baidu.lbs.net.type.DishCategoryInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ProductCategoryAdapter extends BaseGroupAdapter<DishCategoryInfo> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public ProductCategoryAdapter(Context context) {
        super(context);
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, 3543, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, 3543, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        }
        ViewHolder holder;
        // A null convertView means no row can be reused, so a new one is inflated and its three
        // child views are cached in the holder; otherwise the cached holder is taken from the tag.
        if (convertView == null) {
            holder = new ViewHolder(this);
            convertView = View.inflate(this.mContext, R.layout.item_product_category, null);
            holder.text = (TextView) convertView.findViewById(R.id.text);
            holder.icon = convertView.findViewById(R.id.icon);
            holder.divider = convertView.findViewById(R.id.divider);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        DishCategoryInfo dishCategoryInfo = (DishCategoryInfo) getItem(position);
        // A null item leaves the recycled row's old text and mark in place; only the divider below
        // is still updated.
        if (dishCategoryInfo != null) {
            holder.text.setText(dishCategoryInfo.name);
            if (dishCategoryInfo.isSelected) {
                // The mark keeps its space and names stay aligned whether selected or not.
                holder.icon.setVisibility(View.VISIBLE);
            } else {
                holder.icon.setVisibility(View.INVISIBLE);
            }
        }
        // With 3 categories, positions 0 and 1 show the divider and position 2 hides it; INVISIBLE
        // keeps the row height unchanged.
        if (position == getCount() - 1) {
            holder.divider.setVisibility(View.INVISIBLE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    /**
     * Holds a row's child views so binding skips findViewById on each call; the stored adapter
     * reference is not read here.
     */
    public static class ViewHolder {
        View divider;
        View icon;
        TextView text;
        final ProductCategoryAdapter adapter;

        ViewHolder(ProductCategoryAdapter adapter) {
            this.adapter = adapter;
        }
    }
}
