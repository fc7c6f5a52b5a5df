package com.baidu.lbs.commercialism.zhuangqian_menu.marketingreport;

import com.baidu.lbs.widget.TitleTopItemWrapView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MarketingAnalysisActivity$2 implements TitleTopItemWrapView.OnTitleSelectedListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final MarketingAnalysisActivity this$0;

    MarketingAnalysisActivity$2(MarketingAnalysisActivity this$0) {
        this.this$0 = this$0;
    }

    /**
     * Redraws the three sections from the chosen tab's report. The listener is set only after
     * refreshUI has seen exactly two entries. Position indexes marketing_report without a bounds
     * check of its own.
     */
    public void onTitleSelected(int position) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 4589, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 4589, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        this.this$0.mMarketingBriefLayout.setData(this.this$0.mMarketingAnalysis.marketing_report.get(position).mktanalysis_overview, this.this$0.mMarketingAnalysis.explaination);
        this.this$0.marketingAnalysisLayout.refresh(this.this$0.mMarketingAnalysis.marketing_report.get(position).mktanalysis_detail);
        this.this$0.marketingRecommondLayout.refresh(this.this$0.mMarketingAnalysis.marketing_report.get(position).mktanalysis_reco);
    }
}
