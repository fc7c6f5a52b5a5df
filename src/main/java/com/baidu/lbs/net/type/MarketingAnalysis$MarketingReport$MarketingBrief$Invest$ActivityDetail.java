package com.baidu.lbs.net.type;

import java.io.Serializable;

public class MarketingAnalysis$MarketingReport$MarketingBrief$Invest$ActivityDetail implements Serializable {
        public String name;
        public String content;
        public String sub_content;
        /**
         * Fixed at construction; with no no-arg constructor, every instance needs its Invest.
         */
        final MarketingAnalysis$MarketingReport$MarketingBrief$Invest invest;

        public MarketingAnalysis$MarketingReport$MarketingBrief$Invest$ActivityDetail(MarketingAnalysis$MarketingReport$MarketingBrief$Invest invest) {
            this.invest = invest;
        }

}
