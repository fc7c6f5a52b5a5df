/*
 * Carries one page of dish activities with paging counts, the number of shops able to create an
 * activity, a flag and reason when creation is blocked, and the cities and shops involved, plus a
 * toString for logging.
 */
package com.baidu.lbs.net.type;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

public class DishActListInfo implements Serializable {

    /**
     * Static hook consulted first in toString; while it is unset, the normal body builds the
     * string.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * cur_page, per_page, total, create_act_shop_num,
     * dishact_limit: disabled_reason:不可新建提示。
     * dishact_list : [ { dish_act_id, dish_act_name:"活动名称", dish_act_state:活动状态
     * start_time, end_time
     * create_time:创建时间, update_time:更新时间, create_user_name:创建人姓名,end_user_name:'最近操作人', shop_total:商家总数, city_total:城市总数
     * dish_total:菜品总数, dish_sell_today:当日售出, dish_sell_total:历史合计 } ]
     */
    public int cur_page;
    public int per_page;
    public int total;
    public int create_act_shop_num;
    /**
     * When is_disabled blocks creating activities, disabled_reason holds the tip to show.
     */
    public DishActLimit dishact_limit;
    public City[] city_shop_list;
    public List<DishActInfo> dishact_list;

    public class DishActLimit implements Serializable {

        /**
         * is_disabled:是否允许新建活动
         * disabled_reason:不可新建提示。
         */
        public int is_disabled;
        public String disabled_reason;
    }

    /**
     * Inner type grouping shops by city with a shop count; nothing in this class holds a reference
     * to it.
     */
    public class CityShopInfo {

        public String city_id;
        public String city_name;
        public int shop_total;

        /**
         * 活动店铺列表 shop_list : [ { shop_id:店铺id, shop_name:店铺名, city_id:城市id, city_name:城市名 } ]
         */
        public List<ShopInfo> shop_list;

        public class ShopInfo {

            public String shop_id;
            public String shop_name;
            public String city_id;
            public String city_name;
        }
    }

    @Override
    public String toString() {
        // A registered redirect makes PatchProxy.accessDispatch return the string in place of the
        // body.
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, 5816, new Class[]{}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, 5816, new Class[]{}, String.class);
        }
        // dishact_list prints through the List's toString, which calls DishActInfo.toString on
        // each entry; dishact_limit has no toString of its own, so it prints as a class name and
        // hash; Arrays.toString prints a null city_shop_list as null.
        return "DishActListInfo{" +
                "cur_page=" + cur_page +
                ", per_page=" + per_page +
                ", total=" + total +
                ", create_act_shop_num=" + create_act_shop_num +
                ", dishact_limit=" + dishact_limit +
                ", dishact_list=" + dishact_list +
                ", city_shop_list=" + Arrays.toString(city_shop_list) +
                '}';
    }
}
