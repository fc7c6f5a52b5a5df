/*
 * Holds an int total and a List of RiderInfo; total is not tied to the list's size.
 */
package com.baidu.lbs.net.type;

import java.util.List;

public class RiderInfoList {
	public int total;
	public List<RiderInfo> list;
}
