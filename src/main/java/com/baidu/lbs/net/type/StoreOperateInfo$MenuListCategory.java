package com.baidu.lbs.net.type;

import java.io.Serializable;
import java.util.List;

/**
 * 门店操作，数据结构
 * 每一个type的数据
 */
public class StoreOperateInfo$MenuListCategory implements Serializable {

    public String category;// 模块类别
    public List<StoreOperateInfo$MenuListCategory$MenuListInfo> menu_list;

    /**
     * Owning StoreOperateInfo, set once in the constructor and never reassigned.
     */
    final StoreOperateInfo info;

    public StoreOperateInfo$MenuListCategory(StoreOperateInfo info) {
        this.info = info;
    }
}
