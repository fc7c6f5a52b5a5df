package com.baidu.lbs.manager;

import com.baidu.lbs.net.type.StoreOperateInfo$MenuListCategory$MenuListInfo;

import java.util.List;

/**
 * Pairs a feed_type code with its menu list entries, tied to the given manager.
 */
public class FirstPageDataManager$OnlineZhuanqianWrapper {
    public int feed_type;
    public List<StoreOperateInfo$MenuListCategory$MenuListInfo> list;
    final FirstPageDataManager manager;

    public FirstPageDataManager$OnlineZhuanqianWrapper(FirstPageDataManager firstPageDataManager) {
        this.manager = firstPageDataManager;
    }
}
