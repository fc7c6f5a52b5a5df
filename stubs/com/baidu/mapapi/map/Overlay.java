/*
 * Stand-in for the map SDK's com.baidu.mapapi.map.Overlay (not served by any registry): something
 * drawn on a map (marker, line, polygon, circle) until removed.
 */
package com.baidu.mapapi.map;

import android.graphics.Canvas;

public abstract class Overlay {
    BaiduMap map;

    public void remove() {
        if (map != null) {
            map.removeOverlay(this);
            map = null;
        }
    }

    /** Draws the overlay with the map's projection. */
    abstract void draw(Canvas canvas, Projection projection);
}
