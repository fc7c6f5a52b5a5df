package com.baidu.lbs.net.type;

// 争议台跳转的签约页面链接
public class ContractInfo {
    // 是否在展示中
    public boolean display;

    // 链接地址
    public String url;

    // 提示信息
    public String msg;

    // 订单更换预计配送时间协议
    public OverTimeAgreement overtime_agreement;

    // 更换商品规格协议
    public ContractItem change_subject;

}
