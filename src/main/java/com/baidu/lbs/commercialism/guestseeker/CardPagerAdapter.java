/*
 * Builds one swipeable report card per GuestSeekReport entry and keeps each live CardView in
 * mViews by position, so getCardViewAt can hand it to callers. refreshData must run before
 * getCount or instantiateItem, because listInfo stays null until then and it sizes mViews.
 * instantiateItem inflates the card and fills the coupon name, price, validity and, for suppliers,
 * the shop-city link. A report in state 0 shows the sending panel, and any other state shows the
 * result panel. The first card instantiated fixes the base elevation for all later cards.
 */
package com.baidu.lbs.commercialism.guestseeker;

import com.baidu.lbs.commercialism.R;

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

import com.baidu.lbs.app.Constant;
import com.baidu.lbs.commercialism.zhuangqian_menu.marketingactions.actions.dailyspecialevent.SpecialEventCityShopActivity;
import com.baidu.lbs.commercialism.login.LoginManager;
import com.baidu.lbs.net.type.CityList;
import com.baidu.lbs.net.type.GuestSeekReport;
import com.baidu.lbs.util.Utils;
import com.baidu.lbs.util.Util;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class CardPagerAdapter extends PagerAdapter implements CardAdapter {

    /**
     * Set only by refreshData; getCount and instantiateItem both dereference it.
     */
    private List<GuestSeekReport.DetailInfo1.Report> listInfo;

    /**
     * One slot per report position: holds the CardView while that page is instantiated, and null
     * before creation or after destroyItem.
     */
    private List<CardView> mViews;
    /**
     * Zero until the first card with a nonzero elevation is instantiated, then fixed to that
     * card's elevation.
     */
    private float mBaseElevation;
    Context context;

    public CardPagerAdapter(Context context) {
        this.context = context;
        mViews = new ArrayList<>();
    }


    /**
     * Picks one of three fixed strings when isIncome is true, or one of two otherwise. A new
     * Random is made on every call, so a card can get a different title each time it is
     * re-instantiated.
     */
    private String getTitle(boolean isIncome) {
        Random random = new Random();
        String title = "";
        if(isIncome) {
        	switch (random.nextInt(3)) {
        	case 0: title = "老板赚钱啦~"; break;
        	case 1: title = "赚到钱啦，揽客宝宝真棒！"; break;
        	case 2: title = "效果不错，下月继续使用哦~"; break;
        	}
        } else {
        	switch (random.nextInt(2)) {
        	case 0: title = "小券没人理，优惠太少了？"; break;
        	case 1: title = "求让宝宝发大额券再试一次！"; break;
        	}
        }

        return title;
    }

    /**
     * Appends one null slot per report so that mViews.set(position, ...) in instantiateItem has an
     * index to write; slots already present are kept, not cleared.
     */
    public void refreshData(List<GuestSeekReport.DetailInfo1.Report> listInfo) {
        this.listInfo = listInfo;
        for (int i = 0; i < this.listInfo.size(); i++) {
            mViews.add(null);
        }
    }

    @Override
    public int getCount() {
        return listInfo.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        // Inflates with attachToRoot false and then adds the view explicitly; the returned root is
        // the page key that isViewFromObject compares.
        View view = LayoutInflater.from(container.getContext())
                .inflate(R.layout.adapter_reformer_guestseeker, container, false);

        container.addView(view);

        CardView cardView = (CardView) view.findViewById(R.id.cardView_report);
        View viewSend = view.findViewById(R.id.ll_report_has_sented);
        View viewReported = view.findViewById(R.id.ll_reported_result);

        TextView reformer_guestseeker_name = (TextView) view
                .findViewById(R.id.reformer_guestseeker_name);
        TextView reformer_guestseeker_type = (TextView) view
                .findViewById(R.id.reformer_guestseeker_type);
        TextView reformer_guestseeker_price = (TextView) view
                .findViewById(R.id.reformer_guestseeker_price);

        TextView tvSendNum = (TextView) view
                .findViewById(R.id.tv_guestseeker_num);

        TextView tvIntime = (TextView) view
                .findViewById(R.id.tv_guestseeker_intime);

        TextView tvResultTitle = (TextView) view
                .findViewById(R.id.tv_report_result_sub_title);
        TextView tvResultIncome = (TextView) view
                .findViewById(R.id.tv_report_result_sub_income);

        TextView tvResultCost = (TextView) view
                .findViewById(R.id.tv_report_result_sub_cost);

        TextView tvResultPull = (TextView) view
                .findViewById(R.id.tv_report_result_sub_pull);
        TextView tvResultFollow = (TextView) view
                .findViewById(R.id.tv_report_result_sub_follow);
        TextView tvResultNew = (TextView) view
                .findViewById(R.id.tv_report_result_sub_new);

        TextView tvResultOld = (TextView) view
                .findViewById(R.id.tv_report_result_sub_old);
        TextView tvResultUsed = (TextView) view
                .findViewById(R.id.tv_report_result_sub_used);
        TextView mSuppilerCity = (TextView) view
                .findViewById(R.id.tv_reformer_guestseeker_city);

        TextView tvExpired = (TextView) view
                .findViewById(R.id.tv_reformer_guestseeker_expired);

        // A null entry gets an inflated card with no fields filled and both panels left at their
        // layout visibility.
        final GuestSeekReport.DetailInfo1.Report report = listInfo
                .get(position);

        if (report != null) {
            if (!TextUtils.isEmpty(report.guest_seek_name)) {
                reformer_guestseeker_name.setText(report.guest_seek_name);
            }

            // Drops the last three characters: "ABCDEF" shows "ABC", and a three-character name
            // shows an empty string. Names under three characters leave the type text unset.
            if (!TextUtils.isEmpty(report.coupon_name) && report.coupon_name.length() >= 3) {
                String s = report.coupon_name.substring(0, report.coupon_name.length() - 3);
                reformer_guestseeker_type.setText(s);
            }

            // All three fields are required; if any is empty, the price and send-number texts keep
            // their layout values.
            if (!TextUtils.isEmpty(report.coupon_use_limit) && !TextUtils.isEmpty(report.coupon_amount) && !TextUtils.isEmpty(report.coupon_send_num)) {
                // A limit of exactly "0" uses the one-argument format with the amount only; any
                // other limit fills both the limit and the amount.
                String limit = "0".equals(report.coupon_use_limit) ? String.format(context.getString(R.string.coupon_using_limit1), report.coupon_amount) : String.format(context.getString(R.string.coupon_using_limit0), report.coupon_use_limit, report.coupon_amount);
                String sendNumTxt = String.format(context.getString(R.string.guestseeker_send_coupon_number), report.coupon_send_num);

                // On small screens the send-number text is folded into the price line as "limit
                // (sendNum)" and tvSendNum is hidden; otherwise the two are shown separately.
                if(Util.isSmallScreen(context)) {
                    Util.hideView(tvSendNum);
                    reformer_guestseeker_price.setText(limit + " ("+sendNumTxt+")");
                } else {
                    Util.showView(tvSendNum);
                    tvSendNum.setText(sendNumTxt);
                    reformer_guestseeker_price.setText(limit);
                }
            }

            // Only supplier accounts see the city line. Without send_shop_desc, the line is shown
            // with its layout text and no click listener.
            if (LoginManager.getInstance().isSupplier()) {
                Util.showView(mSuppilerCity);
                if(!TextUtils.isEmpty(report.send_shop_desc)) {
                    String clickText = "券可用门店：" + report.send_shop_desc + " 查看>";
                    // Colors the trailing link segment with the first color and the rest with the
                    // second.
                    Utils.setHightLightText(context, mSuppilerCity, clickText, " 查看>", R.color.baidu_blue, R.color.baidu_gray);
                    mSuppilerCity.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Wraps report.city_shop_list in a CityList and passes it, with a
                            // total-shop label, to SpecialEventCityShopActivity. The cast requires
                            // context to be an Activity.
                            Intent intent = new Intent(context, SpecialEventCityShopActivity.class);
                            CityList cityList = new CityList();
                            cityList.city_list = report.city_shop_list;
                            intent.putExtra(Constant.KEY_JOIN_SHOP_CITY_LIST, cityList);

                            String allShopNum = "已选择门店:" + cityList.getTotalShop() + "家";
                            intent.putExtra(Constant.kEY_ALL_CITY_SHOP, allShopNum);
                            ((Activity)context).startActivity(intent);
                        }
                    });
                }
            } else {
                Util.hideView(mSuppilerCity);
            }

            // Both values are millisecond timestamps as strings; a non-numeric value is caught, so
            // the validity text keeps its layout value.
            if (!TextUtils.isEmpty(report.coupon_valid_start) && !TextUtils.isEmpty(report.coupon_valid_end)) {
                try {
                    String start = Util.msTime2YMDPoint(Long.parseLong(report.coupon_valid_start));
                    String end = Util.msTime2YMDPoint(Long.parseLong(report.coupon_valid_end));
                    String nd = start + "~" + end;
                    tvExpired.setText(String.format(context.getString(R.string.coupon_over_time), nd));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }

        }
        // report_state 0 shows the sending panel with the report time; any other state shows the
        // result panel.
        if (report != null && report.report_state == 0) {
            // 派发中
            Util.showView(viewSend);
            Util.hideView(viewReported);
            tvIntime.setText(String.format(context.getString(R.string.guestseeker_report_in_time), report.report_time));
        } else if (report != null) {
            // 已获得效果
            Util.showView(viewReported);
            Util.hideView(viewSend);

            // Without coupon_detail, the result panel is shown but none of its texts are set.
            if (report.coupon_detail != null) {
                String pull_order = String.format(context.getString(R.string.guestseeker_pull_order), report.coupon_detail.increase_order_num);
                String increase_order = String.format(context.getString(R.string.guestseeker_increase_order), report.coupon_detail.increase_order_liushui);
                String new_user = String.format(context.getString(R.string.guestseeker_new_user), report.coupon_detail.attract_new_user);
                String to_old = String.format(context.getString(R.string.guestseeker_to_old), report.coupon_detail.conver_to_old_user);
                String coupon_used = String.format(context.getString(R.string.guestseeker_coupon_used), report.coupon_detail.coupon_use_num);

                // The font tags color the amounts; Html.fromHtml renders them below.
                String income = "总计收入： <font color=\"#ffab47\">" + report.coupon_detail.coupon_final_income + "</font> 元";
                String cost = "总计花费： <font color=\"#ffab47\">" + report.coupon_detail.coupon_real_cost + "</font> 元";

                float income2 = 0;
                float cost2 = 0;

                // A parse failure keeps whatever was parsed so far. If income parses as 12 and
                // cost fails, cost2 stays 0 and the income > cost branch is taken.
                try {
                    income2 = Float.parseFloat(report.coupon_detail.coupon_final_income);
                    cost2 = Float.parseFloat(report.coupon_detail.coupon_real_cost);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Both zero shows a getTitle(false) string, and income above cost shows a
                // getTitle(true) string. Otherwise the title is hidden: income 5 with cost 8, or
                // equal nonzero amounts.
                if(income2 == 0 && cost2 == 0) {
                    Util.showView(tvResultTitle);
                    tvResultTitle.setText(getTitle(false));
                } else if(income2 > cost2) {
                    Util.showView(tvResultTitle);
                    tvResultTitle.setText(getTitle(true));
                } else {
                    Util.hideView(tvResultTitle);
                }

                tvResultIncome.setText(Html.fromHtml(income));
                tvResultCost.setText(Html.fromHtml(cost));
                tvResultPull.setText(pull_order);
                tvResultFollow.setText(increase_order);
                tvResultNew.setText(new_user);
                tvResultOld.setText(to_old);
                tvResultUsed.setText(coupon_used);
            }
        }

        // Captured from the first instantiated card. If that card reports 0, the next card is
        // tried.
        if (mBaseElevation == 0) {
            mBaseElevation = cardView.getCardElevation();
        }

        // Reserves shadow room for later elevation changes, e.g. a base of 2 gives a max of 16.
        cardView.setMaxCardElevation(mBaseElevation * MAX_ELEVATION_FACTOR);
        // Records the live card so getCardViewAt can return it for this position.
        mViews.set(position, cardView);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Clearing the slot makes getCardViewAt return null for pages the pager has dropped.
        container.removeView((View) object);
        mViews.set(position, null);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page key returned by instantiateItem is the inflated root view itself.
        return view == object;
    }

    @Override
    public float getBaseElevation() {
        return mBaseElevation;
    }

    @Override
    public CardView getCardViewAt(int position) {
        // Returns null for positions not currently instantiated, and throws for indexes beyond
        // mViews.
        return mViews.get(position);
    }
}
