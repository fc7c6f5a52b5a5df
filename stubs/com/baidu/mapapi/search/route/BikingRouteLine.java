/*
 * Stand-in for the map SDK's com.baidu.mapapi.search.route.BikingRouteLine (not served by any
 * registry).
 */
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.RouteLine;

public class BikingRouteLine extends RouteLine {
}
