package com.baidu.lbs.net.type;

import java.io.Serializable;

/**
 * 门店操作，数据结构
 */
public class StoreOperateInfo$OrderTransaction implements Serializable {

    public String lost_customers;// 流失顾客
    public String url;// 链接
    public StoreOperateInfo$OrderTransaction$Description desc;// 交易描述
    /**
     * Today, yesterday and last week share one field layout but are separate types, so each is
     * handled on its own.
     */
    public StoreOperateInfo$OrderTransaction$Today today;// 今日交易
    public StoreOperateInfo$OrderTransaction$Yesterday yesterday;// 昨日交易
    public StoreOperateInfo$OrderTransaction$Lastweek lastweek;// 上周交易

    /**
     * Owning info, fixed in the constructor.
     */
    final StoreOperateInfo info;

    public StoreOperateInfo$OrderTransaction(StoreOperateInfo info) {
        this.info = info;
    }
}
