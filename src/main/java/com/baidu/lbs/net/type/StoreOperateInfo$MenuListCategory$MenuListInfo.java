package com.baidu.lbs.net.type;

import java.io.Serializable;

/**
 * 门店操作，数据结构
 * 每一项
 */
public class StoreOperateInfo$MenuListCategory$MenuListInfo implements Serializable {

    public String menu_id;// ID
    public String name;// 菜单名
    public String desc;// 详细描述
    public String icon;// 菜单图标
    public String icon_remind;// 菜单增加的未读标号
    public String remind_new_id;// 菜单消息ID
    public String skip_url;// 管家页H5
    /**
     * A string flag, so compare it as text rather than as a boolean.
     */
    public String is_tp_url;// url 是否需要携带鉴权数据
    public String tp_declare;// 设置提示

    /**
     * Holds the owning category, set once in the constructor.
     */
    final StoreOperateInfo$MenuListCategory menuListInfo;

    public StoreOperateInfo$MenuListCategory$MenuListInfo(
            StoreOperateInfo$MenuListCategory menuListInfo) {
        this.menuListInfo = menuListInfo;
    }
}
