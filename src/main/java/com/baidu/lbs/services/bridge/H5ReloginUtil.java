/*
 * Holds one globally shared web view reference in a static field that stays null until other code
 * assigns it.
 */
package com.baidu.lbs.services.bridge;

public class H5ReloginUtil {
    public static BaseShopKeeperWebView mBaseShopKeeperWebView = null;
}
