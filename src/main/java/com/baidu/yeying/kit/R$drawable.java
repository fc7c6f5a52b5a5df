/*
 * Integer constants identifying two drawable resources, named back and back2x.
 */
package com.baidu.yeying.kit;

public final class R$drawable {
	public static final int back = 2130837596;
	public static final int back2x = 2130837597;
}
