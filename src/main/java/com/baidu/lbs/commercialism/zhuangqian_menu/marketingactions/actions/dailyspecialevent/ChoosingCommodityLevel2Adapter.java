/*
 * Adapter that renders second-level commodity rows: name, original price, stock with a unit, a
 * disabled reason, and a chosen mark on a pink background. The unit is fixed at construction from
 * LoginManager.isDishManage(). setSelectedPosition copies fresh fields onto the row with the same
 * dish_id. When that row is chosen, it also clears the chosen flag on all rows with other ids, so
 * only that dish_id stays chosen, and then the list redraws.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.marketingactions.actions.dailyspecialevent;

import com.baidu.lbs.commercialism.R;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.lbs.commercialism.login.LoginManager;
import com.baidu.lbs.comwmlib.BaseGroupAdapter;
import com.baidu.lbs.net.type.CommodityInfo;
import com.baidu.lbs.widget.list.ComListViewViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ChoosingCommodityLevel2Adapter extends BaseGroupAdapter<CommodityInfo> {

    private Context mContext;
    /**
     * Unit appended to the stock count. The constructor switches it to the per-day form when
     * LoginManager reports isDishManage().
     */
    private String unit = "件";

    public ChoosingCommodityLevel2Adapter(Context context) {
        super(context);
        mContext = context;
        if (LoginManager.getInstance().isDishManage()) {
            unit = "件/天";
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, 4040, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, 4040, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        }
        // Row views come from ComListViewViewHolder with convertView. Every branch below therefore
        // sets both visibility and colour explicitly, so a reused row does not keep the previous
        // item's state.
        ComListViewViewHolder holder = ComListViewViewHolder.get(mContext, convertView, parent, R.layout.choosing_commodity_level2_list_item , position);
        TextView tv = (TextView) holder.getView(R.id.item_name);
        RelativeLayout rl = (RelativeLayout) holder.getView(R.id.rl_level2_bg);
        TextView priceTv = (TextView) holder.getView(R.id.item_price);
        TextView leftNumTv = (TextView) holder.getView(R.id.left_num);
        TextView disabledReasonTv = (TextView) holder.getView(R.id.disabled_reason);
        ImageView isChosenIv = (ImageView) holder.getView(R.id.is_chosen);
        CommodityInfo commodityItem = getItem(position);
        tv.setText(commodityItem.dish_name);
        // Price and stock are concatenated as they are. A stock of 5 reads 库存：5件, or 库存：5件/天 with
        // the per-day unit.
        priceTv.setText("￥" + commodityItem.orig_price);
        leftNumTv.setText("库存：" + commodityItem.left_num + unit);
        disabledReasonTv.setText(commodityItem.disabled_reason);

        // An is_disabled of 0 hides the reason with INVISIBLE, which keeps its space, and uses
        // gray_33 text. Any other value shows the reason and lightens the text to gray_cc.
        if (0 == commodityItem.is_disabled) {
            disabledReasonTv.setVisibility(View.INVISIBLE);
            tv.setTextColor(mContext.getResources().getColor(R.color.gray_33));
            leftNumTv.setTextColor(mContext.getResources().getColor(R.color.gray_33));
        } else {
            disabledReasonTv.setVisibility(View.VISIBLE);
            tv.setTextColor(mContext.getResources().getColor(R.color.gray_cc));
            leftNumTv.setTextColor(mContext.getResources().getColor(R.color.gray_cc));
        }

        // Chosen rows show the is_chosen icon on a pink background. Other rows hide it and use
        // white.
        if (commodityItem.is_chosen) {
            isChosenIv.setVisibility(View.VISIBLE);
            rl.setBackgroundColor(mContext.getResources().getColor(R.color.pink));
        } else {
            isChosenIv.setVisibility(View.INVISIBLE);
            rl.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        }
        return holder.getConvertView();
    }


    /**
     * The item passed in need not be the same object as the row, because matching is by dish_id
     * with equals. A dishItem whose id matches nothing changes no row but still triggers a redraw.
     */
    public void setSelectedPosition(CommodityInfo dishItem) {
        if (PatchProxy.isSupport(new Object[]{dishItem}, this, changeQuickRedirect, false, 4039, new Class[]{CommodityInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dishItem}, this, changeQuickRedirect, false, 4039, new Class[]{CommodityInfo.class}, Void.TYPE);
        } else {
            boolean isChosen = false;
            String chosenId = "";
            // If several rows share the id, each is updated, and isChosen and chosenId come from
            // the last one.
            for (CommodityInfo commodityItem : mGroup) {
                if (commodityItem.dish_id.equals(dishItem.dish_id)) {
                    commodityItem.is_disabled = dishItem.is_disabled;
                    commodityItem.is_chosen = dishItem.is_chosen;
                    commodityItem.disabled_reason = dishItem.disabled_reason;
                    commodityItem.left_num = dishItem.left_num;
                    commodityItem.dish_name = dishItem.dish_name;
                    commodityItem.orig_price = dishItem.orig_price;
                    isChosen = commodityItem.is_chosen;
                    chosenId = commodityItem.dish_id;
                }
            }

            // Example: with rows A (chosen) and B, passing B with is_chosen true updates B and
            // then clears A. Passing B with is_chosen false only updates B and leaves A chosen.
            if (isChosen) {
                for (CommodityInfo dishItem1 : mGroup) {
                    if (!chosenId.equals(dishItem1.dish_id)) {
                        dishItem1.is_chosen = false;
                    }
                }
            }
            // Redraws in every case, whether or not a row matched.
            notifyDataSetChanged();
        }

    }

    public static ChangeQuickRedirect changeQuickRedirect;
}
