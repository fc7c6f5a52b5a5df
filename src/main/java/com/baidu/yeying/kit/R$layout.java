/*
 * Integer constant identifying the activity_yeying layout resource.
 */
package com.baidu.yeying.kit;

public final class R$layout {
	public static final int activity_yeying = 2130903171;
}
