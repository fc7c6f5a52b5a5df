/*
 * Wraps an int total and a List of RiderJx performance rows.
 */
package com.baidu.lbs.net.type;

import java.util.List;

/**
 * 配送员绩效
 */
public class RiderJxList {
	public int total;
	public List<RiderJx> list;
}
