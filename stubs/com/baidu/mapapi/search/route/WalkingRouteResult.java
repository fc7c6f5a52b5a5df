/*
 * Stand-in for the map SDK's com.baidu.mapapi.search.route.WalkingRouteResult (not served by any
 * registry). The stand-in RoutePlanSearch plans biking routes only.
 */
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

public class WalkingRouteResult extends SearchResult {
}
