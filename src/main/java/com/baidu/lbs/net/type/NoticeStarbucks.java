package com.baidu.lbs.net.type;

/**
 * If unset, is_show is 0, which means no prompt per its comment.
 */
public class NoticeStarbucks {

    // 是否显示推送提示：1 是，0 否
    public int is_show;

    // 未配送订单个数
    public int remind_count;
}
