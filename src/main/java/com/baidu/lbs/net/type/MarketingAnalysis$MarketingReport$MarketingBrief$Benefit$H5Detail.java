package com.baidu.lbs.net.type;

import java.io.Serializable;

public class MarketingAnalysis$MarketingReport$MarketingBrief$Benefit$H5Detail implements Serializable {
        public String content;
        public String url;
        /**
         * Back reference to the owning Benefit; fixed at construction and written whenever this
         * object is serialized.
         */
        final MarketingAnalysis$MarketingReport$MarketingBrief$Benefit benefit;

        public MarketingAnalysis$MarketingReport$MarketingBrief$Benefit$H5Detail(MarketingAnalysis$MarketingReport$MarketingBrief$Benefit benefit) {
            this.benefit = benefit;
        }

}
