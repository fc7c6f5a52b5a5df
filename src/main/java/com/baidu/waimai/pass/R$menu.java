/*
 * Integer resource ID constant for this package's main menu resource.
 */
package com.baidu.waimai.pass;

public final class R$menu {
        public static final int main=0x7f110000;
    }
