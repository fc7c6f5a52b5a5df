package com.baidu.lbs.net.type;

import java.io.Serializable;

public class MarketingAnalysis$MarketingReport implements Serializable {
    public String tab_content;
    /**
     * The three mktanalysis_ sections are independent fields; any of them can be null until
     * assigned.
     */
    public MarketingAnalysis$MarketingReport$MarketingBrief mktanalysis_overview;
    public MarketingAnalysis$MarketingReport$MarketingDetail mktanalysis_detail;
    public MarketingAnalysis$MarketingReport$MarketingRecommond mktanalysis_reco;
    final MarketingAnalysis analysis;

    public MarketingAnalysis$MarketingReport(MarketingAnalysis analysis) {
        this.analysis = analysis;
    }

}
