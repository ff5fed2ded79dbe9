/*
 * Handles the result of a walking-route search for QuickPositioningActivity. A null result shows a
 * long error toast. Otherwise the first route is drawn as an overlay on the activity's map.
 */
package com.branora.app;

import android.content.res.Resources;
import android.widget.Toast;

import com.baidu.mapapi.map.RouteOverlay;
import com.baidu.mapapi.search.MKWalkingRouteResult;
import com.branora.qgjzqqt.net.MapSearchListenerAdapter;

final class WalkingRouteListener extends MapSearchListenerAdapter {
	final QuickPositioningActivity activity;

	WalkingRouteListener(QuickPositioningActivity activity) {
        this.activity = activity;
    }

    @Override
	public final void onGetWalkingRouteResult(MKWalkingRouteResult res, int error) {
        if(res == null) {
            Toast.makeText(activity.getApplicationContext(), activity.getResources().getString(R.string.show_line_error), Toast.LENGTH_LONG).show();
        } else
        {
            RouteOverlay line = new RouteOverlay(activity, activity.mapView);
            // Only route 0 of plan 0 is drawn, and the start and end markers both use the tem9
            // drawable.
            line.setData(res.getPlan(0).getRoute(0));
            Resources resources = activity.getResources();
            line.setStMarker(resources.getDrawable(R.drawable.tem9));
            line.setEnMarker(resources.getDrawable(R.drawable.tem9));
            // The overlay is added to the map's overlay list and the map is refreshed so it shows
            // at once. Route overlays added earlier are left in place.
            activity.mapView.getOverlays().add(line);
            activity.mapView.refresh();
        }
    }
}
