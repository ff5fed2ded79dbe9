// Stand-in for the map SDK's geometry (the old map SDK is not served): a circle, radius in metres.
package com.baidu.mapapi.map;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public class Geometry {
    GeoPoint center;
    int radius;

    public void setCircle(GeoPoint center, int radius) {
        this.center = center;
        this.radius = radius;
    }
}
