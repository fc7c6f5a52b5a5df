/*
 * Binds each daily special event record (DishActInfo) into a recycled card view and opens a detail
 * screen when the card or its "more" icon is tapped. getView fills a ViewHolder once per inflated
 * card, then on every bind writes name, state badge, counts, purchase window, shop and creator
 * lines. The owning SpecialEventListView is kept so both binding and clicks can read its history
 * flag, which changes how counts and the end line are shown and is forwarded to the detail screen.
 * A single shared click listener finds the clicked record through the view tag set during binding.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.marketingactions.actions.dailyspecialevent;

import com.baidu.lbs.commercialism.R;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.lbs.commercialism.login.LoginManager;
import com.baidu.lbs.comwmlib.BaseGroupAdapter;
import com.baidu.lbs.net.type.DishActInfo;
import com.baidu.lbs.util.Util;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SpecialEventListAdapter extends BaseGroupAdapter<DishActInfo> {
    /**
     * Static hook checked by PatchProxy at the top of each method; when PatchProxy.isSupport
     * reports a replacement, the dispatched result is used and the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private LayoutInflater mInflater;
    Context mContext;

    /**
     * Back-reference to the owning list, read at bind and click time for getIsHistory().
     */
    SpecialEventListView mListView;

    public SpecialEventListAdapter(Context context, SpecialEventListView listView) {
        super(context);
        this.mContext = context;
        mInflater = LayoutInflater.from(mContext);
        this.mListView = listView;
    }

    /**
     * Holds the child views of one inflated card so recycled cards skip findViewById, plus the two
     * layout defaults captured at inflation.
     */
    class ViewHolder {
        LinearLayout dishCardWapper;
        ImageView dishActMore;
        TextView dishActName;
        TextView dishActState;
        TextView dishActBuyInfo;
        RelativeLayout dishActTotalContainer;
        TextView dishActDiscountNum;
        TextView dishActTotalNum;
        TextView dishActTodayNum;
        TextView dishActToday;
        TextView dishActShopInfo;
        TextView dishActCreateInfo;
        TextView dishActEndInfo;
        /**
         * Caption text and end-line visibility as inflated from the layout, kept so non-history
         * binds can restore them after a history bind changed them on a recycled view.
         */
        CharSequence dishActTodayDefaultText;
        int dishActEndInfoDefaultVisibility;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, 4225, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, 4225, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        }
        View customItem = null;
        ViewHolder holder;
        // A null convertView means a fresh card: inflate without attaching to parent (the list
        // attaches it) and store the holder as the tag; otherwise the holder is read back from the
        // recycled card's tag.
        if (convertView == null) {
            holder = new ViewHolder();
            customItem = mInflater.inflate(R.layout.item_dish_act, parent, false);
            holder.dishCardWapper = (LinearLayout) customItem.findViewById(R.id.dish_card_wapper);
            holder.dishActMore = (ImageView) customItem.findViewById(R.id.dish_act_more);
            holder.dishActName = (TextView) customItem.findViewById(R.id.dish_act_name);
            holder.dishActState = (TextView) customItem.findViewById(R.id.dish_act_state);
            holder.dishActDiscountNum = (TextView) customItem.findViewById(R.id.dish_act_discount_num);
            holder.dishActTodayNum = (TextView) customItem.findViewById(R.id.dish_act_today_num);
            holder.dishActTotalNum = (TextView) customItem.findViewById(R.id.dish_act_total_num);
            holder.dishActToday = (TextView) customItem.findViewById(R.id.dish_act_today);
            holder.dishActBuyInfo = (TextView) customItem.findViewById(R.id.dish_act_buy_info);
            holder.dishActShopInfo = (TextView) customItem.findViewById(R.id.dish_act_shop_info);
            holder.dishActCreateInfo = (TextView) customItem.findViewById(R.id.dish_act_create_info);
            holder.dishActEndInfo = (TextView) customItem.findViewById(R.id.dish_act_end_info);
            holder.dishActTotalContainer = (RelativeLayout) customItem.findViewById(R.id.dish_act_total_container);
            // Must be captured here, before any bind, because later binds overwrite this caption
            // and visibility.
            holder.dishActTodayDefaultText = holder.dishActToday.getText();
            holder.dishActEndInfoDefaultVisibility = holder.dishActEndInfo.getVisibility();
            customItem.setTag(holder);
        } else {
            customItem = convertView;
            holder = (ViewHolder) customItem.getTag();
        }
        DishActInfo info = getItem(position);
        holder.dishActName.setText(info.dish_act_name);
        // dish_act_state must not be null, since a switch on a null String throws
        // NullPointerException. States 0 and 1 are shown in green, 3 and 4 in red, any other
        // clears the label.
        switch (info.dish_act_state) {
            case "0":
                holder.dishActState.setText("未开始");
                holder.dishActState.setTextColor(mContext.getResources().getColor(R.color.green));
                holder.dishActState.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.green_border));
                break;
            case "1":
                holder.dishActState.setText("进行中");
                holder.dishActState.setTextColor(mContext.getResources().getColor(R.color.green));
                holder.dishActState.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.green_border));
                break;
            case "3":
                holder.dishActState.setText("提前终止");
                holder.dishActState.setTextColor(mContext.getResources().getColor(R.color.red));
                holder.dishActState.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.red_border));
                break;
            case "4":
                holder.dishActState.setText("已结束");
                holder.dishActState.setTextColor(mContext.getResources().getColor(R.color.red));
                holder.dishActState.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.red_border));
                break;
            default:
                holder.dishActState.setText("");
                holder.dishActState.setBackgroundDrawable(null);
                break;
        }
        // All three counts are set unconditionally; in history mode the today slot is then
        // overwritten with the total.
        holder.dishActDiscountNum.setText(info.dish_total);
        holder.dishActTotalNum.setText(info.dish_sell_total);
        holder.dishActTodayNum.setText(info.dish_sell_today);
        // A history flag of 1 hides the total block with INVISIBLE, so its space stays reserved,
        // and shows the total sales under the relabelled today caption. The end line is shown
        // except for state "4", where it is hidden. Other flag values restore the inflated
        // defaults so a card recycled from a history bind does not keep its changes.
        if (mListView.getIsHistory() == 1) {
            holder.dishActTotalContainer.setVisibility(View.INVISIBLE);
            holder.dishActToday.setText("总销量");
            holder.dishActTodayNum.setText(info.dish_sell_total);
            holder.dishActEndInfo.setVisibility(View.VISIBLE);
            if (info.dish_act_state.equals("4")) {
                holder.dishActEndInfo.setVisibility(View.GONE);
            }
        } else {
            holder.dishActTotalContainer.setVisibility(View.VISIBLE);
            holder.dishActToday.setText(holder.dishActTodayDefaultText);
            holder.dishActEndInfo.setVisibility(holder.dishActEndInfoDefaultVisibility);
        }
        // is_all_open_time must not be null, for the same switch reason as the state. "1" shows a
        // fixed caption instead of daily hours, and every other value prints open_time to
        // close_time.
        switch (info.is_all_open_time) {
            case "1":
                // start_time and end_time are multiplied by 1000 to get the milliseconds the
                // formatter takes; the long literal makes the product long, e.g. 1,700,000,000 s
                // becomes 1,700,000,000,000 ms, which would overflow int.
                holder.dishActBuyInfo.setText(String.format("抢购:  %s～%s  每天  %s", Util.msTime2YMDPoint(info.start_time * 1000l), Util.msTime2YMDPoint(info.end_time * 1000l), "同营业时间"));
                break;
            case "0":
                holder.dishActBuyInfo.setText(String.format("抢购:  %s～%s  每天  %s～%s", Util.msTime2YMDPoint(info.start_time * 1000l), Util.msTime2YMDPoint(info.end_time * 1000l), info.open_time, info.close_time));
                break;
            default:
                holder.dishActBuyInfo.setText(String.format("抢购:  %s～%s  每天  %s～%s", Util.msTime2YMDPoint(info.start_time * 1000l), Util.msTime2YMDPoint(info.end_time * 1000l), info.open_time, info.close_time));
                break;
        }
        holder.dishActShopInfo.setText(String.format("门店:  %s", info.city_shop_string));
        // create_time and update_time are scaled from seconds to milliseconds in the same way
        // before formatting, but with an int literal.
        holder.dishActCreateInfo.setText(String.format("创建:  %s  %s", Util.msTime2YMDCrossHmPoint(info.create_time * 1000), info.create_user_name));
        holder.dishActEndInfo.setText(String.format("结束:  %s  %s", Util.msTime2YMDCrossHmPoint(info.update_time * 1000), info.end_user_name));
        // The shop line is visible only for supplier logins and is reset on every bind so recycled
        // cards never carry the other role's visibility.
        if (LoginManager.getInstance().isSupplier()) {
            holder.dishActShopInfo.setVisibility(View.VISIBLE);
        } else {
            holder.dishActShopInfo.setVisibility(View.GONE);
        }
        // The record is stored as the tag of both tappable views so the one shared listener can
        // recover which row was clicked.
        holder.dishActMore.setTag(info);
        holder.dishActMore.setOnClickListener(containerClickListener);
        holder.dishCardWapper.setTag(info);
        holder.dishCardWapper.setOnClickListener(containerClickListener);
        return customItem;
    }

    /**
     * One listener instance for all cards; it relies on the tag set in getView being a
     * DishActInfo.
     */
    private View.OnClickListener containerClickListener = new View.OnClickListener() {
        public void onClick(View v) {
            if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 4224, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 4224, new Class[]{View.class}, Void.TYPE);
                return;
            }
            DishActInfo info = (DishActInfo) v.getTag();
            Intent intent;
            // Suppliers open SpecialEventDetailActivity and other logins open
            // RefactorSpecialEventDetailActivity; both receive the event id and the list's current
            // history flag.
            if (LoginManager.getInstance().isSupplier()) {
                intent = new Intent(mContext, SpecialEventDetailActivity.class);
            } else {
                intent = new Intent(mContext, RefactorSpecialEventDetailActivity.class);
            }
            intent.putExtra("dish_act_id", info.dish_act_id);
            intent.putExtra("is_history", mListView.getIsHistory());
            mContext.startActivity(intent);
        }
    };
}
