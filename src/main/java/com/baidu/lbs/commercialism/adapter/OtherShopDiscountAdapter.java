/*
 * Shows a shop's other discounts as rows of name and price, with the last row drawn in a different
 * text colour from the rest. getView inflates other_shop_discount_item for new rows and caches
 * both TextViews in a ViewHolder stored as the view's tag. On every call it then resets the
 * colours and texts for the current position.
 */
package com.baidu.lbs.commercialism.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.comwmlib.BaseGroupAdapter;
import com.baidu.lbs.net.type.OrderInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class OtherShopDiscountAdapter extends BaseGroupAdapter<OrderInfo.ShopOtherDiscount.ShopDiscount> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public OtherShopDiscountAdapter(Context context) {
        super(context);
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        // When PatchProxy.isSupport accepts the call, the returned view comes from
        // PatchProxy.accessDispatch instead of the code below.
        if (PatchProxy.isSupport(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, 1112, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, 1112, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        }
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = View.inflate(this.mContext, R.layout.other_shop_discount_item, null);
            viewHolder = new ViewHolder(this);
            viewHolder.name = (TextView) convertView.findViewById(R.id.other_shop_discount_name);
            viewHolder.price = (TextView) convertView.findViewById(R.id.coupon_price_2);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // The item is read straight from getGroup() by index and used without a null check, so
        // every entry must be non-null.
        OrderInfo.ShopOtherDiscount.ShopDiscount shopDiscount = (OrderInfo.ShopOtherDiscount.ShopDiscount) getGroup().get(position);
        // Both branches set colours, so a recycled row never keeps the last-row colour. With 3
        // items, only position 2 (getCount() - 1) gets com_text_color_z.
        if (position == getCount() - 1) {
            viewHolder.name.setTextColor(this.mContext.getResources().getColor(R.color.com_text_color_z));
            viewHolder.price.setTextColor(this.mContext.getResources().getColor(R.color.com_text_color_z));
        } else {
            viewHolder.name.setTextColor(this.mContext.getResources().getColor(R.color.com_text_color_n));
            viewHolder.price.setTextColor(this.mContext.getResources().getColor(R.color.com_text_color_n));
        }
        viewHolder.name.setText(shopDiscount.name);
        viewHolder.price.setText(shopDiscount.price);
        return convertView;
    }

    /**
     * Holds the name and price views of one row view, found once at inflation.
     */
    public static class ViewHolder {

        final OtherShopDiscountAdapter adapter;
        TextView name;
        TextView price;

        ViewHolder(OtherShopDiscountAdapter otherShopDiscountAdapter) {

            this.adapter = otherShopDiscountAdapter;
        }
    }
}
