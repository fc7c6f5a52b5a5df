/*
 * Serializable wrapper for a list of MessageNoticeInfo items. The list is null unless set.
 */
package com.baidu.lbs.net.type;

import java.io.Serializable;
import java.util.List;

public class MessageNoticeList implements Serializable {
    public List<MessageNoticeInfo> message_list;
}
