/*
 * Integer resource id of the custom_notification layout for this package.
 */
package com.baidu.waimai.link;

public final class R$layout {
    public static final int custom_notification = 2130903216;
}
