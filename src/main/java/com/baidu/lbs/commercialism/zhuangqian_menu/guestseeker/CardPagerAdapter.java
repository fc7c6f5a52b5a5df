/*
 * Builds the swipeable cards that show one report record per page. refreshData must run before the
 * pager calls getCount, because it stores the list and also pads mViews with one null slot per
 * record. instantiateItem inflates a card, fills it from the record at that position and puts its
 * CardView into the matching slot, so getCardViewAt can return it through the CardAdapter
 * interface; destroyItem clears that slot again. Records still pending show a report time.
 * Reported records show income, cost and usage figures, plus a randomly picked title in some
 * cases.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.guestseeker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.CardView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.commercialism.app.Constant;
import com.baidu.lbs.commercialism.login.LoginManager;
import com.baidu.lbs.commercialism.zhuangqian_menu.marketingactions.actions.dailyspecialevent.SpecialEventCityShopActivity;
import com.baidu.lbs.net.type.CityList;
import com.baidu.lbs.net.type.GuestSeekReport.DetailInfo1;
import com.baidu.lbs.util.Util;
import com.baidu.lbs.util.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class CardPagerAdapter extends PagerAdapter implements CardAdapter {

    /**
     * Indexed by pager position. A slot holds the CardView while that page exists and null after
     * destroyItem or before the page is first built.
     */
    private List<CardView> mViews;
    /**
     * Stays null until refreshData assigns it, so getCount and instantiateItem must not run before
     * that call.
     */
    private List<DetailInfo1.Report> listInfo;
    /**
     * Zero until a card is instantiated, so getBaseElevation returns 0 before the first page is
     * built.
     */
    private float mBaseElevation;
    Context context;

    public CardPagerAdapter(Context context) {
        this.context = context;
        mViews = new ArrayList<CardView>();
    }

    /**
     * 随机返回结果解读标题，income为true时返回收入高于花费的标题
     */
    private String getTitle(boolean income) {
        String title = "";
        // A fresh Random on each call means a card can show a different title each time it is
        // destroyed and rebuilt.
        Random random = new Random();
        if (income) {
            // nextInt(3) yields only 0, 1 or 2, so the empty default branch never runs and the
            // title is never left as "". The same holds for nextInt(2) below.
            switch (random.nextInt(3)) {
                case 0:
                    title = "老板赚钱啦~";
                    break;
                case 1:
                    title = "赚到钱啦，揽客宝宝真棒！";
                    break;
                case 2:
                    title = "效果不错，下月继续使用哦~";
                    break;
                default:
            }
        } else {
            switch (random.nextInt(2)) {
                case 0:
                    title = "小券没人理，优惠太少了？";
                    break;
                case 1:
                    title = "求让宝宝发大额券再试一次！";
                    break;
                default:
            }
        }
        return title;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
        // set rather than remove keeps the list the same size as the data, so every later position
        // still maps to its own slot.
        mViews.set(position, null);
    }

    @Override
    public float getBaseElevation() {
        return mBaseElevation;
    }

    @Override
    public CardView getCardViewAt(int position) {
        // Returns null for a page that is not currently instantiated. A position past the list
        // given to refreshData throws.
        return mViews.get(position);
    }

    @Override
    public int getCount() {
        return listInfo.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(container.getContext())
                .inflate(R.layout.guestseeker_pager_item, container, false);
        // The layout is inflated with attachToRoot false, so it has to be added here by hand
        // before it is returned as the page object.
        container.addView(view);
        CardView cardView = (CardView) view.findViewById(R.id.cardView);

        View layout_report_tobereport = view.findViewById(R.id.layout_report_tobereport);
        View layout_hasreported = view.findViewById(R.id.layout_hasreported);

        TextView tv_seller_name = (TextView) view.findViewById(R.id.tv_seller_name);
        TextView coupon_name = (TextView) view.findViewById(R.id.tv_coupon_name);
        TextView amount_and_limit = (TextView) view.findViewById(R.id.tv_amount_and_limit);
        TextView plan_num = (TextView) view.findViewById(R.id.tv_plan_send_num);
        TextView valid_period = (TextView) view.findViewById(R.id.tv_valid_date);
        TextView drawcard_result_hint = (TextView) view.findViewById(R.id.tv_drawcard_result_hint);
        TextView income = (TextView) view.findViewById(R.id.tv_coupon_income);
        TextView cost = (TextView) view.findViewById(R.id.tv_coupon_cost);
        TextView increase_order_num = (TextView) view.findViewById(R.id.tv_coupon_order_num);
        TextView increase_order_lsshui = (TextView) view.findViewById(R.id.tv_coupon_order_liushui);
        TextView attract_new_user = (TextView) view.findViewById(R.id.tv_coupon_new_user);
        TextView convert_to_old_user = (TextView) view.findViewById(R.id.tv_coupon_old_user);
        TextView coupon_use_num = (TextView) view.findViewById(R.id.tv_coupon_use_num);
        TextView tv_drawcard_records = (TextView) view.findViewById(R.id.tv_drawcard_records);
        TextView tv_time = (TextView) view.findViewById(R.id.tv_time);

        // A null record skips all filling and leaves the layout's default texts, but the card is
        // still registered below.
        DetailInfo1.Report info1 = listInfo.get(position);
        if (info1 != null) {
            if (!TextUtils.isEmpty(info1.guest_seek_name)) {
                tv_seller_name.setText((info1.guest_seek_name));
            }
            // Names shorter than three characters keep the layout text. For example, a name of
            // five characters shows only its first two.
            if (!TextUtils.isEmpty(info1.coupon_name) && info1.coupon_name.length() >= 3) {
                //去掉最后三个字符
                coupon_name.setText(info1.coupon_name.substring(0, info1.coupon_name.length() - 3));
            }
            // All three fields must be present, otherwise neither the amount line nor the plan
            // count is set.
            if (!TextUtils.isEmpty(info1.coupon_use_limit) &&
                    !TextUtils.isEmpty(info1.coupon_amount) &&
                    !TextUtils.isEmpty(info1.coupon_send_num)) {
                // A use limit of "0" means there is no spending threshold, so only the amount goes
                // into the no-limit string.
                String amountLimit = "0".equals(info1.coupon_use_limit) ? String.format(context.getString(R.string.text_no_limit), info1.coupon_amount) :
                        String.format(context.getString(R.string.text_coupon_plan_amount_and_limit), info1.coupon_use_limit, info1.coupon_amount);
                String planSendNum = String.format(context.getString(R.string.text_sendcoupon_num), info1.coupon_send_num);
                // On small screens the plan count is appended in parentheses to the amount line
                // and its own view is hidden. Otherwise each goes in its own view.
                if (Util.isSmallScreen(context)) {
                    Util.hideView(plan_num);
                    amount_and_limit.setText(amountLimit + " (" + planSendNum + ")");
                } else {
                    Util.showView(plan_num);
                    plan_num.setText(planSendNum);
                    amount_and_limit.setText(amountLimit);
                }
            }

            // The shop line shows only for supplier accounts. If send_shop_desc is empty, the view
            // is shown but gets no new text and no click handler.
            if (LoginManager.getInstance().isSupplier()) {
                Util.showView(tv_drawcard_records);
                if (!TextUtils.isEmpty(info1.send_shop_desc)) {
                    String wholeText = "券可用门店：" + info1.send_shop_desc + " 查看>";
                    Utils.setHightLightText(context, tv_drawcard_records, wholeText, " 查看>", R.color.color_orange, R.color.color_black);
                    // The listener captures this record, so a tap opens the shop list of the card
                    // that was tapped. The cast requires the adapter's context to be an Activity.
                    tv_drawcard_records.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(context, SpecialEventCityShopActivity.class);
                            CityList cityList = new CityList();
                            cityList.city_list = info1.city_shop_list;
                            intent.putExtra(Constant.KEY_JOIN_SHOP_CITY_LIST, cityList);
                            // The label passed to the shop screen is built from the shop total
                            // computed by CityList.
                            intent.putExtra(Constant.kEY_ALL_CITY_SHOP, "已选择门店:" + cityList.getTotalShop() + "家");
                            ((Activity) context).startActivity(intent);
                        }
                    });
                }
            } else {
                Util.hideView(tv_drawcard_records);
            }

            if (!TextUtils.isEmpty(info1.coupon_valid_start) && !TextUtils.isEmpty(info1.coupon_valid_end)) {
                try {
                    // Start and end are millisecond timestamps held as strings. A non-numeric
                    // value is only logged, and the validity line keeps its layout text.
                    String validPeriod = Util.msTime2YMDPoint(Long.parseLong(info1.coupon_valid_start)) + "~" + Util.msTime2YMDPoint(Long.parseLong(info1.coupon_valid_end));
                    valid_period.setText(String.format(context.getString(R.string.text_plan_valid_period), validPeriod));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }

            // Only state 0 counts as pending. Every other value takes the reported branch.
            if (info1.report_state == 0) { //未上报
                Util.showView(layout_report_tobereport);
                Util.hideView(layout_hasreported);
                tv_time.setText(String.format(context.getString(R.string.text_report_time), info1.report_time));
            } else {
                Util.showView(layout_hasreported);
                Util.hideView(layout_report_tobereport);
                // If coupon_detail is null, the reported layout is shown but none of its figures
                // are filled in.
                if (info1.coupon_detail != null) {
                    String increaseOrderNum = String.format(context.getString(R.string.text_increase_ordernum), info1.coupon_detail.increase_order_num);
                    String increaseLiushui = String.format(context.getString(R.string.text_increase_orderliushui), info1.coupon_detail.increase_order_liushui);
                    String attractNewUser = String.format(context.getString(R.string.text_attract_new_user), info1.coupon_detail.attract_new_user);
                    String convertOldUser = String.format(context.getString(R.string.text_convert_old_user), info1.coupon_detail.conver_to_old_user);
                    String couponUseNum = String.format(context.getString(R.string.text_coupon_use_num), info1.coupon_detail.coupon_use_num);

                    StringBuilder incomeText = new StringBuilder();
                    // The font tag colours only the amount. The markup is turned into styled text
                    // by Html.fromHtml when it is set below.
                    incomeText.append("总计收入： ").append("<font color=\"#ffab47\">");
                    incomeText.append(info1.coupon_detail.coupon_final_income).append("</font>").append(" 元");

                    StringBuilder costText = new StringBuilder();
                    costText.append("总计花费： ").append("<font color=\"#ffab47\">");
                    costText.append(info1.coupon_detail.coupon_real_cost).append("</font>").append(" 元");

                    // Both values start at 0. If income fails to parse, the cost parse is skipped
                    // too and both stay 0. If only cost fails, income keeps its value and cost
                    // stays 0.
                    float incomeFloat = 0, costFloat = 0;
                    try {
                        incomeFloat = Float.parseFloat(info1.coupon_detail.coupon_final_income);
                        costFloat = Float.parseFloat(info1.coupon_detail.coupon_real_cost);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Example: income "12.5" and cost "3" gives the positive title. "0" and "0",
                    // or an unparsable income, gives a negative title. Income 2 with cost 5 hides
                    // the hint.
                    if (incomeFloat == 0 && costFloat == 0) {
                        Util.showView(drawcard_result_hint);
                        drawcard_result_hint.setText(getTitle(false));
                    } else if (incomeFloat > costFloat) { //收入大于花费
                        Util.showView(drawcard_result_hint);
                        drawcard_result_hint.setText(getTitle(true));
                    } else {
                        Util.hideView(drawcard_result_hint);
                    }

                    income.setText(Html.fromHtml(incomeText.toString()));
                    cost.setText(Html.fromHtml(costText.toString()));
                    increase_order_num.setText(increaseOrderNum);
                    increase_order_lsshui.setText(increaseLiushui);
                    attract_new_user.setText(attractNewUser);
                    convert_to_old_user.setText(convertOldUser);
                    coupon_use_num.setText(couponUseNum);
                }
            }
        }
        // The base is read from a card only while it is still zero, and the max elevation becomes
        // eight times it. For example, a base of 2 allows up to 16.
        if (mBaseElevation == 0) {
            mBaseElevation = cardView.getCardElevation();
        }
        cardView.setMaxCardElevation(mBaseElevation * 8);
        // This uses set rather than add, so it relies on refreshData having already padded mViews
        // up to this position.
        mViews.set(position, cardView);
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the inflated root view itself, so comparing by identity is
        // enough to match a page to its object.
        return view == object;
    }

    /**
     * Appends one null per record to whatever mViews already holds. It does not clear it first.
     */
    public void refreshData(List<DetailInfo1.Report> list) {
        listInfo = list;
        for (int i = 0; i < listInfo.size(); i++) {
            mViews.add(null);
        }
    }
}
