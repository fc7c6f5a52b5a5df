/*
 * Contract for a view that populates itself from a MessageNoticeInfo.
 */
package com.baidu.lbs.commercialism.messagenotice;

import com.baidu.lbs.net.type.MessageNoticeInfo;

public interface IMessageCustomView {

    void initView(MessageNoticeInfo info);
}
