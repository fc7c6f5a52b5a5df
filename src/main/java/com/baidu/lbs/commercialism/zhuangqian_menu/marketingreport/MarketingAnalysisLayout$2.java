package com.baidu.lbs.commercialism.zhuangqian_menu.marketingreport;

import android.text.TextUtils;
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
        // step. Null items and items with an empty title got no tag, so position counts only
        // the tagged items.
        MarketingAnalysis.MarketingReport.MarketingDetail.MarketingDetailInfo tapped = null;
        int tag = -1;
        for (MarketingAnalysis.MarketingReport.MarketingDetail.MarketingDetailInfo info : this.this$0.detailInfos) {
            if (info != null && !TextUtils.isEmpty(info.title) && ++tag == position) {
                tapped = info;
                break;
            }
        }
        this.this$0.refreshContent(tapped);
        this.this$0.refreshSuggest(tapped);
        // Every tap returns true.
        return true;
    }
}
