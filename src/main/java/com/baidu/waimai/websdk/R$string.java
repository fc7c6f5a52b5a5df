/*
 * Holds the generated integer resource identifier for the app_name string.
 */
package com.baidu.waimai.websdk;

public final class R$string {
    public static final int app_name = 0x7f080064;
}
