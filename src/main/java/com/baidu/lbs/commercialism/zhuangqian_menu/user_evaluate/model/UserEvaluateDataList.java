package com.baidu.lbs.commercialism.zhuangqian_menu.user_evaluate.model;

import com.baidu.lbs.net.type.UserEvaluateResultList$ShopList;

import java.io.Serializable;
import java.util.List;

/**
 * Counts, pages and scores are held as strings, and callers must parse them. Every field is null
 * until filled.
 */
public class UserEvaluateDataList implements Serializable {
    public UserEvaluateDataList$Permission permission;
    public List<UserEvaluateResultList$ShopList> shoplist;
    public String curr_page;
    public String page_count;
    public String average_dish_score;
    public String average_service_score;
    public String reply_total;
    public String average_score;
    public String unreply_bad_total;
    public String page_size;
    public String unreply_total;
    public String comment_total;
    public List<UserEvaluateDataList$CommentData> comment_list;
    public String total;
}
