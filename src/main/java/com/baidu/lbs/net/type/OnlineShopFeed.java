/*
 * Feed items, each with a status, tips and url, plus whether the shop can go online and the
 * related tip text.
 */
package com.baidu.lbs.net.type;

import java.util.List;

public class OnlineShopFeed {
    public List<FeedListInfo> feed_list;
    public String is_can_onlineshop;
    public String onlineshop_tips;

    public class FeedListInfo {
        public int status;
        public String tips;
        public String url;
    }
}
