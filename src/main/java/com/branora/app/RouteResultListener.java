/*
 * Draws the first walking route from a route search onto the activity's map, or shows an error
 * toast when the search failed.
 */
package com.branora.app;

import android.widget.Toast;

import com.baidu.mapapi.map.RouteOverlay;
import com.baidu.mapapi.search.MKWalkingRouteResult;
import com.branora.qgjzqqt.net.MapSearchListenerAdapter;

final class RouteResultListener extends MapSearchListenerAdapter {
    final GpsPositioningActivity activity;

    RouteResultListener(GpsPositioningActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGetWalkingRouteResult(MKWalkingRouteResult res, int error) {
        // An error code or a null result only shows a toast.
        if (error != 0 || res == null) {
            Toast.makeText(activity.getApplicationContext(), activity.getResources().getString(R.string.show_line_error), Toast.LENGTH_LONG).show();

        } else {
            // The overlay is built against the same map view it is added to below.
            RouteOverlay line = new RouteOverlay(activity, activity.mapView);
            //默认显示第一个路线方案
            line.setData(res.getPlan(0).getRoute(0));
            //设置路线覆盖物起终点图标
            line.setStMarker(activity.getResources().getDrawable(R.drawable.tem9));
            // Start and end both use the tem9 image, so the two ends of the route look alike.
            line.setEnMarker(activity.getResources().getDrawable(R.drawable.tem9));
            //将路线Overlay加入MapView中
            activity.mapView.getOverlays().add(line);
            // Without this refresh, the new overlay would not appear until the map redraws for
            // some other reason.
            activity.mapView.refresh();
        }
    }
}
