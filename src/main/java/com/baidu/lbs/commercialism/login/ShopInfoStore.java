/*
 * Reads and writes one ShopInfo object in a shop_info.cache file under the app cache directory
 * through ObjectStore; loading returns null when nothing is stored or the object has another type.
 */
package com.baidu.lbs.commercialism.login;

import com.baidu.lbs.commercialism.app.AppEnv;
import com.baidu.lbs.comwmlib.ObjectStore;
import com.baidu.lbs.net.type.ShopInfo;

public class ShopInfoStore {

    public ShopInfo loadShopInfo() {
        Object settings = ObjectStore.readObject(AppEnv.getCacheFileDir(), "/shop_info.cache");
        if (settings instanceof ShopInfo) {
            return (ShopInfo) settings;
        }
        return null;
    }

    public void saveShopInfo(ShopInfo shopInfo) {
        ObjectStore.writeObject(AppEnv.getCacheFileDir(), "/shop_info.cache", shopInfo);
    }
}
