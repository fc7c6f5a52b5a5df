/*
 * Saves and loads a single ShopInfo as an object file under the app cache directory.
 */
package com.baidu.lbs.login;

import com.baidu.lbs.commercialism.app.AppEnv;
import com.baidu.lbs.comwmlib.ObjectStore;
import com.baidu.lbs.net.type.ShopInfo;

/**
 * Store ShopInfo
 */
public class ShopInfoStore {

    private static final String SHOP_INFO_FILE = "/shop_info.cache";

    public ShopInfo loadShopInfo() {
        Object obj = ObjectStore.readObject(AppEnv.getCacheFileDir(), SHOP_INFO_FILE);
        // A result that is not a ShopInfo, including null, makes this return null.
        if (obj instanceof ShopInfo) {
            return (ShopInfo) obj;
        }

        return null;
    }

    public void saveShopInfo(ShopInfo shopInfo) {
        ObjectStore.writeObject(AppEnv.getCacheFileDir(), SHOP_INFO_FILE, shopInfo);
    }
}
