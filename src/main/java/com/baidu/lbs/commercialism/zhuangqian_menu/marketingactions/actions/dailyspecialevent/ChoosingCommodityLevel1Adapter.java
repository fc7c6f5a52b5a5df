/*
 * Adapter for the category list: it draws each category's name and highlights one selected row
 * with a white background and blue text, while the other rows are gray. Changing the selection
 * redraws the rows and reports the selected row's category_id to the owning level-1 list view.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.marketingactions.actions.dailyspecialevent;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.comwmlib.BaseGroupAdapter;
import com.baidu.lbs.net.type.CommodityCategoryInfo;
import com.baidu.lbs.widget.list.ComListViewViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ChoosingCommodityLevel1Adapter extends BaseGroupAdapter<CommodityCategoryInfo> {
    /**
     * Index of the highlighted row; starting at 0 highlights the first category before any tap.
     */
    int selectedPosition = 0;
    Context mContext;
    ChoosingCommodityLevel1ListView mListView;
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The list view is kept so that selection changes can be reported back to it.
     */
    ChoosingCommodityLevel1Adapter(Context context, ChoosingCommodityLevel1ListView listView) {
        super(context);
        this.mContext = context;
        this.mListView = listView;
    }

    /**
     * Used by the activity's category click handler; the position must be within the adapter's
     * data, because getItem(position) is read below.
     */
    public void setSelectedPosition(int position) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 4024, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 4024, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        this.selectedPosition = position;
        // Redraws all rows so that only the new position keeps the highlight.
        notifyDataSetChanged();
        // Passes the category_id of the newly selected row, not its index, to the list view.
        this.mListView.notifyClickedPositionChanged(((CommodityCategoryInfo) getItem(position)).category_id);
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, 4025, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, 4025, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        }
        // The holder reuses convertView when one is given, so both colours are set on every call
        // to clear any highlight left from a recycled row.
        ComListViewViewHolder holder = ComListViewViewHolder.get(this.mContext, convertView, parent, R.layout.item_choosing_commodity_level1, position);
        if (position == this.selectedPosition) {
            holder.getView(R.id.item_choosing_commodity_level1_view).setBackgroundColor(this.mContext.getResources().getColor(R.color.white));
            ((TextView) holder.getView(R.id.item_choosing_commodity_level1_view_2)).setTextColor(this.mContext.getResources().getColor(R.color.blue));
        } else {
            holder.getView(R.id.item_choosing_commodity_level1_view).setBackgroundColor(this.mContext.getResources().getColor(R.color.com_bg_gray));
            ((TextView) holder.getView(R.id.item_choosing_commodity_level1_view_2)).setTextColor(this.mContext.getResources().getColor(R.color.com_text_color_z));
        }
        ((TextView) holder.getView(R.id.item_choosing_commodity_level1_view_2)).setText(((CommodityCategoryInfo) getItem(position)).name);
        return holder.getConvertView();
    }
}
