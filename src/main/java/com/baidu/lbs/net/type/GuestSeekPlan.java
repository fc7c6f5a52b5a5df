/*
 * Groups the guest-seek plan data under a shop_type code and six detail slots, detail_info_zero
 * through detail_info_five, each typed by its own nested class. The nested classes are non-static
 * inner classes, so each instance is tied to an enclosing GuestSeekPlan, or to a DetailInfo1 for
 * Couple. Coupon validity start and end are held here as long values, while GuestSeekReport keeps
 * the same coupon fields as strings.
 */
package com.baidu.lbs.net.type;

import java.io.Serializable;

public class GuestSeekPlan implements Serializable {

    public int shop_type;
    public DetailInfo0 detail_info_zero;
    public DetailInfo1 detail_info_one;
    public DetailInfo2 detail_info_two;
    public DetailInfo3 detail_info_three;
    public DetailInfo4 detail_info_four;
    public DetailInfo5 detail_info_five;


    public class DetailInfo0{
        public String customer_liushui;
        public int customer_num;
        public int feed_state;
        public int feed_succ_num;
        public int feed_fail_num;
    }

    public class DetailInfo1{
        public String seek_customer;
        public int customer_num;
        /**
         * These five Couple fields share one shape: a two-part Title and a three-part TitleExtend.
         */
        public Couple customer_range;
        public Couple customer_kedan_price;
        public Couple order_sum_num;
        public Couple shop_fancy;
        public Couple bring_income;
        public class Couple{
            public Title title;
            public TitleExtend title_extend;
            public class Title{
                public String first;
                public String second;
            }
            public class TitleExtend{
                public String first;
                public String second;
                public String third;
            }
        }
    }


    public class DetailInfo2{
        public String coupon_name;
        public String coupon_amount;
        public int coupon_use_limit;
        public long coupon_valid_start;
        public long coupon_valid_end;
        public String send_shop_desc;
        public int is_mutex;
        public String coupon_send_num;
        public String guest_seek_name;
        public String guest_seek_new_num;
        public String guest_seek_next;
        public String report_time;
        /**
         * Uses the same City type as GuestSeekReport and GuestSeekerDefaultCouponInfo.
         */
        public City[] city_shop_list;
    }

    /**
     * Has the same fields as DetailInfo2 except report_time.
     */
    public class DetailInfo3{
        public String coupon_name;//优惠券说明
        public String coupon_amount;
        public int coupon_use_limit;
        public long coupon_valid_start;
        public long coupon_valid_end;
        public String send_shop_desc;
        public int is_mutex;
        public String coupon_send_num;
        public String guest_seek_name;
        public String guest_seek_new_num;
        public String guest_seek_next;
        public City[] city_shop_list;
    }

    public class DetailInfo4{
        public String guest_seek_next;
        public String skip_url;
    }

    /**
     * Has the same two fields as DetailInfo4.
     */
    public class DetailInfo5{
        public String guest_seek_next;
        public String skip_url;
    }

}
