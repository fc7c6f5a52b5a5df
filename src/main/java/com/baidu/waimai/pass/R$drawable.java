/*
 * Integer resource ID constant for the launcher icon drawable.
 */
package com.baidu.waimai.pass;

public final class R$drawable {
        public static final int ic_launcher=0x7f0201df;
    }
