package com.baidu.lbs.net.type;

import java.io.Serializable;
import java.util.List;

/**
 * 门店操作，数据结构
 */
public class StoreOperateInfo implements Serializable {

    /**
     * Each category carries its own menu_list; both are null until set.
     */
    public List<StoreOperateInfo$MenuListCategory> myMenuList;// 菜单栏
    public StoreOperateInfo$OrderTransaction orderTransaction;// 交易情况
    public String menuMd5;
}
