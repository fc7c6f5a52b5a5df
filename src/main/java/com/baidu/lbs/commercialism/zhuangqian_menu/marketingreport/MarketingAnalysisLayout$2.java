package com.baidu.lbs.commercialism.zhuangqian_menu.marketingreport;

import android.view.View;

import com.baidu.lbs.net.type.MarketingAnalysis;
import com.baidu.lbs.widget.flowlayout.FlowLayout;
import com.baidu.lbs.widget.flowlayout.TagFlowLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Switches the content panels when a tag is tapped.
 */
public class MarketingAnalysisLayout$2 implements TagFlowLayout.OnTagClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final MarketingAnalysisLayout this$0;

    MarketingAnalysisLayout$2(MarketingAnalysisLayout this$0) {
        this.this$0 = this$0;
    }

    @Override
    public boolean onTagClick(View view, int position, FlowLayout parent) {
        if (PatchProxy.isSupport(new Object[]{view, new Integer(position), parent}, this, changeQuickRedirect, false, 4602, new Class[]{View.class, Integer.TYPE, FlowLayout.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{view, new Integer(position), parent}, this, changeQuickRedirect, false, 4602, new Class[]{View.class, Integer.TYPE, FlowLayout.class}, Boolean.TYPE)).booleanValue();
        }
        // Content and suggestion are both taken from the same item, so the two panels stay in
        // step.
        this.this$0.refreshContent((MarketingAnalysis.MarketingReport.MarketingDetail.MarketingDetailInfo) this.this$0.detailInfos.get(position));
        this.this$0.refreshSuggest((MarketingAnalysis.MarketingReport.MarketingDetail.MarketingDetailInfo) this.this$0.detailInfos.get(position));
        // Every tap returns true.
        return true;
    }
}
