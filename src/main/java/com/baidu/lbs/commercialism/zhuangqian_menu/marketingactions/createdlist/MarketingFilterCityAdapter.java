/*
 * Binds filter cities to list rows showing the city name, an optional shop count and an arrow that
 * appears when the city has shops. Rows are recycled through a ViewHolder kept in the view's tag,
 * and every bind sets each view's visibility and colour on both branches, so no state from an
 * earlier item carries over. The isSelected flag on each item decides the highlight; this adapter
 * only reads that flag and never sets it.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.marketingactions.createdlist;

import com.baidu.lbs.commercialism.R;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.lbs.comwmlib.BaseGroupAdapter;
import com.baidu.lbs.net.type.MarketingFilter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MarketingFilterCityAdapter extends BaseGroupAdapter<MarketingFilter.MarketingFilterCity> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Keeps its own copy of the Context passed in for inflating rows and looking up colour
     * resources.
     */
    private Context mContext;

    public MarketingFilterCityAdapter(Context context) {
        super(context);
        this.mContext = context;
    }

    /**
     * When PatchProxy.isSupport accepts the call, the row comes from PatchProxy.accessDispatch;
     * otherwise a null view is inflated and its children cached, and a non-null one must already
     * carry a ViewHolder tag from this method.
     */
    public View getView(int i2, View view, ViewGroup viewGroup) {
        MarketingFilterCityAdapter.ViewHolder viewHolder;
        if (PatchProxy.isSupport(new Object[]{new Integer(i2), view, viewGroup}, this, changeQuickRedirect, false,
                4482, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(
                    new Object[]{new Integer(i2), view, viewGroup}, this, changeQuickRedirect, false, 4482,
                    new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        } else if (view == null) {
            viewHolder = new MarketingFilterCityAdapter.ViewHolder(this);
            view = View.inflate(this.mContext, R.layout.item_marketing_filter_city, null);
            viewHolder.leftTextView = (TextView) view.findViewById(R.id.marketing_filter_left_textview);
            viewHolder.rightTextView = (TextView) view.findViewById(R.id.marketing_filter_right_textview);
            viewHolder.nextImageView = (ImageView) view.findViewById(R.id.marketing_filter_next_imageview);
            view.setTag(viewHolder);
        } else {
            viewHolder = (MarketingFilterCityAdapter.ViewHolder) view.getTag();
        }
        // The item is not null-checked, so every position must hold a city.
        MarketingFilter.MarketingFilterCity item = getItem(i2);
        viewHolder.leftTextView.setText(item.city_name);
        // A total of 0 hides the count entirely; 12 shows as "12", built by joining the number to
        // an empty string.
        if (item.shop_total == 0) {
            viewHolder.rightTextView.setVisibility(View.GONE);
        } else {
            viewHolder.rightTextView.setVisibility(View.VISIBLE);
            viewHolder.rightTextView.setText("" + item.shop_total);
        }
        // The arrow shows only when shop_list has at least one entry; a null list and an empty
        // list both hide it.
        if (item.shop_list == null || item.shop_list.size() <= 0) {
            viewHolder.nextImageView.setVisibility(View.GONE);
        } else {
            viewHolder.nextImageView.setVisibility(View.VISIBLE);
        }
        // A selected city gets blue text on a white row, and any other city gets normal text on
        // the city background colour, so the chosen row stands out from the rest.
        if (item.isSelected) {
            viewHolder.leftTextView.setTextColor(this.mContext.getResources().getColor(R.color.main_blue));
            view.setBackgroundColor(this.mContext.getResources().getColor(R.color.white));
        } else {
            viewHolder.leftTextView.setTextColor(this.mContext.getResources().getColor(R.color.font_color_main_n));
            view.setBackgroundColor(this.mContext.getResources().getColor(R.color.coupon_city_background));
        }
        return view;
    }

    public static class ViewHolder {
        final MarketingFilterCityAdapter adapter;
        TextView leftTextView;
        ImageView nextImageView;
        TextView rightTextView;

        ViewHolder(MarketingFilterCityAdapter adapter2) {
            this.adapter = adapter2;
        }
    }
}
