// Stand-in for the map SDK's map controller (the old map SDK is not served).
package com.baidu.mapapi.map;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public class MapController {
    private final MapView mapView;

    MapController(MapView mapView) {
        this.mapView = mapView;
    }

    public void setZoom(float zoom) {
        mapView.zoom = Math.max(3, Math.min(19, zoom));
        mapView.refresh();
    }

    public void setCenter(GeoPoint point) {
        mapView.center = new GeoPoint(point.getLatitudeE6(), point.getLongitudeE6());
        mapView.refresh();
    }
}
