/*
 * Describes created marketing activities: a total count plus one MarketingCreated record per
 * activity, holding shared status fields and groups of fields for coupons, store dishes and
 * time-period activities. The nested types only store the parent list passed to their constructor,
 * and unlike the analysis types none implements Serializable.
 */
package com.baidu.lbs.net.type;

import java.util.List;

public class MarketingCreatedList {
    /**
     * Held separately from marketing_list; nothing here keeps it equal to the list's size.
     */
    public int total;
    public List<MarketingCreatedList.MarketingCreated> marketing_list;

    public static class ManjianRule {
            public String rule_desc;
            final MarketingCreatedList createdList;

            public ManjianRule(MarketingCreatedList createdList) {
                this.createdList = createdList;
            }

    }

    public static class MarketingCreated {
        public String activity_id;
        public String activity_state;
        public String finished_time;
        public String activity_name;
        public String create_user_name;
        public String create_type;
        public String create_time;
        public String qr_url;
        public String is_conflict_tip;
        public String is_can_del;
        /**
         * Flags mix types: is_conflict_tip and is_can_del are String while has_new_act and
         * is_all_open_time are int, so compare each in its own form.
         */
        public int has_new_act;

        // 通用券
        public String coupon_tip;
        public String coupon_amount;
        public String coupon_effective_tip;
        public String coupon_order_num;
        public String coupon_order_flow;
        public String coupon_shop_uv;
        public String coupon_stock_recieve;
        public String coupon_stock;
        public String coupon_stock_use;
        public String city_shop_string;

        // 门店菜品
        public String menu_name;
        public String menu_id;
        public String dish_total;
        public String dish_sell_today;
        public String dish_sell_total;
        public String dish_act_id;

        //时段营销相关
        public int is_all_open_time; //是否全天营业
        public String icon;
        public String open_time_title;
        public String open_time_content;
        /**
         * Each ManjianRule is constructed with the enclosing MarketingCreatedList, not with this
         * MarketingCreated.
         */
        public List<MarketingCreatedList.ManjianRule> rule_list;

        public EventShopList shop_list;
        public EventCityList city_list;
        final MarketingCreatedList createdList;

        public MarketingCreated(MarketingCreatedList createdList) {
            this.createdList = createdList;
        }

    }
}
