/*
 * Holds an int total and a List of RiderOrder rows.
 */
package com.baidu.lbs.net.type;

import java.util.List;

/**
 * 配送员单数
 */
public class RiderOrderList {
	public int total;
	public List<RiderOrder> list;
}
