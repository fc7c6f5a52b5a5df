/*
 * Holds a list of third-party menu entries; ThirdServiceMenu is a non-static inner class, so each
 * menu keeps a reference to its enclosing ThirdServiceInfo, and serializing a menu also serializes
 * that outer object.
 */
package com.baidu.lbs.net.type;

import java.io.Serializable;
import java.util.List;

/**
 * 外卖第三方专区入口信息
 */
public class ThirdServiceInfo implements Serializable {
    public List<ThirdServiceMenu> menu_list;

    /**
     * 外卖第三方专区入口信息
     */
    public class ThirdServiceMenu implements Serializable {

        public String menu_id;
        public String icon;
        public String name;
        public String skip_url;
        public String icon_remind;
        public String remind_new_id;
        public String is_tp_url;
        public String tp_declare;
    }
}
