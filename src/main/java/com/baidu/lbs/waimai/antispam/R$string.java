/*
 * Holds the generated integer resource id for the app_name string, for lookup through Android
 * resources.
 */
package com.baidu.lbs.waimai.antispam;

public final class R$string {
    public static final int app_name = 0x7f080064;
}
