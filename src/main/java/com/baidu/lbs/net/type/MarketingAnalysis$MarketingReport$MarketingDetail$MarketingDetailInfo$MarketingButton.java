package com.baidu.lbs.net.type;

import java.io.Serializable;

public class MarketingAnalysis$MarketingReport$MarketingDetail$MarketingDetailInfo$MarketingButton implements Serializable {
        public String url;
        public String content;
        /**
         * Set once; this type is distinct from the recommendation button with the same simple
         * name.
         */
        final MarketingAnalysis$MarketingReport$MarketingDetail$MarketingDetailInfo info;

        public MarketingAnalysis$MarketingReport$MarketingDetail$MarketingDetailInfo$MarketingButton(MarketingAnalysis$MarketingReport$MarketingDetail$MarketingDetailInfo info) {
            this.info = info;
        }

}
