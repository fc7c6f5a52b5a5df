/*
 * Adapter for the dish column. Each row shows the name, price and stock with a unit; a disabled
 * dish has greyed text and shows its disabled reason, and a chosen dish gets a tick and a
 * different name background. setSelectedPosition merges a server-updated copy of one dish into the
 * matching row by dish_id and, when that dish is chosen, clears the chosen mark from every other
 * dish id.
 */
package com.baidu.lbs.commercialism.dailyspecialevent;

import com.baidu.lbs.commercialism.R;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.lbs.baseadapterhelper.ViewHolder;
import com.baidu.lbs.comwmlib.BaseGroupAdapter;
import com.baidu.lbs.commercialism.login.LoginManager;
import com.baidu.lbs.net.type.CommodityInfo;

/**
 * 二级类别里面的所有菜品项
 */
public class ChoosingCommodityLevel2Adapter extends BaseGroupAdapter<CommodityInfo> {
    private Context mContext;
    /**
     * Unit suffix shown after the stock count; accounts for which LoginManager reports
     * isDishManage get the alternative unit.
     */
    private String unit = "件";

    public ChoosingCommodityLevel2Adapter(Context context) {
        super(context);
        mContext = context;
        if(LoginManager.getInstance().isDishManage()){
            unit = "件/天";
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(mContext, convertView, parent, R.layout.item_list_level_2, position);
        TextView tvName = (TextView) holder.getView(R.id.tv_commodity_name);
        RelativeLayout rlNameWrapper = (RelativeLayout) holder.getView(R.id.rl_commodity_name_wrapper);
        TextView tvCommodityPrice = (TextView) holder.getView(R.id.tv_commodity_price_item_bottom);
        TextView tvLeftNum = (TextView) holder.getView(R.id.tv_commodity_stock);
        TextView tvDisabledReason = (TextView) holder.getView(R.id.tv_disabled_reason);
        ImageView ivChosenIcon = (ImageView) holder.getView(R.id.iv_commodity_chosen_icon);
        CommodityInfo commodityInfo = getItem(position);
        tvName.setText(commodityInfo.dish_name);
        // The price is shown as the raw orig_price after the currency sign, with no formatting.
        tvCommodityPrice.setText("￥" + commodityInfo.orig_price);
        tvLeftNum.setText("库存：" + commodityInfo.left_num + unit);
        tvDisabledReason.setText(commodityInfo.disabled_reason);
        // Both branches set visibility and colors, so a reused row never keeps a previous dish's
        // disabled look.
        if (commodityInfo.is_disabled == 0) {// is_disabled = 0表示未被禁用
            tvDisabledReason.setVisibility(View.INVISIBLE);
            tvName.setTextColor(mContext.getResources().getColor(R.color.blue63));
            tvLeftNum.setTextColor(mContext.getResources().getColor(R.color.blue63));
        } else { //被禁用
            tvDisabledReason.setVisibility(View.VISIBLE);
            tvName.setTextColor(mContext.getResources().getColor(R.color.grey9));
            tvLeftNum.setTextColor(mContext.getResources().getColor(R.color.grey9));
        }
        // 显示打勾
        if (commodityInfo.is_chosen) {
            ivChosenIcon.setVisibility(View.VISIBLE);
            rlNameWrapper.setBackgroundColor(mContext.getResources().getColor(R.color.grey_f8_));
        } else {
            ivChosenIcon.setVisibility(View.INVISIBLE);

            rlNameWrapper.setBackgroundColor(mContext.getResources().getColor(R.color.grey_f7_));
        }
        return holder.getConvertView();
    }

    /**
     * Only rows whose dish_id equals the given dish's id are updated, field by field. Example:
     * rows A (chosen) and B, and the server returns B chosen; B takes the new fields, isChecked
     * becomes true with dishId B, and A loses its mark. If B comes back not chosen, A keeps its
     * mark. If no row matches, only a redraw happens.
     */
    public void setSelectedPosition(CommodityInfo commodityInfo) {

        boolean isChecked = false;
        // dishId is read only when isChecked is true, which means a match has already set it.
        String dishId = "";
        for (CommodityInfo info : mGroup) {
            if (info.dish_id.equals(commodityInfo.dish_id)) {
                info.is_disabled = commodityInfo.is_disabled;
                info.is_chosen = commodityInfo.is_chosen;
                info.disabled_reason = commodityInfo.disabled_reason;
                info.left_num = commodityInfo.left_num;
                info.dish_name = commodityInfo.dish_name;
                info.orig_price = commodityInfo.orig_price;
                isChecked = info.is_chosen;
                dishId = info.dish_id;
            }
        }
        if (isChecked) {
            for (CommodityInfo info : mGroup) {
                if (!dishId.equals(info.dish_id)) {
                    info.is_chosen = false;
                }
            }

        }
        // Redraws so that ticks, colors and stock reflect the merged values.
        notifyDataSetChanged();
    }
}
