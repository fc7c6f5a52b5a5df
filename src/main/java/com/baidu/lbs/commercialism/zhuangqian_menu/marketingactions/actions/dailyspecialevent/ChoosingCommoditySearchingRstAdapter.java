/*
 * Shows searched commodities as selectable rows and applies selection updates to them. getView
 * binds each CommodityInfo in the adapter's group to a row from ComListViewViewHolder. Disabled
 * rows are greyed and show their reason, and chosen rows get a checkmark and a highlight
 * background. setSelectedPosition copies an updated CommodityInfo into the entries that match it
 * in mGroup, clears is_chosen on the rest when the update is chosen, and then redraws. The stock
 * unit suffix is fixed once, in the constructor.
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

public class ChoosingCommoditySearchingRstAdapter extends BaseGroupAdapter<CommodityInfo> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context mContext;
    /**
     * Suffix appended to the stock count in each row. It becomes "件/天" only if LoginManager
     * reports dish management when the adapter is built, so a later login change does not reach an
     * existing adapter.
     */
    private String unit = "件";
    public ChoosingCommoditySearchingRstAdapter(Context context) {
        super(context);
        mContext = context;
        if (LoginManager.getInstance().isDishManage()) {
            unit = "件/天";
        }
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        // When PatchProxy reports support for this method, the row comes from
        // PatchProxy.accessDispatch and none of the binding below runs.
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(position), convertView, parent}, this, changeQuickRedirect, false,4054, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class)){
            return (View) PatchProxy.accessDispatch(new Object[]{Integer.valueOf(position), convertView, parent}, this, changeQuickRedirect, false,4054, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        }

        // Rows may be reused, so each visibility and colour below is set in both branches;
        // otherwise a reused row could keep the previous item's look.
        ComListViewViewHolder holder = ComListViewViewHolder.get(mContext, convertView, parent, R.layout.common_search_listview_item, position);
        RelativeLayout itemLayout = (RelativeLayout) holder.getView(R.id.item_layout);
        TextView productName = (TextView) holder.getView(R.id.item_tv1);
        TextView price = (TextView) holder.getView(R.id.item_tv2);
        TextView stock = (TextView) holder.getView(R.id.item_tv3);
        TextView unSelectReason = (TextView) holder.getView(R.id.select_reason);
        ImageView checked = (ImageView) holder.getView(R.id.select_btn);
        CommodityInfo commodityInfo = getItem(position);
        productName.setText(commodityInfo.dish_name);
        // Example: orig_price 12.5 and left_num 30 with the per-day unit show "￥12.5" and
        // "库存：30件/天".
        price.setText("￥" + commodityInfo.orig_price);
        stock.setText("库存：" + commodityInfo.left_num + unit);
        unSelectReason.setText(commodityInfo.disabled_reason);
        // Only 0 counts as selectable; any other value, such as the 1 that extractResponseData
        // sets for commodities already added, shows the reason and uses the ccf colour.
        if (commodityInfo.is_disabled == 0) {
            // INVISIBLE rather than GONE keeps the reason's space reserved, so enabled and
            // disabled rows keep the same layout.
            unSelectReason.setVisibility(View.INVISIBLE);
            productName.setTextColor(mContext.getResources().getColor(R.color.singleGoodName));
            stock.setTextColor(mContext.getResources().getColor(R.color.singleGoodName));
        } else {
            unSelectReason.setVisibility(View.VISIBLE);
            productName.setTextColor(mContext.getResources().getColor(R.color.ccf));
            stock.setTextColor(mContext.getResources().getColor(R.color.ccf));
        }

        if (commodityInfo.is_chosen) {
            checked.setVisibility(View.VISIBLE);
            itemLayout.setBackgroundColor(mContext.getResources().getColor(R.color.cF9CAA0));
        } else {
            checked.setVisibility(View.INVISIBLE);
            itemLayout.setBackgroundColor(mContext.getResources().getColor(R.color.cfffafa));
        }

        return holder.getConvertView();
    }

    /**
     * Matches by dish_id, not by position, and copies every displayed field from info into each
     * matching entry. Example: the group holds A (chosen) and B, and info is B with is_chosen
     * true; B is updated, A is cleared, and one chosen row remains. If info is not chosen, other
     * rows keep their flags. If nothing matches, only the refresh happens.
     */
    public void setSelectedPosition(CommodityInfo info) {
        if (PatchProxy.isSupport(new Object[]{info}, this, changeQuickRedirect, false,4053, new Class[]{CommodityInfo.class}, Void.TYPE)){
            PatchProxy.accessDispatch(new Object[]{info}, this, changeQuickRedirect, false,4053, new Class[]{CommodityInfo.class}, Void.TYPE);
            return;
        }

        boolean isChosen = false;
        // Read only when a match has set isChosen, and by then it holds that match's dish_id.
        String dish_id = "";
        for (CommodityInfo dishInfo : mGroup) {
            if (dishInfo.dish_id.equals(info.dish_id)) {
                dishInfo.is_disabled = info.is_disabled;
                dishInfo.is_chosen = info.is_chosen;
                dishInfo.disabled_reason = info.disabled_reason;
                dishInfo.left_num = info.left_num;
                dishInfo.dish_name = info.dish_name;
                dishInfo.orig_price = info.orig_price;
                isChosen = dishInfo.is_chosen;
                dish_id = dishInfo.dish_id;
            }
        }
        if (isChosen) {
            for (CommodityInfo dishItem : mGroup) {
                if (!dish_id.equals(dishItem.dish_id)) {
                    dishItem.is_chosen = false;
                }
            }
        }

        // Fields were changed in place, so without this notification the list would keep drawing
        // the old row contents.
        notifyDataSetChanged();
    }
}
