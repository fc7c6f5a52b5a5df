/*
 * Holds an int min and max together with a name string.
 */
package com.baidu.lbs.net.type;

/**
 * 商家可创建活动的最大值和最小值的限制
 */
public class SpecialEventLimit {
	public int min;
	public int max;
	public String name;
}
