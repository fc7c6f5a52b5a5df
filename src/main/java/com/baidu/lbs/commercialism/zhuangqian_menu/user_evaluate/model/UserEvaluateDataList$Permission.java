package com.baidu.lbs.commercialism.zhuangqian_menu.user_evaluate.model;

import java.io.Serializable;

/**
 * Flags are held as strings. The listData back-reference is serialized together with this object.
 */
public class UserEvaluateDataList$Permission implements Serializable {
    public UserEvaluateDataList$Permission(UserEvaluateDataList listData) {
        this.listData = listData;
    }
    
    final UserEvaluateDataList listData;
    
    public String can_score;
    public String is_replyed;
    public String reply_score;
    public String can_coupon;
    public String can_set_top;
    public String show_top_guide;
}
