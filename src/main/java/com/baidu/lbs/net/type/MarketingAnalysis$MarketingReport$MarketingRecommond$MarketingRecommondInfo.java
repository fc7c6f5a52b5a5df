package com.baidu.lbs.net.type;

import java.io.Serializable;
import java.util.List;

public class MarketingAnalysis$MarketingReport$MarketingRecommond$MarketingRecommondInfo implements Serializable {
    public String title;
    public String desc;
    public String icon;
    public MarketingAnalysis$MarketingReport$MarketingRecommond$MarketingRecommondInfo$MarketingButton button;
    /**
     * Null until assigned, like every object and list field here; check it before reading.
     */
    public List<MarketingAnalysis$MarketingReport$MarketingRecommond$MarketingRecommondInfo$MarketingCompare> compare;
    /**
     * Fixed at construction; serializing this info also writes the whole recommendation section.
     */
    final MarketingAnalysis$MarketingReport$MarketingRecommond recommond;

    public MarketingAnalysis$MarketingReport$MarketingRecommond$MarketingRecommondInfo(MarketingAnalysis$MarketingReport$MarketingRecommond recommond) {
        this.recommond = recommond;
    }

}
