package com.baidu.lbs.net.type;

import java.io.Serializable;

public class MarketingAnalysis$MarketingReport$MarketingBrief$Benefit$BenefitDetail implements Serializable {
    public String col_1;
    public String col_1_hl;
    public String col_2;
    public String col_2_hl;
    /**
     * Back reference that is not transient, so serializing one detail row also writes the Benefit
     * and everything it reaches.
     */
    final MarketingAnalysis$MarketingReport$MarketingBrief$Benefit benefit;

    public MarketingAnalysis$MarketingReport$MarketingBrief$Benefit$BenefitDetail(MarketingAnalysis$MarketingReport$MarketingBrief$Benefit benefit) {
        this.benefit = benefit;
    }

}
