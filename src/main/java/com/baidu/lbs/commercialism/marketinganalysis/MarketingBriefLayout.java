/*
 * Shows a marketing brief card: setData fills the title and date and hands the brief to a
 * MarketingBriefTitleLayout header, which calls back here when its input or output half is tapped.
 * The input callback lists the brief's investment activities, plus the shop notice as an extra
 * entry, collapsed to four rows with a toggle to show all. The output callback lists benefit rows
 * and may show a chart button. Both rebuild mActivityContainer from scratch and share
 * mMarketingBrief and mIsActivityAllShown, so setData must store the brief before the header's
 * setData fires the first callback.
 */
package com.baidu.lbs.commercialism.marketinganalysis;

import com.baidu.lbs.commercialism.R;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.lbs.commercialism.bridge.JumpByUrlManager;
import com.baidu.lbs.net.type.MarketingAnalysis.Explaination;
import com.baidu.lbs.net.type.MarketingAnalysis.MarketingReport;
import com.baidu.lbs.net.type.MarketingAnalysis.MarketingReport.MarketingBrief.Benefit;
import com.baidu.lbs.net.type.MarketingAnalysis.MarketingReport.MarketingBrief.Invest;
import com.baidu.lbs.util.Util;

import java.util.ArrayList;
import java.util.List;

public class MarketingBriefLayout extends RelativeLayout
        implements MarketingBriefTitleLayout.MarketingBriefTitleClick {
    private LinearLayout mBtnMore;
    private LinearLayout mBtnChart;
    private TextView mTitle;
    private MarketingBriefTitleLayout mMarketingBriefTitleLayout;
    private Context mContext;
    private LinearLayout mActivityContainer;
    private TextView mNoActivityView;
    /**
     * Brief from the latest setData; while it is null both callbacks do nothing.
     */
    private MarketingReport.MarketingBrief mMarketingBrief;

    /**
     * True only while the input list is expanded; the more button reads it to flip between
     * expanded and collapsed, and the output view resets it to false.
     */
    boolean mIsActivityAllShown = false;

    private TextView mTitleDate;

    public MarketingBriefLayout(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public MarketingBriefLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    public MarketingBriefLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        init();
    }

    private void init() {
        View v = inflate(mContext, R.layout.marketing_analysis_brief, this);
        mTitle = (TextView) v.findViewById(R.id.title);
        mTitleDate = (TextView) v.findViewById(R.id.title_date);
        mMarketingBriefTitleLayout = (MarketingBriefTitleLayout) v.findViewById(R.id.brief_layout);
        // Registered in the constructor, before any setData, so the tap the header simulates
        // inside its own setData already reaches onInputTitleClick.
        mMarketingBriefTitleLayout.setOnTitleClickListener(this);
        mActivityContainer = (LinearLayout)v.findViewById(R.id.activity_container);
        mNoActivityView = (TextView)v.findViewById(R.id.no_activity);
        mBtnMore = (LinearLayout)v.findViewById(R.id.btn_more);
        mBtnChart = (LinearLayout)v.findViewById(R.id.btn_chart);
    }

    /**
     * Rebuilds the input list from mMarketingBrief.invest: it collects the activity details,
     * appends the shop notice when present, then adds one MarketingBriefContentItemLayout per
     * entry, all of them when isShowAll is true and at most four otherwise. The more button
     * appears only with more than four entries. For example, five details plus a notice give six
     * entries, four shown collapsed and the button visible, while three details plus a notice give
     * four entries and no button. A null invest clears the container and leaves the buttons and
     * the empty-state text as they were.
     */
    final void isShowAllActivities(boolean isShowAll) {
        if (mMarketingBrief != null) {
            mActivityContainer.removeAllViews();
            if (mMarketingBrief.invest != null) {
                List<Invest.ActivityDetail> activityList = new ArrayList<>();
                // With no activity details the empty-state text is shown, its wording chosen by
                // whether a shop notice exists; that notice can still become the only entry below.
                if (mMarketingBrief.invest.activity_detail == null
                        || mMarketingBrief.invest.activity_detail.size() == 0) {
                    if (TextUtils.isEmpty(mMarketingBrief.invest.shop_notice)) {
                        mNoActivityView.setText("投入为 0 ！为您推荐以下活动，快去参加");
                    } else {
                        mNoActivityView.setText("优惠活动数 0 个， 为您推荐以下活动，快去参加");
                    }
                    Util.showView(mNoActivityView);
                } else {
                    for (Invest.ActivityDetail activity : mMarketingBrief.invest.activity_detail) {
                        activityList.add(activity);
                    }
                    Util.hideView(mNoActivityView);
                }
                // The shop notice is listed as one more activity entry
                if(!TextUtils.isEmpty(mMarketingBrief.invest.shop_notice)) {
                    // Created as an inner ActivityDetail of invest so the notice goes through the
                    // same row code as a real activity.
                    Invest.ActivityDetail notice = mMarketingBrief.invest.new ActivityDetail();
                    notice.name = "商家公告";
                    notice.content = mMarketingBrief.invest.shop_notice;
                    activityList.add(notice);
                }
                if (isShowAll) {
                    for (Invest.ActivityDetail activity : activityList) {
                        MarketingBriefContentItemLayout activityItemLayout = new
                                MarketingBriefContentItemLayout(mContext);
                        TextView titleTextView = (TextView)activityItemLayout.
                                findViewById(R.id.title);
                        TextView contentTextView = (TextView)activityItemLayout.
                                findViewById(R.id.number);
                        TextView subContentTextView = (TextView)activityItemLayout.
                                findViewById(R.id.desc);
                        titleTextView.setText(activity.name);
                        contentTextView.setText(activity.content);
                        subContentTextView.setText(activity.sub_content);
                        mActivityContainer.addView(activityItemLayout);
                    }
                    // The flag and the button's label and arrow follow the state just drawn, so
                    // the next tap on mBtnMore inverts it.
                    mIsActivityAllShown = true;
                    ((TextView)mBtnMore.findViewById(R.id.btn_more_text)).setText("收起");
                    ((ImageView)mBtnMore.findViewById(R.id.btn_more_img))
                            .setImageDrawable(getResources().getDrawable(R.drawable.arrow_up));
                } else {
                    // Collapsed: show at most the first 4 entries
                    for (int i = 0; i < activityList.size() && i < 4; i++) {
                        Invest.ActivityDetail activity = activityList.get(i);
                        MarketingBriefContentItemLayout activityItemLayout = new
                                MarketingBriefContentItemLayout(mContext);
                        TextView titleTextView = (TextView)activityItemLayout.
                                findViewById(R.id.title);
                        TextView contentTextView = (TextView)activityItemLayout.
                                findViewById(R.id.number);
                        TextView subContentTextView = (TextView)activityItemLayout.
                                findViewById(R.id.desc);
                        titleTextView.setText(activity.name);
                        contentTextView.setText(activity.content);
                        subContentTextView.setText(activity.sub_content);
                        mActivityContainer.addView(activityItemLayout);
                    }
                    mIsActivityAllShown = false;
                    ((TextView)mBtnMore.findViewById(R.id.btn_more_text)).setText("查看全部");
                    ((ImageView)mBtnMore.findViewById(R.id.btn_more_img))
                            .setImageDrawable(getResources().getDrawable(R.drawable.arrow_down));
                }
                // The chart button belongs to the output view only, so it is hidden whenever the
                // input list is drawn.
                Util.hideView(mBtnChart);
                if (activityList.size() > 4) {
                    Util.showView(mBtnMore);
                } else {
                    Util.hideView(mBtnMore);
                }
            }
        }
    }

    /**
     * Opens the chart through JumpByUrlManager with the given URL.
     */
    final void startChartActivity(String desc, String url) {
        JumpByUrlManager.jumpByUrl(url);
    }

    @Override
    public void onInputTitleClick() {
        // Always draws the collapsed list, so switching back to the input half drops any earlier
        // expansion.
        isShowAllActivities(false);
    }

    @Override
    public void onOutputTitleClick() {
        // Rebuilds the container with one MarketingBriefOutputItemLayout per benefit detail. The
        // container is cleared before the null checks, so a brief lacking benefit or invest leaves
        // it empty.
        if (mMarketingBrief != null) {
            mActivityContainer.removeAllViews();
            if (mMarketingBrief.benefit == null) {
                return;
            } else if (mMarketingBrief.invest == null) {
                return;
            }

            List<Benefit.BenefitDetail> benefitDetails;
            if (mMarketingBrief.benefit.benefit_detail != null) {
                benefitDetails = mMarketingBrief.benefit.benefit_detail;
            } else {
                benefitDetails = new ArrayList<>();
            }
            // The empty state shows when activity_detail is null, or when it is empty and there
            // are no benefit rows either. For example, no activities but two benefit rows hide the
            // message and show the two rows.
            if (mMarketingBrief.invest.activity_detail == null
                    || (mMarketingBrief.invest.activity_detail.size() == 0
                    && benefitDetails.isEmpty())) {
                if (TextUtils.isEmpty(mMarketingBrief.invest.shop_notice)) {
                    mNoActivityView.setText("0 投入 0 收益， 为您推荐以下活动，快去参加");
                } else {
                    mNoActivityView.setText("优惠活动数 0 个， 为您推荐以下活动，快去参加");
                }
                Util.showView(mNoActivityView);
            } else {
                Util.hideView(mNoActivityView);
            }
            for (Benefit.BenefitDetail benefitDetail : benefitDetails) {
                MarketingBriefOutputItemLayout activityItemLayout =
                        new MarketingBriefOutputItemLayout(mContext);
                activityItemLayout.setData(benefitDetail);
                mActivityContainer.addView(activityItemLayout);
            }
            // This view never collapses, so the more button is hidden; the chart button needs a
            // data_detail that carries a URL.
            Util.hideView(mBtnMore);
            if (mMarketingBrief.benefit.data_detail != null && mMarketingBrief.benefit.
                    data_detail.url != null) {
                Util.showView(mBtnChart);
            } else {
                Util.hideView(mBtnChart);
            }
            // Matches the flag to the fact that no expanded input list is on screen any more.
            mIsActivityAllShown = false;
        }
    }

    /**
     * Stores the brief, then fills the header, whose setData simulates a tap on its input half, so
     * the input list is drawn without a direct call here. A null brief is stored and the method
     * returns before touching any view. The listeners are attached again on each call and read the
     * brief passed in that call.
     */
    public void setData(MarketingReport.MarketingBrief marketingBrief, List<Explaination>
            Explainations) {
        mMarketingBrief = marketingBrief;
        if (marketingBrief == null) {
            return;
        }
        mTitle.setText(marketingBrief.title);
        mTitleDate.setText(marketingBrief.date);
        mMarketingBriefTitleLayout.setData(marketingBrief, Explainations);

        // Each tap switches between the full list and the four-row list.
        mBtnMore.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                isShowAllActivities(!mIsActivityAllShown);
            }
        });

        // The chart listener is attached only when data_detail exists; the output view also
        // requires its URL before it shows the button.
        if (marketingBrief.benefit != null && marketingBrief.benefit.data_detail != null) {
            mBtnChart.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    startChartActivity(marketingBrief.benefit.data_detail.content, marketingBrief.
                            benefit.data_detail.url);
                }
            });
        }
    }
}
