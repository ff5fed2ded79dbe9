// Stand-in for the map SDK's route plan (the old map SDK is not served): one route.
package com.baidu.mapapi.search;

public class MKRoutePlan {
    private final MKRoute route;

    MKRoutePlan(MKRoute route) {
        this.route = route;
    }

    public MKRoute getRoute(int index) {
        return route;
    }
}
