/*
 * Binds a single name to one fixed int identifier.
 */
package com.baidu.waimai.cashier;

public final class R$bool {
    public static final int bd_wallet_switch_global_debug = 2131427335;
}
