// Stand-in for the map SDK's route (the old map SDK is not served): a start, an end and the
// points in between, in order.
package com.baidu.mapapi.search;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public class MKRoute {
    private GeoPoint start, end;
    private GeoPoint[][] points;

    public void customizeRoute(GeoPoint start, GeoPoint end, GeoPoint[][] points) {
        this.start = start;
        this.end = end;
        this.points = points;
    }

    public GeoPoint getStart() {
        return start;
    }

    public GeoPoint getEnd() {
        return end;
    }

    public GeoPoint[][] getArrayPoints() {
        return points;
    }
}
