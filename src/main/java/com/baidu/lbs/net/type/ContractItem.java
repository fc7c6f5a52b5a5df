package com.baidu.lbs.net.type;

// 商户争议处理中心争议台更换商品规格签约链接
public class ContractItem {
    // 是否在展示中
    public boolean display;

    // 链接地址
    public String url;

    // 提示信息
    public String msg;
}
