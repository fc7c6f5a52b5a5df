package com.baidu.lbs.net.type;

import java.io.Serializable;
import java.util.List;

public class ManJianCreateInfo implements Serializable {
    public class ManJianTime implements Serializable {
        public String s;
        public String e;
    }

    public class ManJianPrice implements Serializable {
        public String man;
        public String shop_rate;
    }

    public class Rule implements Serializable {
        public String is_open_hour;
        public List<ManJianTime> open_time;
        public List<ManJianPrice> rule_list;
    }

    public int is_all;// 当期门店类型 1.所有门店 0:指定门店
    /**
     * Only meaningful when is_all is 0, per the comments below.
     */
    public List<Shop> shop_list;// 是 bool 是否包含范围 1.包含 0:不包含
    // 如果create时 是否全选，全选：is_all = 1 enum 提交门店 is_all = 0, shop_list= enum
    // bool类型始终为 true

    public String method = "self";
    public long start_time;// 开始时间
    public long end_time;// 结束时间
    /**
     * Created eagerly so callers can set its fields directly, but its lists still start null.
     */
    public Rule plat_rule = new Rule();
}
