package com.baidu.lbs.manager;

import com.baidu.lbs.net.type.FirstPageDatas$FeedInfo$UnreadMessage;

import java.util.List;

/**
 * Pairs a feed_type code with unread messages, tied to the given manager.
 */
public class FirstPageDataManager$UnReadMessageWrapper {
    public int feed_type;
    public List<FirstPageDatas$FeedInfo$UnreadMessage> list;
    final FirstPageDataManager manager;

    public FirstPageDataManager$UnReadMessageWrapper(FirstPageDataManager firstPageDataManager) {
        this.manager = firstPageDataManager;
    }
}
