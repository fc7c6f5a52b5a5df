/*
 * Holds two integer ids as compile-time constants that are inlined wherever they are read.
 */
package com.baidu.waimai.cashier;

/** 资源常量类 */
public final class R$integer {
	public static final int bd_wallet_titlebar_centertext_maxems = 2131492867;
	
	public static final int bd_wallet_titlebar_centertext_maxems_1 = 2131492868;
}
