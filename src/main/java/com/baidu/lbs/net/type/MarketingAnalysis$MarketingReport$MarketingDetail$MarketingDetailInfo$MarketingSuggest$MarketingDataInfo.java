package com.baidu.lbs.net.type;

import java.io.Serializable;

public class MarketingAnalysis$MarketingReport$MarketingDetail$MarketingDetailInfo$MarketingSuggest$MarketingDataInfo implements Serializable {
            public String content;
            public String content_hl;
            /**
             * Set once by the constructor; serializing a data row writes the suggest, its info and
             * everything up to the root.
             */
            final MarketingAnalysis$MarketingReport$MarketingDetail$MarketingDetailInfo$MarketingSuggest suggest;

            public MarketingAnalysis$MarketingReport$MarketingDetail$MarketingDetailInfo$MarketingSuggest$MarketingDataInfo(MarketingAnalysis$MarketingReport$MarketingDetail$MarketingDetailInfo$MarketingSuggest suggest) {
                this.suggest = suggest;
            }

}
