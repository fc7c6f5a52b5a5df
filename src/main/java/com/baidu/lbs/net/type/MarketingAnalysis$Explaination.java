package com.baidu.lbs.net.type;

import java.io.Serializable;

public class MarketingAnalysis$Explaination implements Serializable{
    public String name;
    public String content;
    /**
     * Set only by the constructor; serializing an entry also serializes this whole parent.
     */
    final MarketingAnalysis analysis;

    public MarketingAnalysis$Explaination(MarketingAnalysis analysis) {
        this.analysis = analysis;
    }

}
