/*
 * Map overlay tied to one point, which it reacts to when tapped. The mode set at construction
 * decides whether a tap shows the phone's address, the child's marker, or nothing extra. Every tap
 * then centres the map on that point.
 */
package com.branora.app;

import android.graphics.drawable.Drawable;

import com.baidu.mapapi.map.ItemizedOverlay;
import com.baidu.mapapi.map.MapView;
import com.baidu.platform.comapi.basestruct.GeoPoint;

final class PositionOverlay extends ItemizedOverlay {
    final QuickPositioningActivity activity;
    private final int mode;
    private final GeoPoint point;

    /**
     * mode and point are final, so each overlay instance serves only the point and mode it was
     * created with.
     */
    PositionOverlay(QuickPositioningActivity activity, Drawable marker, MapView mapView, int mode, GeoPoint point) {
        super(marker, mapView);
        this.activity = activity;
        this.mode = mode;
        this.point = point;
    }

    @Override
	protected final boolean onTap(int index) {
        // Mode 1 shows the phone's own address and mode 2 the child's marker. Any other mode only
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
        // Centring runs in every mode, after the mode-specific display, and the base class's onTap
        // result is returned unchanged.
        activity.mapController.setCenter(point);
        return super.onTap(index);
    }
}
