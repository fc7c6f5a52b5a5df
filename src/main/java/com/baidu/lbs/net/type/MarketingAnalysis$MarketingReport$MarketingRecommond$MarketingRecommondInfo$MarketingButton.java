package com.baidu.lbs.net.type;

import java.io.Serializable;

public class MarketingAnalysis$MarketingReport$MarketingRecommond$MarketingRecommondInfo$MarketingButton implements Serializable {
        public String url;
        public String content;
        /**
         * A separate type from the detail-section button with the same simple name; the two cannot
         * be used interchangeably.
         */
        final MarketingAnalysis$MarketingReport$MarketingRecommond$MarketingRecommondInfo info;

        public MarketingAnalysis$MarketingReport$MarketingRecommond$MarketingRecommondInfo$MarketingButton(MarketingAnalysis$MarketingReport$MarketingRecommond$MarketingRecommondInfo info) {
            this.info = info;
        }

}
