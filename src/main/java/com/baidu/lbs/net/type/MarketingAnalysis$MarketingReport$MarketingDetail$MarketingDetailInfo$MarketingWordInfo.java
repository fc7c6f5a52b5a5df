package com.baidu.lbs.net.type;

import java.io.Serializable;

/**
 * Each text part is paired by name with an _hl field; nothing in code ties the two together.
 */
public class MarketingAnalysis$MarketingReport$MarketingDetail$MarketingDetailInfo$MarketingWordInfo implements Serializable {
        public String part1;
        public String part1_hl;
        public String part2;
        public String part2_hl;
        final MarketingAnalysis$MarketingReport$MarketingDetail$MarketingDetailInfo info;

        public MarketingAnalysis$MarketingReport$MarketingDetail$MarketingDetailInfo$MarketingWordInfo(MarketingAnalysis$MarketingReport$MarketingDetail$MarketingDetailInfo info) {
            this.info = info;
        }

}
