/*
 * A single-image map overlay that remembers its point and a type. Tapping it shows the address
 * popup for type 1 or the child's location for type 2.
 */
package com.branora.app;

import android.graphics.drawable.Drawable;

import com.baidu.mapapi.map.ItemizedOverlay;
import com.baidu.mapapi.map.MapView;
import com.baidu.platform.comapi.basestruct.GeoPoint;

final class MarkerOverlay extends ItemizedOverlay {
    final GpsPositioningActivity activity;
    private final int type;
    private final GeoPoint point;

    MarkerOverlay(GpsPositioningActivity activity, Drawable marker, MapView mapView, int type, GeoPoint point) {
        super(marker, mapView);
        this.activity = activity;
        this.type = type;
        this.point = point;
    }

    @Override
    protected final boolean onTap(int index) {
        switch (type) {
            case 1:
                activity.showAddressPopup(point);
                break;
            case 2:
                activity.showChildLocation(point);
                break;
        }
        // Other types do nothing extra, and every tap is still passed on to the base overlay for
        // its own handling.
        return super.onTap(index);
    }
}
