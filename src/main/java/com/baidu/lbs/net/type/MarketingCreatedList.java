package com.baidu.lbs.net.type;

import java.util.List;

/**
 * Nothing here keeps total equal to the size of marketing_list.
 */
public class MarketingCreatedList {
    public int total;
    public List<MarketingCreatedList$MarketingCreated> marketing_list;

}
