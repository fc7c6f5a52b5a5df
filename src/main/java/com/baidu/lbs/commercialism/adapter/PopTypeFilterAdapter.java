/*
 * Renders a list of CouponFilterParam choices as rows that show a name label above a divider.
 * getView inflates pop_item only when no row can be recycled, and keeps that row's views in a
 * ViewHolder tag. On every call it repaints the name, picks a color from the item's isSelected
 * flag, and sets the divider, which only the last row hides. Selection is read from the items
 * themselves, so a change to isSelected shows only once the rows are bound again.
 */
package com.baidu.lbs.commercialism.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.comwmlib.BaseGroupAdapter;
import com.baidu.lbs.net.type.CouponFilterParam;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class PopTypeFilterAdapter extends BaseGroupAdapter<CouponFilterParam> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Context kept for inflating rows and for reading color resources.
     */
    private Context mContext;

    public PopTypeFilterAdapter(Context context) {
        super(context);
        mContext = context;
    }

    /**
     * Builds a new row view or reuses convertView for this position. Each bound attribute is set
     * in both branches, because a recycled convertView still carries the previous item's color and
     * divider state.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // If a Robust patch is registered in changeQuickRedirect for this method, the patched code
        // runs and its View is returned in place of the body below.
        if (PatchProxy.isSupport(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, 1118, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, 1118, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        }
        ViewHolder holder = null;
        // A null convertView means there is no row to recycle. The code inflates pop_item, looks
        // up its two children once, and stores them as the tag, so later calls skip findViewById.
        if(convertView == null){
            holder = new ViewHolder(this);
            convertView = View.inflate(mContext, R.layout.pop_item, null);
            holder.typeNameTextView = (TextView) convertView.findViewById(R.id.type_name);
            holder.divider = convertView.findViewById(R.id.divider);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }
        CouponFilterParam item = getItem(position);
        holder.typeNameTextView.setText(item.name);
        if(item.isSelected){
            holder.typeNameTextView.setTextColor(mContext.getResources().getColor(R.color.in_used));
        }else{
            holder.typeNameTextView.setTextColor(mContext.getResources().getColor(R.color.cc2_text_color));
        }
        // Only the last row hides its divider. INVISIBLE keeps the row's height. With getCount()
        // of 4, position 3 hides the divider and positions 0 to 2 show it.
        if(position == getCount() - 1){
            holder.divider.setVisibility(View.INVISIBLE);
        }else{
            holder.divider.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    /**
     * Caches a row's name TextView and divider so that binding only sets values. It also keeps the
     * adapter that created it.
     */
    public static class ViewHolder {
       final  PopTypeFilterAdapter adapter;
        TextView typeNameTextView;
        View divider;

        ViewHolder(final PopTypeFilterAdapter adapter) {
            this.adapter = adapter;
        }
    }
}
