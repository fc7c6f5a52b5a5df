package com.baidu.lbs.net.type;

import java.io.Serializable;

/**
 * 骑手位置信息.
 */
public class RiderLocation implements Serializable {
	/**
	 * Null until set; check it before reading the coordinates.
	 */
	public RiderLocation$Position location;
}
