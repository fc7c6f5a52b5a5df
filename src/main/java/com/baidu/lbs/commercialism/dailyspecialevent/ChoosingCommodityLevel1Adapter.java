/*
 * Adapter for the category column that draws each category name and highlights the selected row.
 * setSelectedPosition redraws the list and then reports the selected category's id to the owning
 * list view, which asks the activity to load that category's dishes.
 */
package com.baidu.lbs.commercialism.dailyspecialevent;

import com.baidu.lbs.commercialism.R;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.lbs.baseadapterhelper.ViewHolder;
import com.baidu.lbs.comwmlib.BaseGroupAdapter;
import com.baidu.lbs.net.type.CommodityCategoryInfo;

/**
 * 一级类目列表的adapter
 */
public class ChoosingCommodityLevel1Adapter extends BaseGroupAdapter<CommodityCategoryInfo> {

    ChoosingCommodityLevel1ListView mListView;
    int selectedPosition = 0;// 默认会选中第一层商品列表的第一项
    Context mContext;

    ChoosingCommodityLevel1Adapter(Context context, ChoosingCommodityLevel1ListView listView) {
        super(context);
        this.mContext = context;
        this.mListView = listView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(mContext, convertView, parent, R.layout.item_list_first_level, position);
        View viewItem = holder.getView(R.id.rl_level_1_item);
        TextView tvChosen = (TextView) holder.getView(R.id.tv_commodity_first_level_name);
        // The selected row gets the highlight colors and every other row is reset, because a
        // reused convertView keeps the colors it was last given.
        if (position == selectedPosition) {
            viewItem.setBackgroundColor(mContext.getResources().getColor(R.color.grey_f7_));
            tvChosen.setTextColor(mContext.getResources().getColor(R.color.yellow));
        } else {
            viewItem.setBackgroundColor(mContext.getResources().getColor(R.color.grey79));
            tvChosen.setTextColor(mContext.getResources().getColor(R.color.validity));
        }
        tvChosen.setText(getItem(position).name);
        return holder.getConvertView();
    }

    /**
     * position must be a valid index into the current group, since its category_id is read after
     * the redraw.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
        mListView.notifyClickedPositionChanged(getItem(position).category_id);
    }
}
