/*
 * Marks the device's own position on the map, then asks for a walking route from it to the child's
 * stored coordinates.
 */
package com.branora.app;

import android.view.View;
import android.widget.Toast;

import com.baidu.platform.comapi.basestruct.GeoPoint;

final class ChildRouteListener implements View.OnClickListener {
    final GpsPositioningActivity activity;

    ChildRouteListener(GpsPositioningActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // 定义Maker坐标点
        try {
            // If placing the marker throws, a toast says the child's info is unknown and the route
            // search is skipped.
            activity.addMarker(activity.geoPoint, R.drawable.map_mark_mylocation, 1);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(activity.getApplicationContext(), "孩子信息未知，无法查找路线！", Toast.LENGTH_LONG).show();
            return;
        }
        // The child coordinates are cast to int without scaling, unlike the 1E6-scaled device fix
        // in GpsLocationListener.
        activity.searchWalkingRoute(activity.geoPoint, new GeoPoint((int) activity.latitude,
                (int) activity.longitude));
    }
}
