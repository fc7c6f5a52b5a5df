package com.baidu.lbs.net.type;

import java.io.Serializable;
import java.util.List;

public class MarketingAnalysis$MarketingReport$MarketingDetail$MarketingDetailInfo implements Serializable {
    public String title;
    public List<MarketingAnalysis$MarketingReport$MarketingDetail$MarketingDetailInfo$MarketingWordInfo> word;
    public MarketingAnalysis$MarketingReport$MarketingDetail$MarketingDetailInfo$MarketingSuggest suggest;
    public MarketingAnalysis$MarketingReport$MarketingDetail$MarketingDetailInfo$MarketingButton button;
    /**
     * Graph entries are plain strings; nothing here checks their format.
     */
    public List<String> graph;
    /**
     * Set once; serializing an info writes the detail above it and everything up to the root.
     */
    final MarketingAnalysis$MarketingReport$MarketingDetail detail;

    public MarketingAnalysis$MarketingReport$MarketingDetail$MarketingDetailInfo(MarketingAnalysis$MarketingReport$MarketingDetail detail) {
        this.detail = detail;
    }

}
