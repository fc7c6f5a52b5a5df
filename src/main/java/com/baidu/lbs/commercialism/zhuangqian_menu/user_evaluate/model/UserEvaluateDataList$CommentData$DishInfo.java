package com.baidu.lbs.commercialism.zhuangqian_menu.user_evaluate.model;

import java.io.Serializable;

/**
 * Serializing a dish also serializes its owning comment, and through it the whole list.
 */
public class UserEvaluateDataList$CommentData$DishInfo implements Serializable {
    public String id;
    public String name;
    public String other_dish_id;
    final UserEvaluateDataList$CommentData comment;
    
    public UserEvaluateDataList$CommentData$DishInfo(final UserEvaluateDataList$CommentData comment) {
        this.comment = comment;
    }
}
