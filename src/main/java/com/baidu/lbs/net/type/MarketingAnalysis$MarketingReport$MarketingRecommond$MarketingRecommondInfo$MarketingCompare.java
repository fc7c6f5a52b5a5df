package com.baidu.lbs.net.type;

import java.io.Serializable;

public class MarketingAnalysis$MarketingReport$MarketingRecommond$MarketingRecommondInfo$MarketingCompare implements Serializable {
            public String content;
            public String content_hl;
            /**
             * Back reference to the info that owns the compare list; fixed once constructed and
             * written on serialization.
             */
            final MarketingAnalysis$MarketingReport$MarketingRecommond$MarketingRecommondInfo info;

            public MarketingAnalysis$MarketingReport$MarketingRecommond$MarketingRecommondInfo$MarketingCompare(MarketingAnalysis$MarketingReport$MarketingRecommond$MarketingRecommondInfo info) {
                this.info = info;
            }

}
