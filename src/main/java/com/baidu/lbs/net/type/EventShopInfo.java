/*
 * Holds a shop's id and name with its city, and can build a fixed sample instance.
 */
package com.baidu.lbs.net.type;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;

public class EventShopInfo implements Serializable {

    public static ChangeQuickRedirect changeQuickRedirect;

    public String shop_id;
    public String shop_name;

    public String city_id;
    public String city_name;

    /**
     * Builds and returns a new instance filled with fixed literals, ignoring this object's fields;
     * each call gives a separate object.
     */
    public EventShopInfo getInfo() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, 5818, new Class[]{}, EventShopInfo.class)) {
            return (EventShopInfo) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, 5818, new Class[]{}, EventShopInfo.class);
        }
        // 测试数据
        EventShopInfo info = new EventShopInfo();
        info.shop_id = "14911251399082854765";
        info.shop_name = "测试-QA-客户端";
        info.city_id = "300";
        info.city_name = "湖州";
        return info;
    }
}
