/*
 * Serializable wrapper whose single field holds a Position with latitude, longitude and time
 * strings.
 */
package com.baidu.lbs.net.type;

import java.io.Serializable;

/**
 * 骑手位置信息.
 */
public class RiderLocation implements Serializable {
	public Position location;

    /**
     * 骑手位置信息.
     */
    public static class Position implements Serializable {
    	public String lat;
    	public String lng;
    	public String time;

    	final RiderLocation location;

    	/**
    	 * The only constructor requires a RiderLocation, kept in the final field location; there
    	 * is no no-argument constructor.
    	 */
    	public Position(RiderLocation location) {
    		this.location = location;
    	}
    }
}
