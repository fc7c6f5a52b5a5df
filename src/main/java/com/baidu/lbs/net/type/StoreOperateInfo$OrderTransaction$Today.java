package com.baidu.lbs.net.type;

/**
 * 门店操作，数据结构
 */
public class StoreOperateInfo$OrderTransaction$Today {

    /**
     * Figures are strings; parse before arithmetic. Same layout as Yesterday and Lastweek.
     */
    public String orderNum;
    public String income;
    public String cost;
    public String title;
    final StoreOperateInfo$OrderTransaction orderTransaction;

    public StoreOperateInfo$OrderTransaction$Today(
            StoreOperateInfo$OrderTransaction orderTransaction) {
        this.orderTransaction = orderTransaction;
    }
}
