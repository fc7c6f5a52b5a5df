/*
 * Integer constant identifying the YeYingTheme style resource.
 */
package com.baidu.yeying.kit;

public final class R$style {
	public static final int YeYingTheme = 2131362133;
}
