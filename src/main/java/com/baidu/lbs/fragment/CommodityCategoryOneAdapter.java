/*
 * Renders each first-level category as one text row whose colours follow the item's isSelected
 * flag. The selected row gets highlight text on a white background, and the others get default
 * text on the page background. Rows are recycled through a ViewHolder stored as the row's tag, and
 * items come from the group set through setGroup.
 */
package com.baidu.lbs.fragment;

import com.baidu.lbs.commercialism.R;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.lbs.comwmlib.BaseGroupAdapter;
import com.baidu.lbs.net.type.CommodityFrontCat;

public class CommodityCategoryOneAdapter extends BaseGroupAdapter<CommodityFrontCat> {

    public CommodityCategoryOneAdapter(Context context) {
        super(context);
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (null == convertView) {
            convertView = View.inflate(mContext, R.layout.suply_listitem_commodity_category_one, null);
            viewHolder = new ViewHolder();
            viewHolder.view = (TextView) convertView.findViewById(R.id.suply_listitem_commodity_category_one_tv);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // A null item leaves a recycled row showing its previous text and colours.
        CommodityFrontCat commodityCatInfo = getItem(position);
        if (commodityCatInfo != null) {

            if (commodityCatInfo.isSelected) {
                viewHolder.view.setTextColor(mContext.getResources().getColor(R.color.ff11d49b));
                viewHolder.view.setBackgroundColor(
                        mContext.getResources().getColor(R.color.ffffffff));
            } else {
                viewHolder.view.setTextColor(mContext.getResources().getColor(R.color.ff15151e));
                viewHolder.view.setBackgroundColor(
                        mContext.getResources().getColor(R.color.commercialism_default_backgroud_color));
            }

            viewHolder.view.setText(commodityCatInfo.category_name);
        }

        return convertView;
    }

    /**
     * Caches the row's TextView so recycled rows skip findViewById.
     */
    static class ViewHolder {
        TextView view;
    }
}
