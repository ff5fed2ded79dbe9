/*
 * Receives device fixes from the location client. It stores the device position on the activity,
 * then places the child marker at the activity's stored coordinates and refreshes the map.
 */
package com.branora.app;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.platform.comapi.basestruct.GeoPoint;

final class LocationReceiver implements BDLocationListener {
    final QuickPositioningActivity activity;

    LocationReceiver(QuickPositioningActivity activity) {
        this.activity = activity;
    }

    @Override
	public final void onReceiveLocation(BDLocation location) {
        // GeoPoint takes integer microdegrees, so each degree value is multiplied by 1,000,000 and
        // truncated. For example, 39.9155 becomes 39915500.
        GeoPoint devicePoint = new GeoPoint((int)(location.getLatitude() * 1000000D),
                                          (int)(location.getLongitude() * 1000000D));
        activity.currentPoint  = devicePoint;
        // The activity's latitude and longitude are only cast to int here, with no scaling like
        // the device fix above.
        GeoPoint childPoint = new GeoPoint((int)activity.latitude, (int)activity.longitude);
        QuickPositioningActivity.showLocationMarker(activity, childPoint);
        // If addMarker throws, the trace is printed and the map refresh below still runs.
        try {
            activity.addMarker(childPoint, R.drawable.map_mark_child, 2);
        }
        catch(Exception exception) {
            exception.printStackTrace();
        }
        activity.mapView.refresh();
    }

    @Override
	public final void onReceivePoi(BDLocation location) {
    }
}
