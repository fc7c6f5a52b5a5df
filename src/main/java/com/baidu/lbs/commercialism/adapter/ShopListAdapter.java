/*
 * Lists shop names from UserEvaluateResultList.ShopList items and marks at most one row as
 * selected. The selected position lives in selectItem. setSelectItem writes it and asks the list
 * to redraw. getView compares each row's position with it to set the name TextView's selected
 * state. Both methods start with Robust patch hooks.
 */
package com.baidu.lbs.commercialism.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.comwmlib.BaseGroupAdapter;
import com.baidu.lbs.net.type.UserEvaluateResultList;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ShopListAdapter extends BaseGroupAdapter<UserEvaluateResultList.ShopList> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Position of the selected row. -1 matches no position, because positions start at 0, so no
     * row is selected until setSelectItem runs.
     */
    private int selectItem = -1;

    public ShopListAdapter(Context context) {
        super(context);
    }

    /**
     * Binds the shop name and the selection flag. The other rows get setSelected(false) because a
     * recycled view may still be selected from its earlier position.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A registered Robust patch for this method returns its own View in place of the body
        // below.
        if (PatchProxy.isSupport(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, 1121, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, 1121, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        }
        ViewHolder holder = null;
        // Inflates adapter_shop_list_item only when nothing is recycled, and keeps the name view
        // in the tag.
        if(convertView == null){
            holder = new ViewHolder(this);
            convertView = View.inflate(mContext, R.layout.adapter_shop_list_item, null);
            holder.textView = (TextView) convertView.findViewById(R.id.shop_name);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }

        UserEvaluateResultList.ShopList item = getItem(position);
        holder.textView.setText(item.shop_name);
        // Example: after setSelectItem(2), row 2 is selected and rows 0, 1 and 3 are not.
        if(position == selectItem){
            holder.textView.setSelected(true);
        }else{
            holder.textView.setSelected(false);
        }

        return convertView;
    }

    /**
     * 设置当前选中Item,并更新UI
     */
    public void setSelectItem(int position){
        // When a patch is registered, it handles the call and the method returns without touching
        // selectItem.
        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 1122, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 1122, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // Any int is accepted. A value that matches no row, such as -1, clears the selection.
        selectItem = position;
        // notifyDataSetChanged makes the list call getView again for the visible rows. That is how
        // the old row loses the selected state and the new row gains it.
        notifyDataSetChanged();
    }

    /**
     * Caches the row's name TextView so that rebinding skips findViewById.
     */
    public static class ViewHolder {
       final  ShopListAdapter adapter;
        TextView textView;

        ViewHolder(final ShopListAdapter adapter) {
            this.adapter = adapter;
        }
    }
}
