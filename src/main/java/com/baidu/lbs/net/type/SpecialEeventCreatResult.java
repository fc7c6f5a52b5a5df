/*
 * Holds the single activity_state string of a creation result.
 */
package com.baidu.lbs.net.type;

public class SpecialEeventCreatResult {
	public String activity_state;
}
