/*
 * Serializable suggestion data for creating an activity: an array of City entries plus order and
 * dish limits, with a toString summary of them.
 */
package com.baidu.lbs.net.type;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;

/**
 * 从服务器获取的用来限制创建活动的参考信息 ☺
 */
public class SpecialEventCreateSuggest implements Serializable {

    public static ChangeQuickRedirect changeQuickRedirect;

    // 可参与活动的城市门店列表
    public City[] city_shop_list;
    // 订单上限
    public int order_num_limit;
    // 菜品上限
    public int dish_num_limit;

    /**
     * If PatchProxy.isSupport reports a redirect on changeQuickRedirect, the string comes from
     * PatchProxy.accessDispatch with identical arguments; otherwise it is built locally, e.g.
     * limits 10 and 5 with a null city_shop_list give "order_num_limie:10, dish_num_limit:5,
     * city_shop_list.length:0".
     */
    @Override
    public String toString() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5833,
                new Class[0], String.class) ? (String) PatchProxy.accessDispatch(new Object[0],
                this, changeQuickRedirect, false, 5833, new Class[0], String.class)
                : "order_num_limie:" + this.order_num_limit + ", dish_num_limit:"
                + this.dish_num_limit + ", city_shop_list.length:"
                + (this.city_shop_list != null ? this.city_shop_list.length : 0);
    }

    private static final long serialVersionUID = 1L;
}
