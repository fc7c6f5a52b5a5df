package com.baidu.lbs.net.type;

import java.io.Serializable;

public class MarketingAnalysis$MarketingReport$MarketingDetail$MarketingDetailInfo$MarketingSuggest$MarketingDescInfo implements Serializable {
            public String name;
            public String content;
            /**
             * A suggest holds a single desc but a list of data rows; this reference leads back to
             * that suggest.
             */
            final MarketingAnalysis$MarketingReport$MarketingDetail$MarketingDetailInfo$MarketingSuggest suggest;

            public MarketingAnalysis$MarketingReport$MarketingDetail$MarketingDetailInfo$MarketingSuggest$MarketingDescInfo(MarketingAnalysis$MarketingReport$MarketingDetail$MarketingDetailInfo$MarketingSuggest suggest) {
                this.suggest = suggest;
            }

}
