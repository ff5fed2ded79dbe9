package com.branora.app;

import android.content.res.Resources;
import android.widget.Toast;

import com.baidu.mapapi.map.RouteOverlay;
import com.baidu.mapapi.search.MKWalkingRouteResult;
import com.branora.qgjzqqt.net.MapSearchListenerAdapter;

final class WalkingRouteListener extends MapSearchListenerAdapter {
	final QuickPositioningActivity activity;

	WalkingRouteListener(QuickPositioningActivity quickpositioningactivity) {
        activity = quickpositioningactivity;
    }

    @Override
	public final void onGetWalkingRouteResult(MKWalkingRouteResult mkwalkingrouteresult, int i) {
        // A null result only shows the route error toast.
        if(mkwalkingrouteresult == null) {
            Toast.makeText(activity.getApplicationContext(), activity.getResources().getString(R.string.show_line_error), 1).show();
        } else
        {
            RouteOverlay routeoverlay = new RouteOverlay(activity, activity.mapView);
            // Only the first route of the first plan is drawn, with the same drawable used for
            // start and end.
            routeoverlay.setData(mkwalkingrouteresult.getPlan(0).getRoute(0));
            Resources resources = activity.getResources();
            routeoverlay.setStMarker(resources.getDrawable(R.drawable.tem9));
            routeoverlay.setEnMarker(resources.getDrawable(R.drawable.tem9));
            // Overlays are appended, so routes drawn earlier stay on the map.
            activity.mapView.getOverlays().add(routeoverlay);
            activity.mapView.refresh();
        }
    }
}
