package com.baidu.lbs.net.type;

/**
 * 门店操作，数据结构
 */
public class StoreOperateInfo$OrderTransaction$Lastweek {

    /**
     * Figures are strings; parse before arithmetic. Same layout as Today and Yesterday.
     */
    public String orderNum;
    public String income;
    public String cost;
    public String title;
    final StoreOperateInfo$OrderTransaction orderTransaction;

    public StoreOperateInfo$OrderTransaction$Lastweek(
            StoreOperateInfo$OrderTransaction orderTransaction) {
        this.orderTransaction = orderTransaction;
    }
}
