/*
 * Shows a marketing brief card whose body switches between an input view listing investment
 * activities and an output view listing benefit rows. setData stores the brief, fills the title
 * and date, passes the brief to the title layout and wires the more and chart buttons. The title
 * layout calls back onInputTitleClick or onOutputTitleClick, and those callbacks and the more
 * button rebuild the activity container from the stored brief. mIsActivityAllShown records whether
 * the input view is expanded, so the more button can toggle it. Each method first lets PatchProxy
 * dispatch to a replacement registered in changeQuickRedirect, and returns if it does.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.marketingreport;

import com.baidu.lbs.commercialism.R;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.lbs.net.type.MarketingAnalysis;
import com.baidu.lbs.services.bridge.JumpByUrlManager;
import com.baidu.lbs.util.Util;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

/**
 * init registers this view as the title layout's click listener, so the two title callbacks below
 * decide which body content is shown.
 */
public class MarketingBriefLayout extends RelativeLayout implements MarketingBriefTitleLayout.MarketingBriefTitleClick {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set to true only by the expanded path of isShowAllActivities and reset to false by the
     * collapsed path and by onOutputTitleClick; the more button reads it to choose the next state.
     */
    boolean mIsActivityAllShown = false;
    private Context mContext;
    private TextView mTitle;
    private TextView mTitleDate;
    private MarketingBriefTitleLayout mMarketingBriefTitleLayout;
    private LinearLayout mActivityContainer;
    private LinearLayout mBtnMore;
    private LinearLayout mBtnChart;
    private TextView mNoActivityView;
    /**
     * Set by setData; while it is null, isShowAllActivities and onOutputTitleClick return early
     * without touching any view.
     */
    private MarketingAnalysis.MarketingReport.MarketingBrief mMarketingBrief;

    public MarketingBriefLayout(Context context) {
        super(context);
        // mContext must be assigned before init runs, because init inflates the layout with it.
        this.mContext = context;
        init();
    }

    public MarketingBriefLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init();
    }

    public MarketingBriefLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        init();
    }

    private void init() {
        // When a replacement is registered, the replacement runs instead and nothing below
        // executes.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4620, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4620, new Class[0], Void.TYPE);
            return;
        }
        // Inflating with this view as root attaches the layout's children to it, so findViewById
        // on the returned view finds them.
        View view = inflate(mContext, R.layout.marketing_report_brief_layout, this);

        mTitle = (TextView) view.findViewById(R.id.marketing_part_item_title);
        mTitleDate = (TextView) view.findViewById(R.id.marketing_report_brief_title_date);
        mMarketingBriefTitleLayout = (MarketingBriefTitleLayout) view.findViewById(R.id.marketing_report_brief_title_layout);
        mMarketingBriefTitleLayout.setOnTitleClickListener(this);
        mActivityContainer = (LinearLayout) view.findViewById(R.id.marketing_report_activity_container);
        mNoActivityView = (TextView) view.findViewById(R.id.no_activity_desc);

        mBtnMore = (LinearLayout) view.findViewById(R.id.btn_more);
        mBtnChart = (LinearLayout) view.findViewById(R.id.btn_chart);
    }

    final void isShowAllActivities(boolean isShowAll) {
        if (PatchProxy.isSupport(new Object[]{new Byte(isShowAll ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 4624, new Class[]{boolean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isShowAll ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 4624, new Class[]{boolean.class}, Void.TYPE);
            return;
        }
        // With no brief nothing is cleared, so the previous content stays on screen.
        if (mMarketingBrief == null) {
            return;
        }

        // The container is emptied before it is rebuilt, so repeated calls never stack entries; if
        // invest is null it stays empty.
        mActivityContainer.removeAllViews();
        if (mMarketingBrief.invest == null) {
            return;
        }
        List<MarketingAnalysis.MarketingReport.MarketingBrief.Invest.ActivityDetail> activityList = new ArrayList<MarketingAnalysis.MarketingReport.MarketingBrief.Invest.ActivityDetail>();
        // A null or empty activity list shows the no-activity notice, whose wording depends on
        // whether a shop notice exists; in that case the notice entry below is still added.
        if (mMarketingBrief.invest.activity_detail == null || mMarketingBrief.invest.activity_detail.size() == 0) {
            if (TextUtils.isEmpty(mMarketingBrief.invest.shop_notice)) {
                mNoActivityView.setText("投入为 0 ！为您推荐以下活动，快去参加");
            } else {
                mNoActivityView.setText("优惠活动数 0 个， 为您推荐以下活动，快去参加");
            }
            Util.showView(mNoActivityView);
        } else {
            // The entries are copied into a local list so the shop-notice entry can be appended
            // without changing the brief's own list.
            for (MarketingAnalysis.MarketingReport.MarketingBrief.Invest.ActivityDetail ad : mMarketingBrief.invest.activity_detail) {
                activityList.add(ad);
            }
            Util.hideView(mNoActivityView);
        }

        // The shop notice is listed as an extra activity entry
        if (!TextUtils.isEmpty(mMarketingBrief.invest.shop_notice)) {
            // ActivityDetail is an inner class of Invest, so it has to be created through the
            // invest instance.
            MarketingAnalysis.MarketingReport.MarketingBrief.Invest.ActivityDetail ad = mMarketingBrief.invest.new ActivityDetail();
            ad.name = "商家公告";
            ad.content = mMarketingBrief.invest.shop_notice;
            activityList.add(ad);
        }

        // Expanded state: every entry is added, and the more button switches to its collapse text
        // and up arrow.
        if (isShowAll) {
            for (MarketingAnalysis.MarketingReport.MarketingBrief.Invest.ActivityDetail ad : activityList) {
                MarketingBriefContentItemLayout item = new MarketingBriefContentItemLayout(mContext);

                TextView activityTitle = (TextView) item.findViewById(R.id.marketing_part_item_title);
                TextView activityNumber = (TextView) item.findViewById(R.id.marketing_brief_activity_number);
                TextView activityDescription = (TextView) item.findViewById(R.id.marketing_brief_activity_description);

                activityTitle.setText(ad.name);
                activityNumber.setText(ad.content);
                activityDescription.setText(ad.sub_content);

                mActivityContainer.addView(item);
            }
            mIsActivityAllShown = true;

            TextView moreText = (TextView) mBtnMore.findViewById(R.id.more_text);
            moreText.setText("收起");
            ImageView moreImage = (ImageView) mBtnMore.findViewById(R.id.more_image);
            moreImage.setImageDrawable(getResources().getDrawable(R.drawable.marketing_brief_more_up_normal));
        } else {
            // Collapsed view shows at most four entries
            int length = activityList.size() < 4 ? activityList.size() : 4;
            // For example, 6 entries give a length of 4, and 2 entries give a length of 2.
            for (int i = 0; i < length; i++) {
                MarketingAnalysis.MarketingReport.MarketingBrief.Invest.ActivityDetail ad = activityList.get(i);
                MarketingBriefContentItemLayout item = new MarketingBriefContentItemLayout(mContext);

                TextView activityTitle = (TextView) item.findViewById(R.id.marketing_part_item_title);
                TextView activityNumber = (TextView) item.findViewById(R.id.marketing_brief_activity_number);
                TextView activityDescription = (TextView) item.findViewById(R.id.marketing_brief_activity_description);

                activityTitle.setText(ad.name);
                activityNumber.setText(ad.content);
                activityDescription.setText(ad.sub_content);

                mActivityContainer.addView(item);
            }
            mIsActivityAllShown = false;

            TextView moreText = (TextView) mBtnMore.findViewById(R.id.more_text);
            moreText.setText("查看全部");
            ImageView moreImage = (ImageView) mBtnMore.findViewById(R.id.more_image);
            moreImage.setImageDrawable(getResources().getDrawable(R.drawable.marketing_brief_more_down_normal));
        }

        // The chart button belongs to the output view only, so it is hidden here.
        Util.hideView(mBtnChart);

        // The more button appears only when collapsing hides something: 4 activities plus a shop
        // notice make 5 entries and show it, while 3 plus a notice make 4 and hide it.
        if (activityList.size() > 4) {
            Util.showView(mBtnMore);
        } else {
            Util.hideView(mBtnMore);
        }
    }

    final void startChartActivity(String title, String chartUrl) {
        if (PatchProxy.isSupport(new Object[]{title, chartUrl}, this, changeQuickRedirect, false, 4625, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{title, chartUrl}, this, changeQuickRedirect, false, 4625, new Class[]{String.class, String.class}, Void.TYPE);
            return;
        }

        // Only the URL is passed on; JumpByUrlManager decides where it leads.
        JumpByUrlManager.jumpByUrl(chartUrl);
    }

    public void onInputTitleClick() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4622, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4622, new Class[0], Void.TYPE);
        } else {
            // Switching to the input view always starts in the collapsed state.
            isShowAllActivities(false);
        }
    }

    public void onOutputTitleClick() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4623, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4623, new Class[0], Void.TYPE);
            return;
        }

        if (mMarketingBrief == null) {
            return;
        }
        mActivityContainer.removeAllViews();
        // Both benefit and invest are required; if either is null, the container stays empty and
        // the notice, more button and chart button keep their previous visibility.
        if (mMarketingBrief.benefit == null || mMarketingBrief.invest == null) {
            return;
        }

        List<MarketingAnalysis.MarketingReport.MarketingBrief.Benefit.BenefitDetail> benefit;
        // A null benefit list is treated as empty, so the loop below adds nothing.
        if (mMarketingBrief.benefit.benefit_detail == null) {
            benefit = new ArrayList<MarketingAnalysis.MarketingReport.MarketingBrief.Benefit.BenefitDetail>();
        } else {
            benefit = mMarketingBrief.benefit.benefit_detail;
        }

        // The notice shows when the activity list is null, or when it is empty and there are no
        // benefit rows; activity details themselves are not listed in this view.
        if (mMarketingBrief.invest.activity_detail == null || (mMarketingBrief.invest.activity_detail.size() == 0 && benefit.isEmpty())) {
            if (TextUtils.isEmpty(mMarketingBrief.invest.shop_notice)) {
                mNoActivityView.setText("0 投入 0 收益， 为您推荐以下活动，快去参加");
            } else {
                mNoActivityView.setText("优惠活动数 0 个， 为您推荐以下活动，快去参加");
            }
            Util.showView(mNoActivityView);
        } else {
            Util.hideView(mNoActivityView);
        }

        for (MarketingAnalysis.MarketingReport.MarketingBrief.Benefit.BenefitDetail ad : benefit) {
            MarketingBriefOutputItemLayout outputItem = new MarketingBriefOutputItemLayout(mContext);
            outputItem.setData(ad);
            mActivityContainer.addView(outputItem);
        }
        // This view has no paging: all rows are shown and the more button is hidden.
        Util.hideView(mBtnMore);
        // The chart button shows only when a chart URL exists to open.
        if (mMarketingBrief.benefit.data_detail == null || mMarketingBrief.benefit.data_detail.url == null) {
            Util.hideView(mBtnChart);
        } else {
            Util.showView(mBtnChart);
        }
        // Resetting the flag makes the next more click expand the input view rather than collapse
        // it.
        mIsActivityAllShown = false;
    }

    public void setData(final MarketingAnalysis.MarketingReport.MarketingBrief marketingBrief, List<MarketingAnalysis.Explaination> explains) {
        if (PatchProxy.isSupport(new Object[]{marketingBrief, explains}, this, changeQuickRedirect, false, 4621, new Class[]{MarketingAnalysis.MarketingReport.MarketingBrief.class, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{marketingBrief, explains}, this, changeQuickRedirect, false, 4621, new Class[]{MarketingAnalysis.MarketingReport.MarketingBrief.class, List.class}, Void.TYPE);
            return;
        }
        // The brief is stored before the null check, so passing null clears it and turns later
        // body rebuilds into no-ops, while the title views and listeners keep their old state.
        mMarketingBrief = marketingBrief;
        if (mMarketingBrief == null) {
            return;
        }

        mTitle.setText(mMarketingBrief.title);
        mTitleDate.setText(mMarketingBrief.date);
        // setData fills no body content itself; the container is built only by the title callbacks
        // and the more button.
        mMarketingBriefTitleLayout.setData(mMarketingBrief, explains);

        // Each call installs a new listener, which replaces the previous one.
        mBtnMore.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 4618, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 4618, new Class[]{View.class}, Void.TYPE);
                } else {
                    isShowAllActivities(!mIsActivityAllShown);
                }
            }
        });

        // Without data_detail the chart button gets no new listener, and any listener set by an
        // earlier call stays attached.
        if (mMarketingBrief.benefit == null || mMarketingBrief.benefit.data_detail == null) {
            return;
        }
        mBtnChart.setOnClickListener(new OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 4619, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 4619, new Class[]{View.class}, Void.TYPE);
                } else {
                    // The handler reads the final parameter captured when setData ran, not the
                    // current mMarketingBrief.
                    startChartActivity(marketingBrief.benefit.data_detail.content, marketingBrief.benefit.data_detail.url);
                }
            }
        });
    }
}
