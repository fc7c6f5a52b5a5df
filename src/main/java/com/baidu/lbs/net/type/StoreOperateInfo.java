/*
 * Serializable store-operation screen data: a list of menu categories, each with its menu entries,
 * plus an order-transaction summary and a menuMd5 string. MenuListCategory holds MenuListInfo, and
 * OrderTransaction holds Description, Today, Yesterday and Lastweek; all are non-static inner
 * classes, so each instance needs an instance of its enclosing class.
 */
package com.baidu.lbs.net.type;

import java.io.Serializable;
import java.util.List;

/**
 * 门店操作，数据结构
 */
public class StoreOperateInfo implements Serializable {

    public List<StoreOperateInfo.MenuListCategory> myMenuList;// 菜单栏
    public StoreOperateInfo.OrderTransaction orderTransaction;// 交易情况
    public String menuMd5;

    /**
     * 门店操作，数据结构
     * 每一个type的数据
     */
    public class MenuListCategory implements Serializable {
        public String category;// 模块类别
        /**
         * Creating a MenuListInfo needs a MenuListCategory and, through it, a StoreOperateInfo.
         */
        public List<StoreOperateInfo.MenuListCategory.MenuListInfo> menu_list;

        /**
         * 门店操作，数据结构
         * 每一项
         */
        public class MenuListInfo implements Serializable {
            public String menu_id;// ID
            public String name;// 菜单名
            public String desc;// 详细描述
            public String icon;// 菜单图标
            public String icon_remind;// 菜单增加的未读标号
            public String remind_new_id;// 菜单消息ID
            public String skip_url;// 管家页H5
            /**
             * Kept as a string rather than a boolean, so the flag arrives as text.
             */
            public String is_tp_url;// url 是否需要携带鉴权数据
            public String tp_declare;// 设置提示
        }
    }

    /**
     * 门店操作，数据结构
     */
    public class OrderTransaction implements Serializable {
        /**
         * Separate from desc.lost_customers, which holds the matching explanation text.
         */
        public String lost_customers;// 流失顾客
        public String url;// 链接
        public StoreOperateInfo.OrderTransaction.Description desc;// 交易描述
        public StoreOperateInfo.OrderTransaction.Today today;// 今日交易
        public StoreOperateInfo.OrderTransaction.Yesterday yesterday;// 昨日交易
        /**
         * Today, Yesterday and Lastweek share the same four string fields, orderNum, income, cost
         * and title, but are separate classes.
         */
        public StoreOperateInfo.OrderTransaction.Lastweek lastweek;// 上周交易

        /**
         * 门店操作，数据结构
         */
        public class Description implements Serializable {
            public String lost_customers;// 流失率说明
            public String income_and_cost;// 收入与支出描述
        }

        /**
         * 门店操作，数据结构
         */
        public class Lastweek implements Serializable {
            public String orderNum;
            public String income;
            public String cost;
            public String title;
        }

        /**
         * 门店操作，数据结构
         */
        public class Today implements Serializable {
            public String orderNum;
            public String income;
            public String cost;
            public String title;
        }

        /**
         * 门店操作，数据结构
         */
        public class Yesterday implements Serializable {
            public String orderNum;
            public String income;
            public String cost;
            public String title;
        }
    }
}
