/*
 * Integer resource ID constants for this package's margin dimensions.
 */
package com.baidu.waimai.pass;

public final class R$dimen {
        public static final int activity_horizontal_margin=0x7f09002c;
        public static final int activity_vertical_margin=0x7f09005e;
    }
