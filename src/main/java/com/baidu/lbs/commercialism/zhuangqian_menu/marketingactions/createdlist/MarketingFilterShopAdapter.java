/*
 * Binds filter shops to list rows that show a shop name and a divider. Rows are recycled through a
 * ViewHolder kept in the view's tag, and the name colour and divider visibility are set on every
 * bind. The item's isSelected flag picks the highlight colour, and the row's position decides
 * whether its divider shows.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.marketingactions.createdlist;

import com.baidu.lbs.commercialism.R;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.lbs.comwmlib.BaseGroupAdapter;
import com.baidu.lbs.net.type.MarketingFilter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MarketingFilterShopAdapter extends BaseGroupAdapter<MarketingFilter.MarketingFilterShop> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context mContext;

    public MarketingFilterShopAdapter(Context context) {
        super(context);
        this.mContext = context;
    }

    /**
     * The PatchProxy check comes first; otherwise a null view is inflated and its children cached,
     * and a non-null one is assumed to carry a ViewHolder tag set by this method.
     */
    public View getView(int i2, View view, ViewGroup viewGroup) {
        MarketingFilterShopAdapter.ViewHolder viewHolder;
        if (PatchProxy.isSupport(new Object[]{new Integer(i2), view, viewGroup}, this, changeQuickRedirect, false,
                4483, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(
                    new Object[]{new Integer(i2), view, viewGroup}, this, changeQuickRedirect, false, 4483,
                    new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        } else if (view == null) {
            viewHolder = new MarketingFilterShopAdapter.ViewHolder(this);
            view = View.inflate(this.mContext, R.layout.item_marketing_filter_shop, null);
            viewHolder.name = (TextView) view.findViewById(R.id.marketing_filter_shop_name);
            viewHolder.divider = view.findViewById(R.id.marketing_filter_divider);
            view.setTag(viewHolder);
        } else {
            viewHolder = (MarketingFilterShopAdapter.ViewHolder) view.getTag();
        }
        // The item is used without a null check, so each position must hold a shop.
        MarketingFilter.MarketingFilterShop item = getItem(i2);
        viewHolder.name.setText(item.shop_name);
        // A selected shop's name turns blue and any other shop's is drawn in the normal font
        // colour; both branches run, so a recycled row never keeps an old highlight.
        if (item.isSelected) {
            viewHolder.name.setTextColor(this.mContext.getResources().getColor(R.color.main_blue));
        } else {
            viewHolder.name.setTextColor(this.mContext.getResources().getColor(R.color.font_color_main_n));
        }
        // Only the last row hides its divider, and it stays INVISIBLE rather than GONE so that the
        // row keeps its height; with 5 shops, position 4 hides it and positions 0 to 3 show it.
        if (i2 == getCount() - 1) {
            viewHolder.divider.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.divider.setVisibility(View.VISIBLE);
        }
        return view;
    }

    public static class ViewHolder {
        final MarketingFilterShopAdapter adapter;
        View divider;
        TextView name;

        ViewHolder(MarketingFilterShopAdapter adapter2) {
            this.adapter = adapter2;
        }
    }
}
