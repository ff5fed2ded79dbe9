package com.branora.app;

import android.graphics.drawable.Drawable;

import com.baidu.mapapi.map.ItemizedOverlay;
import com.baidu.mapapi.map.MapView;
import com.baidu.platform.comapi.basestruct.GeoPoint;

final class PositionOverlay extends ItemizedOverlay {
    final QuickPositioningActivity activity;
    private final int mode;
    private final GeoPoint point;

    PositionOverlay(QuickPositioningActivity quickpositioningactivity, Drawable drawable1, MapView mapview, int i, GeoPoint geopoint) {
        super(drawable1, mapview);
        activity = quickpositioningactivity;
        mode = i;
        point = geopoint;
    }

    @Override
	protected final boolean onTap(int i) {
        // Mode 1 shows a route to the point and mode 2 the location marker. Any other mode only
        // recentres the map.
        switch(mode) {
        case 1:
            QuickPositioningActivity.showOwnAddress(activity, point);
            break;

        case 2:
            QuickPositioningActivity.showLocationMarker(activity, point);
            break;

        default:
            break;
        }
        // The map is recentred on every tap, before the default tap handling runs.
        activity.mapController.setCenter(point);
        return super.onTap(i);
    }
}
