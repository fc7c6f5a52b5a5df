package com.baidu.lbs.commercialism.zhuangqian_menu.user_evaluate.model;

import java.io.Serializable;

/**
 * Serializing a reply also serializes its owning comment and that comment's list.
 */
public class UserEvaluateDataList$CommentData$ShopReply implements Serializable {
    public String content;
    public String create_time;
    final UserEvaluateDataList$CommentData comment;
    
    public UserEvaluateDataList$CommentData$ShopReply(final UserEvaluateDataList$CommentData comment) {
        this.comment = comment;
    }
}
