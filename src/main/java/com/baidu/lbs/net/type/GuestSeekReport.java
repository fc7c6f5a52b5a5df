/*
 * Carries a guest-seek report: a shop_type code, a summary in detail_info_zero, and in
 * detail_info_one a list of reports. Each report holds its coupon fields, a report_state code, a
 * report_time and a CouponDetail of result figures. Nearly all figures are kept as strings.
 */
package com.baidu.lbs.net.type;

import java.io.Serializable;
import java.util.List;

/**
 * 拉客报告信息
 */
public class GuestSeekReport implements Serializable {

    public int shop_type;
    public DetailInfo0 detail_info_zero;
    public DetailInfo1 detail_info_one;

    /**
     * As a non-static inner class, an instance holds a reference to its enclosing object, and Java
     * serialization writes that object too.
     */
    public class DetailInfo0 implements Serializable {
        public String customer_num;
        public String customer_liushui;
    }

    public class DetailInfo1 implements Serializable {

        /**
         * Kept apart from report_list; nothing here keeps the two in step.
         */
        public int report_num;
        public List<Report> report_list;

        public class Report implements Serializable {
            public CouponDetail coupon_detail;
            public String guest_seek_name;
            public String coupon_name;
            public String coupon_amount;
            public String coupon_use_limit;
            public String coupon_valid_start;
            public String coupon_valid_end;
            public String send_shop_desc;
            public String coupon_send_num; //发放量
            public int report_state;
            public String report_time;
            public City[] city_shop_list;

            public class CouponDetail implements Serializable {
                public String coupon_use_num;
                public String conver_to_old_user;
                public String coupon_real_cost;
                public String attract_new_user;
                public String coupon_final_income;
                public String increase_order_num;
                public String increase_order_liushui;
            }
        }
    }
}
