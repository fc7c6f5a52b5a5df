package com.baidu.lbs.net.type;

/**
 * Holds only the ranger_show flag, as an int.
 */
public class ShopInfoRanger {
    public int ranger_show;             //是否显示店圈图片和名称栏 已开启 和 配送范围为必填项
}
