package com.baidu.lbs.net.type;

import java.io.Serializable;
import java.util.List;

public class MarketingAnalysis$MarketingReport$MarketingDetail$MarketingDetailInfo$MarketingSuggest implements Serializable {
        /**
         * A list of rows next to a single desc; either one stays null until assigned.
         */
        public List<MarketingAnalysis$MarketingReport$MarketingDetail$MarketingDetailInfo$MarketingSuggest$MarketingDataInfo> data;
        public MarketingAnalysis$MarketingReport$MarketingDetail$MarketingDetailInfo$MarketingSuggest$MarketingDescInfo desc;
        /**
         * Back reference to the owning info; it is not transient, so it is written whenever a
         * suggest is serialized.
         */
        final MarketingAnalysis$MarketingReport$MarketingDetail$MarketingDetailInfo info;

        public MarketingAnalysis$MarketingReport$MarketingDetail$MarketingDetailInfo$MarketingSuggest(MarketingAnalysis$MarketingReport$MarketingDetail$MarketingDetailInfo info) {
            this.info = info;
        }

}
