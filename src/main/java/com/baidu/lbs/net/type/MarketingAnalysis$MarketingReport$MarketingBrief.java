package com.baidu.lbs.net.type;

import java.io.Serializable;

public class MarketingAnalysis$MarketingReport$MarketingBrief implements Serializable {
    public String title;
    public String date;
    public MarketingAnalysis$MarketingReport$MarketingBrief$Invest invest;
    public MarketingAnalysis$MarketingReport$MarketingBrief$Benefit benefit;
    /**
     * The owning report; serializing this brief also writes that report and its sibling sections.
     */
    final MarketingAnalysis$MarketingReport report;

    public MarketingAnalysis$MarketingReport$MarketingBrief(MarketingAnalysis$MarketingReport report) {
        this.report = report;
    }

}
