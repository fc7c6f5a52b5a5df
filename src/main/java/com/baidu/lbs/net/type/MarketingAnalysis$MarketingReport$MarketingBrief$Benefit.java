package com.baidu.lbs.net.type;

import java.io.Serializable;
import java.util.List;

/**
 * Amounts such as total_income are kept as strings, so any arithmetic needs parsing first.
 */
public class MarketingAnalysis$MarketingReport$MarketingBrief$Benefit implements Serializable {
        public String title;
        public String desc;
        public String total_income;
        public String explanation_url;
        public MarketingAnalysis$MarketingReport$MarketingBrief$Benefit$H5Detail data_detail;
        /**
         * Null until assigned; check it before iterating.
         */
        public List<MarketingAnalysis$MarketingReport$MarketingBrief$Benefit$BenefitDetail> benefit_detail;
        final MarketingAnalysis$MarketingReport$MarketingBrief brief;

        public MarketingAnalysis$MarketingReport$MarketingBrief$Benefit(MarketingAnalysis$MarketingReport$MarketingBrief brief) {
            this.brief = brief;
        }

}
