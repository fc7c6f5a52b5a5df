/*
 * Integer resource ID constant for the settings action view ID.
 */
package com.baidu.waimai.pass;

public final class R$id {
        public static final int action_settings=0x7f100afc;
    }
