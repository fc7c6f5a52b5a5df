/*
 * Shows report cards in a ViewPager with a scaling shadow transformer, plus a suggestion button
 * that opens the help and feedback page. The constructors only set the background; all content is
 * built in refresh, which clears earlier children and rebinds a new adapter each time. Pager
 * padding and the button's visibility depend on whether the screen is small.
 */
package com.baidu.lbs.commercialism.guestseeker;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.lbs.R;
import com.baidu.lbs.commercialism.bridge.JumpByUrlManager;
import com.baidu.lbs.net.http.NetInterface;
import com.baidu.lbs.net.type.GuestSeekReport.DetailInfo1;
import com.baidu.lbs.util.Util;
import com.baidu.mobstat.StatService;

import java.util.List;

public class GuestSeekerReportView extends RelativeLayout {
    private ViewPager mViewPager;
    private CardPagerAdapter mCardAdapter;
    private ShadowTransformer mCardShadowTransformer;
    private TextView suggest;
    private Context context;

    public GuestSeekerReportView(Context context) {
        super(context);
        this.context = context;
        setBackgroundColor(getResources().getColor(R.color.common_bg));
    }

    public GuestSeekerReportView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setBackgroundColor(getResources().getColor(R.color.common_bg));
    }

    public GuestSeekerReportView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        setBackgroundColor(getResources().getColor(R.color.common_bg));
    }

    /**
     * Reads mViewPager and suggest, so it can run only after refresh has inflated the layout.
     * Small screens hide the button and use 10dp vertical and 30dp side padding; others use 16dp
     * top, 50dp bottom to leave room for the button, and 35dp sides.
     */
    private void initDifferentScreen() {
        if (Util.isSmallScreen(context)) {
            Util.hideView(suggest);
            int h = Util.dip2px(context, 10);
            int w = Util.dip2px(context, 30);
            mViewPager.setPadding(w, h, w, h);
        } else {
            Util.showView(suggest);
            int h = Util.dip2px(context, 16);
            int h1 = Util.dip2px(context, 50);
            int w = Util.dip2px(context, 35);
            mViewPager.setPadding(w, h, w, h1);
        }
    }

    /**
     * Opens the help and feedback page through the URL jump manager and logs the button tap.
     */
    final void startSuggestionActivity() {
        JumpByUrlManager.jumpByUrl(NetInterface.getWEB_URL_HELPANDFEEDBACK(false, 2));
        StatService.onEvent(context, "guest_seeker", "揽客报告建议按钮");
    }
    /**
     * Builds the pager and suggestion button from the given reports, in place of the last ones,
     * and records a report page view.
     */
    public void refresh(List<DetailInfo1.Report> list) {
        // Clearing first keeps repeated refreshes from stacking layouts on top of each other.
        removeAllViews();
        View view = inflate(context, R.layout.view_guestseeker_report, this);
        mViewPager = (ViewPager) view.findViewById(R.id.view_pager);
        suggest = (TextView) view.findViewById(R.id.suggest);
        mCardAdapter = new CardPagerAdapter(context);
        mCardAdapter.refreshData(list);

        // The transformer is given the adapter after it holds the reports, so it works on the
        // filled card list.
        mCardShadowTransformer = new ShadowTransformer(mViewPager, mCardAdapter);
        mViewPager.setAdapter(mCardAdapter);
        mViewPager.setPageTransformer(false, mCardShadowTransformer);
        mCardShadowTransformer.enableScaling(true);
        // Keeps up to three pages on each side alive so neighboring cards stay built while they
        // are scaled.
        mViewPager.setOffscreenPageLimit(3);
        initDifferentScreen();
        suggest.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startSuggestionActivity();
            }
        });
        StatService.onEvent(context, "guest_seeker", "揽客报告PV");
    }
}
