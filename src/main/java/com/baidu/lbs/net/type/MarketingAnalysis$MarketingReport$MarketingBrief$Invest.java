package com.baidu.lbs.net.type;

import java.io.Serializable;
import java.util.List;

public class MarketingAnalysis$MarketingReport$MarketingBrief$Invest implements Serializable {
        public String title;
        public String desc;
        /**
         * Kept as text, not a number, so formatting or parsing is left to callers.
         */
        public String invest_total;
        public String shop_notice;
        public String explanation_url;
        public List<MarketingAnalysis$MarketingReport$MarketingBrief$Invest$ActivityDetail> activity_detail;
        /**
         * Not transient, so serializing an Invest also writes the brief above it.
         */
        final MarketingAnalysis$MarketingReport$MarketingBrief brief;

        public MarketingAnalysis$MarketingReport$MarketingBrief$Invest(MarketingAnalysis$MarketingReport$MarketingBrief brief) {
            this.brief = brief;
        }

}
