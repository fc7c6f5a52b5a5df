/*
 * Holds one page of evaluation results: the counts below, an array of UserEvaluateInfo comments,
 * and id and name pairs for shops; neither this class nor ShopList is Serializable.
 */
package com.baidu.lbs.net.type;

public class UserEvaluateResultList {
    // 全部评论数
    public int total;
    // 待处理的差评数
    public int unreply_bad_total;
    // 待回复评论数
    public int unreply_total;
    // 已回复评论数
    public int reply_total;
    public UserEvaluateInfo[] comment_list;
    public UserEvaluateResultList.ShopList[] shoplist;

    public static class ShopList {
    	public String shop_id;
    	public String shop_name;
    }
}
