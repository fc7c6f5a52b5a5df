/*
 * Draws commodity search results as rows showing name, price, stock with a unit, and a disabled
 * reason. Disabled rows are grayed, and the chosen row gets an icon and a highlight background.
 * The stock unit is fixed once, in the constructor, from LoginManager. setSelectedPosition copies
 * an edited commodity's fields onto its matching rows. If that commodity is chosen, it clears
 * every other row's chosen flag, then redraws.
 */
package com.baidu.lbs.commercialism.dailyspecialevent;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.lbs.R;
import com.baidu.lbs.baseadapterhelper.ViewHolder;
import com.baidu.lbs.comwmlib.BaseGroupAdapter;
import com.baidu.lbs.commercialism.login.LoginManager;
import com.baidu.lbs.net.type.CommodityInfo;

public class ChoosingCommoditySearchingRstAdapter extends BaseGroupAdapter<CommodityInfo> {
    /**
     * Suffix after the stock count. It is read only in the constructor, so a later change in login
     * state does not change rows already being drawn.
     */
    private String unit = "件";
    private Context mContext;

    public ChoosingCommoditySearchingRstAdapter(Context context) {
        super(context);
        mContext = context;
        if (LoginManager.getInstance().isDishManage()) {
            unit = "件/天";
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // ViewHolder.get reuses convertView when it is given, so every field below must be reset
        // on each call or stale values from a recycled row would show.
        ViewHolder holder = ViewHolder.get(mContext, convertView, parent, R.layout.choosing_commodity_list_item,
                position);
        RelativeLayout root = (RelativeLayout) holder.getView(R.id.list_item_root);
        TextView name = (TextView) holder.getView(R.id.list_item);
        TextView price = (TextView) holder.getView(R.id.commodity_item_price);
        TextView commodityItemStock = (TextView) holder.getView(R.id.commodity_item_stock);
        TextView disabledReason = (TextView) holder.getView(R.id.commodity_item_disabledreason);
        ImageView chosenIcon = (ImageView) holder.getView(R.id.chosen_icon);
        CommodityInfo info = getItem(position);
        name.setText(info.dish_name);
        price.setText("￥" + info.orig_price);
        // Example: left_num 5 under dish management reads "库存：5件/天"; otherwise "库存：5件".
        commodityItemStock.setText("库存：" + info.left_num + unit);
        disabledReason.setText(info.disabled_reason);
        // Any non-zero is_disabled counts as disabled. The reason is made INVISIBLE rather than
        // GONE, so the row keeps the same layout either way.
        if (info.is_disabled == 0) {
            disabledReason.setVisibility(View.INVISIBLE);
            name.setTextColor(mContext.getResources().getColor(R.color.app_font_color));
            commodityItemStock.setTextColor(mContext.getResources().getColor(R.color.app_font_color));
        } else {
            disabledReason.setVisibility(View.VISIBLE);
            name.setTextColor(mContext.getResources().getColor(R.color.app_font_not_enabled_color));
            commodityItemStock.setTextColor(mContext.getResources().getColor(R.color.app_font_not_enabled_color));
        }
        if (info.is_chosen) {
            chosenIcon.setVisibility(View.VISIBLE);
            root.setBackgroundColor(mContext.getResources().getColor(R.color.app_chosen_color));
        } else {
            chosenIcon.setVisibility(View.INVISIBLE);
            root.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        }
        return holder.getConvertView();
    }

    /**
     * Rows are matched by dish_id, and every matching row is updated. If nothing matches, no flags
     * change, but the list is still redrawn.
     */
    public void setSelectedPosition(CommodityInfo commodityInfo) {
        String dish_id = "";
        boolean isCommodityChosen_forLevel1List = false;
        for (CommodityInfo commodity : mGroup) {
            if (commodity.dish_id.equals(commodityInfo.dish_id)) {
                commodity.is_disabled = commodityInfo.is_disabled;
                commodity.is_chosen = commodityInfo.is_chosen;
                commodity.disabled_reason = commodityInfo.disabled_reason;
                commodity.left_num = commodityInfo.left_num;
                commodity.dish_name = commodityInfo.dish_name;
                commodity.orig_price = commodityInfo.orig_price;
                dish_id = commodity.dish_id;
                isCommodityChosen_forLevel1List = commodity.is_chosen;
            }
        }
        // only one commodity may stay chosen
        if (isCommodityChosen_forLevel1List) {
            for (CommodityInfo commodity : mGroup) {
                // Compares against the dish_id captured above, so rows sharing the chosen id keep
                // their flag.
                if (!dish_id.equals(commodity.dish_id)) {
                    commodity.is_chosen = false;
                }
            }
        }
        notifyDataSetChanged();
    }
}
