/*
 * Integer resource ID constants for this package's base and app themes.
 */
package com.baidu.waimai.pass;

public final class R$style {
        public static final int AppBaseTheme=0x7f0a0079;
        public static final int AppTheme=0x7f0a007a;
    }
