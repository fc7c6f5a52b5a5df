/*
 * Integer resource ID constant for the main activity layout.
 */
package com.baidu.waimai.pass;

public final class R$layout {
        public static final int activity_main=0x7f03004c;
    }
