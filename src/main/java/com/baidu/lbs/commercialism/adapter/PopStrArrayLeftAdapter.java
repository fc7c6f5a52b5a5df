/*
 * Shows CouponFilterParam entries as item_marketing_filter_city rows, each with a name, an
 * optional count and an optional arrow. Each bind derives the row's look from the item alone:
 * total decides whether the count shows, shop_list decides whether the arrow shows, and isSelected
 * picks the text and background colours. Every visibility and colour is set in both branches, so
 * recycled rows never carry state from the item they showed before.
 */
package com.baidu.lbs.commercialism.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.comwmlib.BaseGroupAdapter;
import com.baidu.lbs.net.type.CouponFilterParam;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class PopStrArrayLeftAdapter extends BaseGroupAdapter<CouponFilterParam> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set from the constructor argument and hides any inherited field of the same name; all
     * inflation and colour lookups below use it.
     */
    private Context mContext;

    public PopStrArrayLeftAdapter(Context context) {
        super(context);
        this.mContext = context;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        // When PatchProxy.isSupport accepts this call, PatchProxy.accessDispatch supplies the view
        // and the body is skipped.
        if (PatchProxy.isSupport(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, 1117, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, 1117, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        }
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder(this);
            convertView = View.inflate(this.mContext, R.layout.item_marketing_filter_city, null);
            viewHolder.leftTextView = (TextView) convertView.findViewById(R.id.marketing_filter_left_textview);
            viewHolder.rightTextView = (TextView) convertView.findViewById(R.id.marketing_filter_right_textview);
            viewHolder.nextImageView = (ImageView) convertView.findViewById(R.id.marketing_filter_next_imageview);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        CouponFilterParam couponFilterParam = getItem(position);
        viewHolder.leftTextView.setText(couponFilterParam.name);
        // A total of 0 hides the count with GONE, so it takes no space.
        if (couponFilterParam.total == 0) {
            viewHolder.rightTextView.setVisibility(View.GONE);
        } else {
            viewHolder.rightTextView.setVisibility(View.VISIBLE);
            // Joining the number with a string gives setText text rather than a number that could
            // be taken as a resource id. A total of 12 shows "12", and a negative total also
            // shows, since only 0 hides the count.
            viewHolder.rightTextView.setText("" + couponFilterParam.total);
        }
        // The arrow appears only when shop_list holds at least one entry; a null or empty array
        // hides it with GONE.
        if (couponFilterParam.shop_list == null || couponFilterParam.shop_list.length <= 0) {
            viewHolder.nextImageView.setVisibility(View.GONE);
        } else {
            viewHolder.nextImageView.setVisibility(View.VISIBLE);
        }
        // A selected row gets coupon_text_blue text on a white background. Other rows get
        // com_text_color_n on coupon_city_background, and the background is set on the whole row
        // view.
        if (couponFilterParam.isSelected) {
            viewHolder.leftTextView.setTextColor(this.mContext.getResources().getColor(R.color.coupon_text_blue));
            convertView.setBackgroundColor(this.mContext.getResources().getColor(R.color.white));
        } else {
            viewHolder.leftTextView.setTextColor(this.mContext.getResources().getColor(R.color.com_text_color_n));
            convertView.setBackgroundColor(this.mContext.getResources().getColor(R.color.coupon_city_background));
        }
        return convertView;
    }

    public static class ViewHolder {

        final PopStrArrayLeftAdapter adapter;
        ImageView nextImageView;
        TextView leftTextView;
        TextView rightTextView;

        ViewHolder(PopStrArrayLeftAdapter popStrArrayLeftAdapter) {

            this.adapter = popStrArrayLeftAdapter;
        }
    }
}
