package com.baidu.lbs.net.type;

import java.io.Serializable;
import java.util.List;

/**
 * 用户评论Bean
 */
public class UserEvaluateInfo implements Serializable{
	/**
	 * Scores and ids are strings, reply_id is an int and the deletion flags are booleans. An unset
	 * value leaves 0 or false, which reads as not deleted and, for comment_status, as not hidden.
	 */
	private static final long serialVersionUID = 1L;
	/**父评价ID*/
	public String comment_show_id;
	/**评价ID*/
	public String comment_id;
	/**父评价是否删除 true 删除 false 未删除*/
	public boolean is_deleted;
	/**评价是否隐藏，0-没隐藏，1-隐藏，2-申诉成功不显示，3-申诉成功，在申诉列表中对商户可见，让商户查看原因*/
	public int comment_status;
	/**评论内容*/
	public String content;
	/**评论创建时间*/
	public String create_time;
	/**评论城市*/
	public String city_name;
	/**评论快菜名称*/
	public String shop_name;
	/**代付订单号*/
	public String order_id;
	/**总体评分*/
	public String score;
	/**服务评分*/
	public String service_score;
	/**评论来源*/
	public String source_name;
	/**外卖发布ID*/
	public String waimai_release_id;
	/**更多内容*/
	public List<UserEvaluateInfo.CommentLabel> comment_labels;
	/**推荐菜品*/
	public String recommend_dishes;
	/**差评菜品*/
	public String bad_dishes;
	/**消费时间*/
	public String cost_time;
	/**点评项目名称*/
	public String pass_name;
	/**环境评分*/
	public String dish_score;
	/**评论下线原因*/
	public String delete_by;
	/**回复删除人*/
	public String reply_delete_by;
	/**回复是否被删除 true 删除 false 未删除*/
	public boolean is_reply_deleted;
	/**回复ID*/
	public int reply_id;
	/**店家回复*/
	public UserEvaluateInfo.ShopReply shop_reply;

    /**
     * 用户评论标签
     */
    public static class CommentLabel {
    	/**
    	 * Label text only; it may be null.
    	 */
    	public String content;
    }

    /**
     * 店家回复
     */
    public static class ShopReply {
    	/**
    	 * create_time is a string, as on UserEvaluateInfo.
    	 */
    	public String content;
    	public String create_time;
    }
}
