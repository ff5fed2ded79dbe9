// Stand-in for the map SDK's walking route result (the old map SDK is not served): one plan.
package com.baidu.mapapi.search;

public class MKWalkingRouteResult {
    private final MKRoutePlan plan;

    MKWalkingRouteResult(MKRoute route) {
        plan = new MKRoutePlan(route);
    }

    public MKRoutePlan getPlan(int index) {
        return plan;
    }
}
