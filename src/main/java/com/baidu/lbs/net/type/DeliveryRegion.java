/*
 * Describes a shop's delivery setup: its position, its delivery options, city, delivery party,
 * total area, editing limits and advance-order days.
 */
package com.baidu.lbs.net.type;

import java.io.Serializable;
import java.util.List;

public class DeliveryRegion implements Serializable {

    /**
     * The nested Position and Distribution types are inner classes, so each instance holds a
     * reference to a DeliveryRegion, which is itself Serializable, as Java serialization of those
     * instances needs.
     */
    public Position positionInfo;
    /**
     * Each Distribution keeps its delivery area in expect_deliver_regions as a list of point
     * lists, with each point a Position whose latitude and longitude are strings.
     */
    public List<Distribution> distributions;
    public String shopId;
    public String city_id;
    public String city_name;
    public String delivery_party;
    /**
     * Area and maximum radius are kept as strings, so callers parse them before doing any
     * arithmetic.
     */
    public String totalArea;
    public String maxRadiusCanEdit;
    public boolean isCanUpdateDelivery;
    public String advance_order_day;
    public String advance_need_order_day;

    /**
     * 坐标点
     */
    public class Position implements Serializable {

        public String latitude;
        public String longitude;
    }

    /**
     * 配送方式
     */
    public class Distribution implements Serializable {

        /**
         * 配送区域ID
         */
        public String deliver_region_id;
        /**
         * 创建时间
         */
        public String create_time;
        /**
         * 配送名称
         */
        public String name;
        /**
         * 配送费
         */
        public String takeout_cost;
        /**
         * 平均送达时长
         */
        public String takeout_average_time;
        /**
         * 起送价
         */
        public String takeout_start_price;
        /**
         * 优惠规则
         */
        public String takeout_buy_x_free;
        /**
         * ID
         */
        public String id;
        /**
         * 配送等级
         */
        public String takeout_level;
        /**
         * 配送区域
         */
        public List<List<Position>> expect_deliver_regions;

        /**
         * 版本
         */
        public String version;
    }
}
