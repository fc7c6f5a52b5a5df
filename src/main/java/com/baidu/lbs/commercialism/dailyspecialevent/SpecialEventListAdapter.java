/*
 * Binds each daily special event (DishActInfo) to a card in the event list, and opens the event's
 * detail screen when a card or its more icon is tapped. The adapter keeps the owning
 * SpecialEventListView and reads its history flag both when drawing a card and when a click
 * launches the detail screen, so the list's current mode decides the layout and the extra passed
 * on. Rows reuse inflated views through a ViewHolder kept in the row's tag. Each card's item is
 * stored in the tags of its clickable views, where the shared click listener reads it back.
 */
package com.baidu.lbs.commercialism.dailyspecialevent;

import com.baidu.lbs.commercialism.zhuangqian_menu.marketingactions.actions.dailyspecialevent.SpecialEventDetailActivity;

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

import com.baidu.lbs.comwmlib.BaseGroupAdapter;
import com.baidu.lbs.commercialism.login.LoginManager;
import com.baidu.lbs.net.type.DishActInfo;
import com.baidu.lbs.util.Util;

public class SpecialEventListAdapter extends BaseGroupAdapter<DishActInfo> {
    Context mContext;
    SpecialEventListView mListView;
    private LayoutInflater mInflater;
    /**
     * Every card shares this listener, so the clicked view's tag must hold the DishActInfo set in
     * getView. The history flag is read from the list at click time, so it follows the list's mode
     * when the card is tapped, not when the row was drawn.
     */
    private View.OnClickListener containerClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            DishActInfo dishActInfo = (DishActInfo) v.getTag();
            Intent intent = new Intent(mContext, SpecialEventDetailActivity.class);
            intent.putExtra("dish_act_id", dishActInfo.dish_act_id);
            intent.putExtra("is_history", mListView.getIsHistory());
            mContext.startActivity(intent);
        }
    };

    /**
     * The list view is kept so that cards can ask for its history flag, and the inflater is
     * created once here for every row.
     */
    public SpecialEventListAdapter(Context context, SpecialEventListView listView) {
        super(context);
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        mListView = listView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means no recycled row is available. A card is then inflated, its
        // child views are looked up once and cached in a ViewHolder kept in the row's tag.
        // Recycled rows take the holder back from the tag and skip findViewById.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.card_dishact, parent, false);
            holder.dishCardWapper = (LinearLayout) convertView.findViewById(R.id.card_wapper_layout);
            holder.dishActMore = (ImageView) convertView.findViewById(R.id.dishact_more_info);
            holder.dishActName = (TextView) convertView.findViewById(R.id.dishact_name);
            holder.dishActState = (TextView) convertView.findViewById(R.id.dishact_state);
            holder.dishActDiscountNum = (TextView) convertView.findViewById(R.id.dishact_discount_num);
            holder.dishActTodayNum = (TextView) convertView.findViewById(R.id.dishact_today_num);
            holder.dishActTotalNum = (TextView) convertView.findViewById(R.id.dishact_total_num);
            holder.dishActToday = (TextView) convertView.findViewById(R.id.dishact_today);
            holder.dishActBuyInfo = (TextView) convertView.findViewById(R.id.dishact_buyinfo);
            holder.dishActShopInfo = (TextView) convertView.findViewById(R.id.dishact_shopinfo);
            holder.dishActCreateInfo = (TextView) convertView.findViewById(R.id.dishact_createinfo);
            holder.dishActEndInfo = (TextView) convertView.findViewById(R.id.dishact_endinfo);
            holder.dishActTotalContainer = (RelativeLayout) convertView.findViewById(R.id.dishact_total_container);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final DishActInfo info = getItem(position);
        holder.dishActName.setText(info.dish_act_name);

        // Only codes 0, 1, 3 and 4 show a state label. Any other value clears the label's text
        // and background.
        switch (info.dish_act_state) {
            case "0":
                holder.dishActState.setText("未开始");
                holder.dishActState.setTextColor(mContext.getResources().getColor(R.color.dishact_state_notstarted));
                holder.dishActState.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.dishact_btn_grayring));
                break;
            case "1":
                holder.dishActState.setText("进行中");
                holder.dishActState.setTextColor(mContext.getResources().getColor(R.color.dishact_state_notstarted));
                holder.dishActState.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.dishact_btn_grayring));
                break;
            case "3":
                holder.dishActState.setText("提前终止");
                holder.dishActState.setTextColor(mContext.getResources().getColor(R.color.dishact_state_end));
                holder.dishActState.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.dishact_btn_redring));
                break;
            case "4":
                holder.dishActState.setText("已结束");
                holder.dishActState.setTextColor(mContext.getResources().getColor(R.color.dishact_state_end));
                holder.dishActState.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.dishact_btn_redring));
                break;
            default:
                holder.dishActState.setText("");
                holder.dishActState.setBackgroundDrawable(null);
                break;
        }

        // In normal mode the today field shows daily sales and the total field shows all sales;
        // history mode below overwrites the today field.
        holder.dishActDiscountNum.setText(info.dish_total);

        holder.dishActTotalNum.setText(info.dish_sell_total);
        holder.dishActTodayNum.setText(info.dish_sell_today);

        // History mode (flag 1) hides the total block and relabels the today slot as total sales,
        // filled from dish_sell_total. The end info line is shown for every state except code "4",
        // which hides it.
        if (mListView.getIsHistory() == 1) {//历史
            holder.dishActTotalContainer.setVisibility(View.INVISIBLE);
            holder.dishActToday.setText("总销量");
            holder.dishActTodayNum.setText(info.dish_sell_total);
            holder.dishActEndInfo.setVisibility(View.VISIBLE);
            if (info.dish_act_state.equals("4")) {
                holder.dishActEndInfo.setVisibility(View.GONE);
            }
        }

        // An is_all_open_time of "1" replaces the daily window with the business-hours wording;
        // "0" and any other value print open_time～close_time. The second timestamps are multiplied
        // by the long literal 1000L, so the product is a long. For example, start_time
        // 1,600,000,000 becomes 1,600,000,000,000 ms, which would not fit in an int.
        switch (info.is_all_open_time) {
            case "0":
                holder.dishActBuyInfo.setText(String.format("抢购:  %s～%s  每天  %s～%s",
                        Util.msTime2YMDPoint(info.start_time * 1000L),
                        Util.msTime2YMDPoint(info.end_time * 1000L),
                        info.open_time,
                        info.close_time));
                break;
            case "1":
                holder.dishActBuyInfo.setText(String.format("抢购:  %s～%s  每天  同营业时间",
                        Util.msTime2YMDPoint(info.start_time * 1000L),
                        Util.msTime2YMDPoint(info.end_time * 1000L)));
                break;
            default:
                holder.dishActBuyInfo.setText(String.format("抢购:  %s～%s  每天  %s～%s",
                        Util.msTime2YMDPoint(info.start_time * 1000L),
                        Util.msTime2YMDPoint(info.end_time * 1000L),
                        info.open_time,
                        info.close_time));
                break;
        }

        holder.dishActShopInfo.setText(String.format("门店:  %s", info.city_shop_string));

        // The create and end lines use the same seconds-to-milliseconds conversion; the end time
        // comes from update_time.
        holder.dishActCreateInfo.setText(String.format("创建:  %s  %s",
                Util.msTime2YMDCrossHmPoint(info.create_time * 1000L),
                info.create_user_name));

        holder.dishActEndInfo.setText(String.format("结束:  %s  %s",
                Util.msTime2YMDCrossHmPoint(info.update_time * 1000L),
                info.end_user_name));

        // Shop info is shown only for a supplier login. Both branches set visibility, so a
        // recycled row never keeps the previous row's state.
        if (LoginManager.getInstance().isSupplier()) {
            holder.dishActShopInfo.setVisibility(View.VISIBLE);
        } else {
            holder.dishActShopInfo.setVisibility(View.GONE);
        }

        // The tags are reset on every bind, so a recycled row opens the event it now shows, not
        // the one it was inflated for.
        holder.dishActMore.setTag(info);
        holder.dishActMore.setOnClickListener(containerClickListener);
        holder.dishCardWapper.setTag(info);
        holder.dishCardWapper.setOnClickListener(containerClickListener);

        return convertView;
    }

    /**
     * Caches a card's child views so that getView does not search the layout on each bind.
     */
    public class ViewHolder {
        LinearLayout dishCardWapper;
        ImageView dishActMore;
        TextView dishActName;
        TextView dishActState;
        TextView dishActDiscountNum;
        TextView dishActTotalNum;
        TextView dishActTodayNum;
        TextView dishActToday;
        TextView dishActBuyInfo;
        TextView dishActShopInfo;
        TextView dishActCreateInfo;
        TextView dishActEndInfo;
        RelativeLayout dishActTotalContainer;
    }
}
