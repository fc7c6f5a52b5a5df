/*
 * Holds one page of user evaluations: paging counts, average scores, reply totals, a permission
 * block and the comment list. Each comment carries its dishes and the shop's reply. Every value is
 * kept as a String, so counts and scores must be parsed before any arithmetic. Each nested class
 * takes its owner in its only constructor and keeps it in a final field, so none of them has a
 * no-argument constructor.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.user_evaluate.model;

import com.baidu.lbs.net.type.UserEvaluateResultList;

import java.io.Serializable;
import java.util.List;

public class UserEvaluateDataList implements Serializable {
    public UserEvaluateDataList.Permission permission;
    public List<UserEvaluateResultList.ShopList> shoplist;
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
    public List<UserEvaluateDataList.CommentData> comment_list;
    /**
     * total and comment_total are separate strings; nothing here keeps them consistent with the
     * size of comment_list.
     */
    public String total;

    /**
     * Used both at list level and inside each CommentData; its flags are strings, not booleans.
     */
    public static class Permission implements Serializable {
        public Permission(UserEvaluateDataList listData) {
            this.listData = listData;
        }

        /**
         * This field is not transient, so Java serialization of a Permission also writes the whole
         * owning UserEvaluateDataList and everything reachable from it.
         */
        final UserEvaluateDataList listData;

        public String can_score;
        public String is_replyed;
        public String reply_score;
        public String can_coupon;
        public String can_set_top;
        public String show_top_guide;
    }

    public static class CommentData implements Serializable {
        public String content;
        public String is_reply_deleted;
        public UserEvaluateDataList.Permission permission;
        public List<UserEvaluateDataList.CommentData.DishInfo> dish_info;
        public String score;
        public String portrait_url;
        public String is_deleted_byupdate;
        public String arrive_time;
        public String dish_score;
        public String aduit_uid;
        public String aduit_uname;
        public String is_anonymous;
        public String create_time;
        public UserEvaluateDataList.CommentData.ShopReply shop_reply;
        public String service_score;
        public String delete_by;
        public String user_phone;
        public String comment_show_id;
        public String coupon_start_time;
        /**
         * coupon_limit and comment_pics are the only list-of-String fields here, and both stay
         * null unless assigned.
         */
        public List<String> coupon_limit;
        public String is_deleted;
        public String comment_level;
        public String is_aduited;
        public List<String> comment_pics;
        public String coupon_amount;
        public String city_id;
        public String comment_id;
        public String order_id;
        public String reply_id;
        public String is_top;
        public String reply_create_time;
        public String comment_status;
        public String top_remain_day;
        public String history_id;
        public String is_empty;
        public String special_time_flag;
        public String recommend_dishes;
        public String bad_dishes;
        public String comment_labels;
        public String comment_label_ids;
        public String reply_update_time;
        public String coupon_end_time;
        public String coupon_amount_time;
        public String cost_time;
        public String cal_score;
        public String uip;
        public String source_name;
        public String sfrom;
        public String waimai_release_id;
        public String logistics_id;
        public String logistics_reasons;
        public String product_scheme;
        public String shop_name;
        public String supplier_id;
        public String aoi_id;
        public String agent_id;
        public String pass_name;
        public String pass_uid;

        /**
         * This back-reference to the owning page is serialized along with the comment, so writing
         * one CommentData writes the entire list, including every other comment.
         */
        final UserEvaluateDataList list;
        public CommentData(UserEvaluateDataList list) {
            this.list = list;
        }

        public static class DishInfo implements Serializable {
            public String id;
            public String name;
            public String other_dish_id;
            /**
             * Serializing a DishInfo follows this field to its comment, and from there to the
             * whole list.
             */
            final UserEvaluateDataList.CommentData comment;

            public DishInfo(final UserEvaluateDataList.CommentData comment) {
                this.comment = comment;
            }
        }

        public static class ShopReply implements Serializable {
            public String content;
            public String create_time;
            /**
             * Like DishInfo, a ShopReply keeps its comment, so a reply can reach the comment and
             * the list it belongs to.
             */
            final UserEvaluateDataList.CommentData comment;

            public ShopReply(final UserEvaluateDataList.CommentData comment) {
                this.comment = comment;
            }
        }
    }
}
