package com.baidu.lbs.net.type;

public class MarketingEndList$MarketingEnd {
    public String activity_type;
    public String name;
    /**
     * The count is a string; parse it before doing any arithmetic.
     */
    public String num;
    public String icon;
    final MarketingEndList endList;

    public MarketingEndList$MarketingEnd(MarketingEndList endList) {
        this.endList = endList;
    }

}
