/*
 * Lists shop names for the user-evaluation screen and highlights one chosen row. The caller sets
 * the chosen position through setSelectItem, and getView compares each row's position with it to
 * turn the TextView's selected state on or off.
 */
package com.baidu.lbs.adapter;

import com.baidu.lbs.commercialism.R;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.lbs.comwmlib.BaseGroupAdapter;
import com.baidu.lbs.net.type.UserEvaluateResultList;

/**
 * 查看用户评价-店铺列表适配器
 */
public class ShopListAdapter extends BaseGroupAdapter<UserEvaluateResultList.ShopList> {

    /**
     * Position of the highlighted row. The starting value -1 matches no position, so no row is
     * selected until setSelectItem is called.
     */
    private int selectItem = -1;

    public ShopListAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(mContext, R.layout.shop_list_item, null);
            holder.textView = (TextView) convertView.findViewById(R.id.shop_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        UserEvaluateResultList.ShopList item = getItem(position);
        holder.textView.setText(item.shop_name);
        // Selection is set in both branches because rows are recycled. Without the reset, a row
        // reused from the old selected position would stay highlighted.
        if (position == selectItem) {
            holder.textView.setSelected(true);
        } else {
            holder.textView.setSelected(false);
        }
        return convertView;
    }

    /**
     * Any int is accepted. A position outside the list, such as -1, clears the highlight.
     * notifyDataSetChanged redraws the rows so the change shows at once.
     */
    public void setSelectItem(int selectItem) {
        this.selectItem = selectItem;
        notifyDataSetChanged();
    }

    class ViewHolder {
        TextView textView;
    }
}
