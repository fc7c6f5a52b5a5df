package com.baidu.lbs.net.type;

import java.io.Serializable;
import java.util.List;

/**
 * 外卖第三方专区入口信息
 */
public class ThirdServiceInfo implements Serializable {
    /**
     * May be null or empty; callers check before iterating.
     */
    public List<ThirdServiceInfo$ThirdServiceMenu> menu_list;
}
