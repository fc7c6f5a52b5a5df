package com.baidu.lbs.net.type;

import java.io.Serializable;
import java.util.List;

public class MarketingAnalysis$MarketingReport$MarketingDetail implements Serializable {
    public String title;
    public String date;
    /**
     * Entries carry their own parent reference, which need not be this detail; nothing here checks
     * that.
     */
    public List<MarketingAnalysis$MarketingReport$MarketingDetail$MarketingDetailInfo> list;
    final MarketingAnalysis$MarketingReport report;

    public MarketingAnalysis$MarketingReport$MarketingDetail(MarketingAnalysis$MarketingReport report) {
        this.report = report;
    }

}
