/*
 * Shows a two-tab marketing report with a loading view, an error view with retry, and the report
 * content. createContentView binds the child views and calls refreshData, which shows loading and
 * requests the analysis. Every callback outcome, success, failed response or transport failure,
 * ends in refreshUI, which decides between the error view and the content. The data come only from
 * the stored analysis: refreshUI shows report 0, and the tab listener later shows the report at
 * the chosen index. The state view and the content wrapper take turns being visible, one shown
 * while the other is hidden.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.marketingreport;

import android.view.View;
import android.widget.TextView;

import com.baidu.lbs.commercialism.R;
import com.baidu.lbs.commercialism.app.DuApp;
import com.baidu.lbs.commercialism.base.BaseTitleActivity;
import com.baidu.lbs.net.http.NetInterface;
import com.baidu.lbs.net.type.MarketingAnalysis;
import com.baidu.lbs.util.Util;
import com.baidu.lbs.widget.TitleTopItemWrapView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import android.util.Log;
import com.baidu.lbs.commercialism.login.LoginManager;
import com.baidu.lbs.net.http.NetCallback;
import java.io.IOException;
import okhttp3.Call;

/**
 * Activity for marketing report
 */
public class MarketingAnalysisActivity extends BaseTitleActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null until the first successful response; failures never clear it, so a failure after an
     * earlier success makes refreshUI show the old report again.
     */
    MarketingAnalysis mMarketingAnalysis;
    MarketingAnalysisLayout marketingAnalysisLayout;
    MarketingRecommondLayout marketingRecommondLayout;
    MarketingBriefLayout mMarketingBriefLayout;
    /**
     * Holds the loading and error visuals; showLoading and showErrorView reconfigure its image,
     * retry button and text each time.
     */
    private View mStateView;

    private View mContentWrapper;

    private TitleTopItemWrapView mTitleTopItemWrapView;

    @Override
    public String getMidText() {
        return "营销报告";
    }

    @Override
    public View createContentView() {
        // When changeQuickRedirect is set and PatchProxy.isSupport accepts this method's id, the
        // body is replaced by PatchProxy.accessDispatch; every method below with the same guard
        // follows this pattern.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4593, new Class[0], View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4593, new Class[0], View.class);
        }
        View root = View.inflate(this, R.layout.activity_marketing_analyse, null);
        mContentWrapper = root.findViewById(R.id.content_wrapper);
        mStateView = root.findViewById(R.id.state_container);

        mTitleTopItemWrapView = (TitleTopItemWrapView) root.findViewById(R.id.single_choice_tab_title);
        mMarketingBriefLayout = (MarketingBriefLayout) root.findViewById(R.id.layout_marketing_brief);
        marketingAnalysisLayout = (MarketingAnalysisLayout) root.findViewById(R.id.layout_marketing_analysis);
        marketingRecommondLayout = (MarketingRecommondLayout) root.findViewById(R.id.layout_marketing_recommond);
        // Must come after the lookups above, because showLoading inside refreshData uses
        // mStateView and mContentWrapper.
        refreshData();
        return root;
    }


    @Override
    public void showLoading() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4594, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4594, new Class[0], Void.TYPE);
            return;
        }
        mStateView.findViewById(R.id.img_state).setBackgroundDrawable(DuApp.getAppContext().getResources().getDrawable(R.drawable.state_loading));
        // Loading shows only the image, so the retry button and text left from an earlier error
        // view are hidden again.
        mStateView.findViewById(R.id.btn_refresh).setVisibility(View.GONE);
        mStateView.findViewById(R.id.txt_content).setVisibility(View.GONE);
        Util.showView(mStateView);
        Util.hideView(mContentWrapper);
    }

    private void showErrorView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4595, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4595, new Class[0], Void.TYPE);
            return;
        }
        mStateView.findViewById(R.id.img_state).setBackgroundDrawable(DuApp.getAppContext().getResources().getDrawable(R.drawable.state_net_error));
        TextView textView = (TextView) mStateView.findViewById(R.id.btn_refresh);
        // Each time the error view is shown, the button gets a new RetryClickListener, which
        // replaces the one set before.
        textView.setOnClickListener(new RetryClickListener(this));
        textView.setBackgroundDrawable(DuApp.getAppContext().getResources().getDrawable(R.drawable.view_shape_round_button_red));
        textView.setText("重新加载");
        textView.setTextColor(DuApp.getAppContext().getResources().getColor(R.color.white));
        mStateView.findViewById(R.id.txt_content).setVisibility(View.GONE);
        Util.showView(textView);
        Util.showView(mStateView);
        Util.hideView(mContentWrapper);
    }

    final void refreshData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4598, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4598, new Class[0], Void.TYPE);
            return;
        }
        showLoading();
        NetInterface.getMarketingAnalysis(new MarketingAnalysisCallback(this));
    }


    final void refreshUI() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4597, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4597, new Class[0], Void.TYPE);
        } else if (mMarketingAnalysis == null || mMarketingAnalysis.marketing_report == null || mMarketingAnalysis.marketing_report.size() != 2) {
            showErrorView();
        } else {
            String[] titles = new String[]{mMarketingAnalysis.marketing_report.get(0).tab_content,
                    mMarketingAnalysis.marketing_report.get(1).tab_content};

            mTitleTopItemWrapView.setTitle(titles);
            // The listener reads mMarketingAnalysis when a tab is clicked, not when it is set, so
            // it always shows the data stored most recently.
            mTitleTopItemWrapView.setOnTitleSelectedListener(new ReportTabSelectedListener(this));


            // The first tab's data is shown at first. Switching tabs is handled by
            // ReportTabSelectedListener.
            mMarketingBriefLayout.setData(mMarketingAnalysis.marketing_report.get(0).mktanalysis_overview,mMarketingAnalysis.explaination);
            marketingAnalysisLayout.refresh(mMarketingAnalysis.marketing_report.get(0).mktanalysis_detail);
            marketingRecommondLayout.refresh(mMarketingAnalysis.marketing_report.get(0).mktanalysis_reco);
            showContent();
        }
    }

    private void showContent() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4596, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4596, new Class[0], Void.TYPE);
            return;
        }
        Util.showView(mContentWrapper);
        Util.hideView(mStateView);
    }

    public static class RetryClickListener implements View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        final MarketingAnalysisActivity activity;

        RetryClickListener(MarketingAnalysisActivity activity) {
            this.activity = activity;
        }

        public void onClick(View v) {
            if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 4588, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 4588, new Class[]{View.class}, Void.TYPE);
                return;
            }
            // Restarts the whole load; the result again arrives through MarketingAnalysisCallback
            // and refreshUI.
            this.activity.showLoading();
            this.activity.refreshData();
        }
    }

    public static class ReportTabSelectedListener implements TitleTopItemWrapView.OnTitleSelectedListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        final MarketingAnalysisActivity activity;

        ReportTabSelectedListener(MarketingAnalysisActivity activity) {
            this.activity = activity;
        }

        public void onTitleSelected(int position) {
            if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 4589, new Class[]{Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 4589, new Class[]{Integer.TYPE}, Void.TYPE);
                return;
            }
            // position indexes marketing_report directly; refreshUI only installs this listener
            // when the list has exactly two entries, so positions 0 and 1 stay valid for that
            // data.
            this.activity.mMarketingBriefLayout.setData(this.activity.mMarketingAnalysis.marketing_report.get(position).mktanalysis_overview, this.activity.mMarketingAnalysis.explaination);
            this.activity.marketingAnalysisLayout.refresh(this.activity.mMarketingAnalysis.marketing_report.get(position).mktanalysis_detail);
            this.activity.marketingRecommondLayout.refresh(this.activity.mMarketingAnalysis.marketing_report.get(position).mktanalysis_reco);
        }
    }

    public static class MarketingAnalysisCallback extends NetCallback<MarketingAnalysis> {
        public static ChangeQuickRedirect changeQuickRedirect;
        final MarketingAnalysisActivity activity;

        MarketingAnalysisCallback(MarketingAnalysisActivity activity) {
            this.activity = activity;
        }

        public void onRequestSuccess(int what, String response, MarketingAnalysis marketingAnalysis) {
            if (PatchProxy.isSupport(new Object[]{new Integer(what), response, marketingAnalysis}, this, changeQuickRedirect, false, 4591, new Class[]{Integer.TYPE, String.class, MarketingAnalysis.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(what), response, marketingAnalysis}, this, changeQuickRedirect, false, 4591, new Class[]{Integer.TYPE, String.class, MarketingAnalysis.class}, Void.TYPE);
                return;
            }
            // A null response is stored as it is, and refreshUI turns it into the error view.
            this.activity.mMarketingAnalysis = marketingAnalysis;
            this.activity.refreshUI();
        }

        public void onRequestFailure(int errorCode, String msg, MarketingAnalysis result) {
            if (PatchProxy.isSupport(new Object[]{new Integer(errorCode), msg, result}, this, changeQuickRedirect, false, 4592, new Class[]{Integer.TYPE, String.class, MarketingAnalysis.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(errorCode), msg, result}, this, changeQuickRedirect, false, 4592, new Class[]{Integer.TYPE, String.class, MarketingAnalysis.class}, Void.TYPE);
                return;
            }
            // The base handling runs first, then the screen is redrawn from whatever analysis is
            // stored, and only after that does -409 start the cookie-expiry re-login for this
            // activity.
            super.onRequestFailure(errorCode, msg, result);
            this.activity.refreshUI();
            if (errorCode == -409) {
                Log.e("cookieExpiredRelogin", "getMarketingAnalysis");
                LoginManager.getInstance().cookieExpiredRelogin(this.activity);
            }
        }

        public void onCallFailure(Call call, IOException exception) {
            if (PatchProxy.isSupport(new Object[]{call, exception}, this, changeQuickRedirect, false, 4590, new Class[]{Call.class, IOException.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{call, exception}, this, changeQuickRedirect, false, 4590, new Class[]{Call.class, IOException.class}, Void.TYPE);
                return;
            }
            super.onCallFailure(call, exception);
            // Transport failure is handled like a failed response but without the -409 re-login.
            this.activity.refreshUI();
        }
    }
}
