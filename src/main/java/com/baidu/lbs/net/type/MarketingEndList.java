/*
 * Holds a list of ended activities, each a plain record of type, name, count and icon strings
 * linked back to its MarketingEndList.
 */
package com.baidu.lbs.net.type;

import java.util.List;

public class MarketingEndList {
    public List<MarketingEndList.MarketingEnd> activity_list;

    public static class MarketingEnd {
        public String activity_type;
        public String name;
        public String num;
        public String icon;
        final MarketingEndList endList;

        public MarketingEnd(MarketingEndList endList) {
            this.endList = endList;
        }

    }
}
