/*
 * Receives each device location fix and stores it as the activity's own point. It then shows and
 * marks the child's stored position before redrawing the map.
 */
package com.branora.app;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.platform.comapi.basestruct.GeoPoint;

final class GpsLocationListener implements BDLocationListener {
    final GpsPositioningActivity activity;

    GpsLocationListener(GpsPositioningActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onReceiveLocation(BDLocation location) {
        // Degrees are scaled by 1E6 into GeoPoint's integer form; for example, latitude 39.915
        // becomes 39915000.
        activity.geoPoint = new GeoPoint((int) (location.getLatitude() * 1E6), (int) (location.getLongitude() * 1E6));
        GeoPoint childPoint = new GeoPoint((int) activity.latitude, (int) activity.longitude);
        activity.showChildLocation(childPoint);
        try {
            // A failed marker only prints its stack trace, so the refresh below still runs.
            activity.addMarker(childPoint, R.drawable.map_mark_child, 2);
        } catch (Exception e) {
            e.printStackTrace();
        }
        activity.mapView.refresh();
    }

    @Override
    public final void onReceivePoi(BDLocation location) {
    }
}
