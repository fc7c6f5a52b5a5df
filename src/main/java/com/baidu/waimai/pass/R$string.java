/*
 * Integer resource ID constants for this package's settings, app-name and greeting strings.
 */
package com.baidu.waimai.pass;

public final class R$string {
        public static final int action_settings=0x7f080057;
        public static final int app_name=0x7f080064;
        public static final int hello_world=0x7f08032b;
    }
