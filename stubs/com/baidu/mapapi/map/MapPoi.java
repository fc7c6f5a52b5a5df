/*
 * Stand-in for the map SDK's com.baidu.mapapi.map.MapPoi (not served by any registry): a named place
 * tapped on the map. The stand-in map has no places, so none is ever reported.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class MapPoi {
    private final LatLng position;

    MapPoi(LatLng position) {
        this.position = position;
    }

    public LatLng getPosition() {
        return position;
    }
}
