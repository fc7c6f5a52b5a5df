package com.baidu.lbs.net.type;

public class MarketingCreatedList$ManjianRule {
        public String rule_desc;
        /**
         * Fixed at construction; this rule has no no-arg constructor.
         */
        final MarketingCreatedList createdList;

        public MarketingCreatedList$ManjianRule(MarketingCreatedList createdList) {
            this.createdList = createdList;
        }

}
