// Stand-in for the map SDK's overlay base (the old map SDK is not served): what MapView draws and
// hit-tests.
package com.baidu.mapapi.map;

import android.graphics.Canvas;

public class Overlay {
    void draw(Canvas canvas, MapView mapView) {
    }

    boolean tap(float x, float y, MapView mapView) {
        return false;
    }
}
