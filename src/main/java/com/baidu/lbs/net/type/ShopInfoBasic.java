package com.baidu.lbs.net.type;

public class ShopInfoBasic {
    public String id;// 门店帐号id
    public String name;// 门店名称
    public String address;// 门店地址
    public String category;// 业务类目
    public String BDname;// 大客户
    public String telesalesName;// 电销名称
    public String telesalesPhone;// 电销电话
    public String BDphone;// 大客户电话
    public String webAddr;// 基础地址
    /**
     * Codes such as is_api and display_support_card are strings, so compare them with "1", not
     * with the int 1.
     */
    public String is_api;              //是否为api 接入 0:否 1:代表全平台 2:代表外卖 3:代表门店 4:代表外卖和门店
    public String display_support_card;    // 1 显示 0 隐藏 是否支持刷卡
    public String shopUrl;
    public String label;// 服务标签
    public String serv_status;// 服务标识
    public String sysStatus;// 系统预留
}
