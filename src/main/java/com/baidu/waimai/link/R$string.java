/*
 * Integer resource id of the app_name string for this package.
 */
package com.baidu.waimai.link;

public final class R$string {
    public static final int app_name = 2131230820;
}
