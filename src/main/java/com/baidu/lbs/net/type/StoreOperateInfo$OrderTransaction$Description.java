package com.baidu.lbs.net.type;

/**
 * 门店操作，数据结构
 */
public class StoreOperateInfo$OrderTransaction$Description {

    public String lost_customers;// 流失率说明
    public String income_and_cost;// 收入与支出描述

    /**
     * Owning transaction, set once in the constructor and never reassigned.
     */
    final StoreOperateInfo$OrderTransaction orderTransaction;

    public StoreOperateInfo$OrderTransaction$Description(
            StoreOperateInfo$OrderTransaction orderTransaction) {
        this.orderTransaction = orderTransaction;
    }
}
