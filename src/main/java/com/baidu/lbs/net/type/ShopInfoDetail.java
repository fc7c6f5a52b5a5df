/*
 * Groups a shop's basic, range, trade, contract, takeout and grade sections together with the
 * shopMd5 string.
 */
package com.baidu.lbs.net.type;

public class ShopInfoDetail {
    public ShopInfoBasic shopBasic;
    public ShopInfoRanger ranger;
    public ShopInfoTrade shopTrade;
    public ContractInfo constract;
    public ShopInfoWm wmInfo;
    public String shopMd5;
    // 其他数据结构信息
    public MerchantGrade.GradeInfo shopGrade;
}
