/*
 * Shows CouponFilterParam entries as shop names in item_marketing_filter_shop rows, colouring
 * selected ones and hiding the divider under the last row. Selection is read from each item's
 * isSelected flag on every bind. Changing the flags and rebinding therefore updates the colours,
 * and this adapter never changes the flags itself.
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

public class PopShopFilterAdapter extends BaseGroupAdapter<CouponFilterParam> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set from the constructor argument; it hides any inherited field of the same name, and
     * getView inflates rows and looks up colours through this one.
     */
    private Context mContext;

    public PopShopFilterAdapter(Context context) {
        super(context);
        this.mContext = context;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        // If PatchProxy.isSupport accepts the call, PatchProxy.accessDispatch produces the view
        // and nothing below runs.
        if (PatchProxy.isSupport(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, 1114, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, 1114, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        }
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder(this);
            convertView = View.inflate(this.mContext, R.layout.item_marketing_filter_shop, null);
            viewHolder.shopNameTextView = (TextView) convertView.findViewById(R.id.marketing_filter_shop_name);
            viewHolder.divider = convertView.findViewById(R.id.divider);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // The item is dereferenced without a null check, so entries must be non-null.
        CouponFilterParam couponFilterParam = getItem(position);
        viewHolder.shopNameTextView.setText(couponFilterParam.name);
        // Both branches set a colour, so a recycled row that was selected loses coupon_text_blue
        // when rebound to an unselected item.
        if (couponFilterParam.isSelected) {
            viewHolder.shopNameTextView.setTextColor(this.mContext.getResources().getColor(R.color.coupon_text_blue));
        } else {
            viewHolder.shopNameTextView.setTextColor(this.mContext.getResources().getColor(R.color.com_text_color_n));
        }
        // INVISIBLE on the last row keeps the row height. VISIBLE elsewhere restores dividers on
        // recycled rows.
        if (position == getCount() - 1) {
            viewHolder.divider.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.divider.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    public static class ViewHolder {

        final PopShopFilterAdapter adapter;
        View divider;
        TextView shopNameTextView;

        ViewHolder(PopShopFilterAdapter popShopFilterAdapter) {

            this.adapter = popShopFilterAdapter;
        }
    }
}
