package com.baidu.lbs.net.type;

import java.io.Serializable;
import java.util.List;

public class MarketingAnalysis$MarketingReport$MarketingRecommond implements Serializable {
    public String title;
    /**
     * Same field name as the detail section's list, but it holds recommendation entries.
     */
    public List<MarketingAnalysis$MarketingReport$MarketingRecommond$MarketingRecommondInfo> list;
    final MarketingAnalysis$MarketingReport report;

    public MarketingAnalysis$MarketingReport$MarketingRecommond(MarketingAnalysis$MarketingReport report) {
        this.report = report;
    }

}
