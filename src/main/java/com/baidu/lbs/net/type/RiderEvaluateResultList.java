/*
 * Page of rider evaluations: an int total kept as its own field, not derived from the array's
 * length.
 */
package com.baidu.lbs.net.type;

public class RiderEvaluateResultList {
	public int total;
	public RiderEvaluateInfo[] list;
}
