/*
 * Fills a list with one row per Brand, showing its brand_name in the name TextView of brand_item.
 * Rows are recycled: a ViewHolder stored as the view's tag means findViewById runs only when a row
 * is first inflated.
 */
package com.baidu.lbs.commercialism.commodity;

import com.baidu.lbs.commercialism.R;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.lbs.comwmlib.BaseGroupAdapter;
import com.baidu.lbs.net.type.Brand;

public class BrandAdapter extends BaseGroupAdapter<Brand> {

    public BrandAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A fresh row needs inflating and a holder; a recycled one already carries its holder in
        // the tag.
        if (null == convertView) {
            holder = new ViewHolder();
            convertView = View.inflate(mContext, R.layout.brand_item, null);
            holder.name = (TextView) convertView.findViewById(R.id.name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Brand brand = getItem(position);
        // A null item leaves the row's previous text in place.
        if (brand != null) {
            holder.name.setText(brand.brand_name);
        }
        return convertView;
    }

    class ViewHolder {
        TextView name;
    }

}
