/*
 * Stand-in for the map SDK's com.baidu.mapapi.search.core.RouteLine (not served by any registry): one
 * planned route, with its time in seconds.
 */
package com.baidu.mapapi.search.core;

public class RouteLine {
    private int duration;

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }
}
