package com.baidu.lbs.net.type;

import java.util.List;

public class MarketingEndList {
    /**
     * Null until assigned; there is no count field, so use the list size.
     */
    public List<MarketingEndList$MarketingEnd> activity_list;

}
