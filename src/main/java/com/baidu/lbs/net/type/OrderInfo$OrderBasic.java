package com.baidu.lbs.net.type;

import java.io.Serializable;

/**
 * Core order fields. Most values, including ids and status codes, are strings, so compare them
 * with equals rather than ==.
 */
public class OrderInfo$OrderBasic implements Serializable {
    public OrderInfo$OrderBasic$ApplyCancelFeedStateWrapper apply_cancel_feed;
    public int apply_cancel_status;
    public OrderInfo$OrderBasic$ApplyPartrefundFeed apply_partrefund_feed;
    /**
     * OrderInfo.getPartRefundInfo compares this with "2" when request_side is "1", so it must be
     * non-null in that case.
     */
    public String apply_partrefund_status;
    public String cancel_reason;
    public String cancel_reason_explain;
    public int comment_delivery_status;
    public String confirm_time;
    public String create_time;
    public String delivery_delay_time;
    public String delivery_id;
    public String delivery_name;
    public String delivery_photo;
    public String delivery_pickup_time;
    public String delivery_staff_phone;
    public String delivery_status;
    public String distance;
    public String feed_to_show;
    public String greetingcard_content;
    public String invoice_price;
    public String invoice_title;
    public String is_advance_order;
    public int is_can_apply_partrefund;
    public int is_city_delivery;
    public int is_cook_overtime;
    public int is_privacy_hide;
    public int is_ranger_show;
    public int logistics_id;
    public String meal_num;
    public OrderLabel[] mobile_order_label;
    public OrderType mobile_order_type;
    public String need_invoice;
    public String order_id;
    public String order_index;
    public int pay_display;
    public String price_title;
    public String purchaser_phone;
    public String real_status;
    public RemindReply[] remind_list;
    public String remind_replied;
    public String remind_wait_time;
    /**
     * OrderInfo reads this as "0" or "1". A value of "1" routes jumpByOrderId to the part-refund
     * screen, and either value can make getPartRefundInfo return the nested order. Null counts as
     * neither.
     */
    public String request_side;
    public String reserve_order_remind_desc;
    public String responsible_party;
    public OrderInfo$OrderBasic$ScoreInfo score_info;
    public String send_meal_time;
    public String send_time;
    public String send_time_print;
    public String sex;
    public OrderInfo$StoreInfo shop_info;
    public String shop_name;
    public String shop_phone;
    public String status;
    public String takeout_average_time;
    public String takeout_lastgettime;
    public String takeout_phone;
    public String taxer_id;
    public String user_address;
    public String user_address_lat;
    public String user_address_lng;
    public String user_note;
    public String user_order_num_str;
    public String user_phone;
    public String user_phone_call;
    public String user_phone_star;
    public String user_real_name;
    public String vip_status;
    public String waimai_release_id;
    public OrderCrowdSourcingInfo zhongbao_info;
    public OrderInfo$ZhongBaoDelivery zhongbao_logistics_delivery;
    public String zone_tips_required;
    /**
     * Owning OrderInfo. The field is not transient, so serializing this object also writes the
     * whole parent order.
     */
    final OrderInfo this$0;

    public OrderInfo$OrderBasic(OrderInfo orderInfo) {
        this.this$0 = orderInfo;
    }
}
