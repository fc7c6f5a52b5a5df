/*
 * Shows a two-tab marketing report fetched over the network, switching a shared state view
 * (loading, or error with retry) against the content wrapper. createContentView binds the child
 * panels and starts the first fetch. Every network outcome ends in refreshUI, which either shows
 * the error view or fills the brief, analysis and recommendation panels from one report entry. The
 * fetched object is kept in mMarketingAnalysis, which the tab listener reads later. Failures leave
 * that field untouched, so a failed retry after an earlier success re-renders the last report.
 */
package com.baidu.lbs.commercialism.marketinganalysis;

import com.baidu.lbs.commercialism.R;

import android.view.View;
import android.widget.TextView;

import com.baidu.lbs.commercialism.app.DuApp;
import com.baidu.lbs.commercialism.base.BaseTitleActivity;
import com.baidu.lbs.net.http.NetCallback;
import com.baidu.lbs.net.http.NetInterface;
import com.baidu.lbs.net.type.MarketingAnalysis;
import com.baidu.lbs.util.Util;
import com.baidu.lbs.widget.TitleTopItemWrapView;

import java.io.IOException;

import okhttp3.Call;

public class MarketingAnalysisActivity extends BaseTitleActivity {

    /**
     * Holds the three report panels; it is hidden whenever mStateView is shown, and the reverse.
     */
    private View mContentWrapper;
    private View mStateView;
    private TitleTopItemWrapView mTitleTopItemWrapView;
    MarketingBriefLayout mMarketingBriefLayout;
    MarketingAnalysisLayout marketingAnalysisLayout;
    MarketingRecommondLayout marketingRecommondLayout;
    /**
     * Last report from a successful request; it stays null until one arrives and is never cleared
     * by a later failure.
     */
    MarketingAnalysis mMarketingAnalysis;

    @Override
    public View createContentView() {
        View root = View.inflate(this, 2130903431, null);
        mContentWrapper = root.findViewById(R.id.content_wrapper);
        mStateView = root.findViewById(R.id.state_view);
        mTitleTopItemWrapView = (TitleTopItemWrapView) root.findViewById(R.id.titletop);
        mMarketingBriefLayout = (MarketingBriefLayout) root.findViewById(R.id.brief);
        marketingAnalysisLayout = (MarketingAnalysisLayout) root.findViewById(R.id.analysis);
        marketingRecommondLayout = (MarketingRecommondLayout) root.findViewById(R.id.recommond);
        // The fetch starts only after every view is bound, because showLoading and refreshUI read
        // mStateView and the panels.
        refreshData();
        return root;
    }

    @Override
    public String getMidText() {
        return "营销报告";
    }

    /**
     * Shows the loading state, then requests the report. Each of the three callbacks ends in
     * refreshUI, so the screen does not stay on the spinner.
     */
    final void refreshData() {
        showLoading();
        NetInterface.getMarketingAnalysis(new NetCallback<MarketingAnalysis>() {
            @Override
            public void onCallFailure(Call call, IOException e) {
                super.onCallFailure(call, e);
                refreshUI();
            }

            @Override
            public void onRequestFailure(int errorCode, String message,
                    MarketingAnalysis data) {
                super.onRequestFailure(errorCode, message, data);
                refreshUI();
            }

            @Override
            public void onRequestSuccess(int status, String message, MarketingAnalysis type) {
                // Stored before refreshUI runs, so the null and size checks there see the new
                // report.
                mMarketingAnalysis = type;
                refreshUI();
            }
        });
    }

    final void refreshUI() {
        // the report is shown only when it holds exactly two tabs
        if(mMarketingAnalysis==null||mMarketingAnalysis.marketing_report==null||
                mMarketingAnalysis.marketing_report.size()!=2){
            showErrorView();
            return;
        }
        // Tab titles come from tab_content of the two entries in list order, so tab index 0 or 1
        // maps straight to the same marketing_report index.
        String[] titles = {mMarketingAnalysis.marketing_report.get(0).tab_content,
                mMarketingAnalysis.marketing_report.get(1).tab_content};
        mTitleTopItemWrapView.setTitle(titles);
        mTitleTopItemWrapView.setOnTitleSelectedListener(new TitleTopItemWrapView.OnTitleSelectedListener() {
            @Override
            public void onTitleSelected(int index) {
                // Selecting tab 1 refills all three panels from entry 1, while the explaination
                // text is shared by both tabs.
                mMarketingBriefLayout.setData(mMarketingAnalysis.marketing_report.get(index).mktanalysis_overview,mMarketingAnalysis.explaination);
                marketingAnalysisLayout.refresh(mMarketingAnalysis.marketing_report.get(index).mktanalysis_detail);
                marketingRecommondLayout.refresh(mMarketingAnalysis.marketing_report.get(index).mktanalysis_reco);
            }
        });
        // Entry 0 is drawn up front so the panels have content before any tab is touched.
        mMarketingBriefLayout.setData(mMarketingAnalysis.marketing_report.get(0).mktanalysis_overview,mMarketingAnalysis.explaination);
        marketingAnalysisLayout.refresh(mMarketingAnalysis.marketing_report.get(0).mktanalysis_detail);
        marketingRecommondLayout.refresh(mMarketingAnalysis.marketing_report.get(0).mktanalysis_reco);
        showContent();
    }

    private void showContent() {
        Util.showView(mContentWrapper);
        Util.hideView(mStateView);
    }

    @Override
    public void showLoading() {
        View loadingIcon = mStateView.findViewById(R.id.state_view_icon);
        loadingIcon.setBackgroundDrawable(DuApp.getAppContext().getResources()
                .getDrawable(2130837947));
        View button = mStateView.findViewById(R.id.state_view_button);
        button.setVisibility(View.GONE);
        View text = mStateView.findViewById(R.id.state_view_text);
        text.setVisibility(View.GONE);
        Util.showView(mStateView);
        Util.hideView(mContentWrapper);
    }

    /**
     * Reuses the state view with a different icon and a visible retry button, while the text view
     * stays hidden.
     */
    private void showErrorView() {
        View loadingIcon = mStateView.findViewById(R.id.state_view_icon);
        loadingIcon.setBackgroundDrawable(DuApp.getAppContext().getResources()
                .getDrawable(2130837814));
        TextView button = (TextView)mStateView.findViewById(R.id.state_view_button);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry shows the spinner and fetches again, ending once more in refreshUI.
                showLoading();
                refreshData();
            }
        });
        button.setBackgroundDrawable(DuApp.getAppContext().getResources().getDrawable(2130838084));
        button.setText("重新加载");
        button.setTextColor(DuApp.getAppContext().getResources().getColor(2131558625));
        View text = mStateView.findViewById(R.id.state_view_text);
        text.setVisibility(View.GONE);
        Util.showView(button);
        Util.showView(mStateView);
        Util.hideView(mContentWrapper);
    }
}
