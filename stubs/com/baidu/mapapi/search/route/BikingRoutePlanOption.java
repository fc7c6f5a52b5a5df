/*
 * Stand-in for the map SDK's com.baidu.mapapi.search.route.BikingRoutePlanOption (not served by any
 * registry): a biking route's start and end.
 */
package com.baidu.mapapi.search.route;

public class BikingRoutePlanOption {
    PlanNode from;
    PlanNode to;

    public BikingRoutePlanOption from(PlanNode from) {
        this.from = from;
        return this;
    }

    public BikingRoutePlanOption to(PlanNode to) {
        this.to = to;
        return this;
    }
}
