/*
 * Holds a dish search response as a list of DishMenuInfo entries. It hands that same list back as
 * view data through the IGetViewData contract.
 */
package com.baidu.lbs.commercialism.zhuangqian_menu.dishes.dishes_single.search.data;

import com.baidu.lbs.commercialism.zhuangqian_menu.dishes.dishes_single.search.IGetViewData;
import com.baidu.lbs.net.type.DishMenuInfo;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class DishResultInfo implements IGetViewData<DishMenuInfo> {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 搜索结果列表
     */
    public List<DishMenuInfo> menu_list;

    public List<DishMenuInfo> getViewData(){
        return menu_list;
    }
}
