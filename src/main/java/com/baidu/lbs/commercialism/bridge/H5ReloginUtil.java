package com.baidu.lbs.commercialism.bridge;

/**
 * Holds the web view used for H5 relogin.
 */

public class H5ReloginUtil {
    /**
     * Static and shared app-wide; null until assigned.
     */
    public static BaseShopKeeperWebView mBaseShopKeeperWebView = null;

}
