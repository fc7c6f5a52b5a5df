/*
 * Plain holder of an error code, where zero counts as success, plus a type value.
 */
package com.baidu.lbs.net.type;

public class CheckNewVersionResult {
	public int error;
	
	public int type;

}
