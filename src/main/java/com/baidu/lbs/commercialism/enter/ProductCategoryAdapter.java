/*
 * List adapter for the category picker. Each row shows a DishCategoryInfo name, an icon that is
 * visible only while the item's isSelected is true, and a divider that is hidden on the last row.
 * Rows are recycled through a ProductCategoryAdapterViewHolder kept as the view's tag, so a row
 * view is inflated and its children looked up only when no recycled view is passed in.
 */
package com.baidu.lbs.commercialism.enter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.comwmlib.BaseGroupAdapter;
import com.baidu.lbs.net.type.DishCategoryInfo;

public class ProductCategoryAdapter extends BaseGroupAdapter<DishCategoryInfo> {

    public ProductCategoryAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ProductCategoryAdapterViewHolder holder;
        if (convertView == null) {
            holder = new ProductCategoryAdapterViewHolder(this);
            convertView = View.inflate(mContext, R.layout.category_list_item, null);
            holder.text = (TextView) convertView.findViewById(R.id.text);
            holder.icon = convertView.findViewById(R.id.icon);
            holder.divider = convertView.findViewById(R.id.divider);
            convertView.setTag(holder);
        } else {
            holder = (ProductCategoryAdapterViewHolder) convertView.getTag();
        }

        DishCategoryInfo dataInfo = getItem(position);
        // A null item keeps whatever text and icon the recycled row showed before; only the
        // divider is still updated.
        if (dataInfo != null) {
            holder.text.setText(dataInfo.name);
            if (dataInfo.isSelected) {
                holder.icon.setVisibility(View.VISIBLE);
            } else {
                holder.icon.setVisibility(View.INVISIBLE);
            }
        }
        // With 3 items, position 2 hides its divider while 0 and 1 show theirs. Visibility is set
        // both ways because recycled rows carry their earlier state.
        if (position == (getCount() - 1)) {
            holder.divider.setVisibility(View.INVISIBLE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }
        return convertView;
    }
}
