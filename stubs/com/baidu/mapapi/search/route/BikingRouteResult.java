/*
 * Stand-in for the map SDK's com.baidu.mapapi.search.route.BikingRouteResult (not served by any
 * registry): the biking routes found.
 */
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

public class BikingRouteResult extends SearchResult {
    private final List<BikingRouteLine> routeLines = new ArrayList<BikingRouteLine>();

    public List<BikingRouteLine> getRouteLines() {
        return routeLines;
    }
}
