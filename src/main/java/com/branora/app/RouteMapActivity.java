/*
 * Shows one recorded route on a map. initView reads the start and end extras, sets zoom 16, shows
 * a loading dialog and runs RouteMapTask. showRoute then draws the points as one custom route and
 * centres on the first point.
 */
package com.branora.app;

import android.app.ProgressDialog;
import android.view.Window;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.RouteOverlay;
import com.baidu.mapapi.search.MKRoute;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.branora.app.tools.CommonActivity;
import com.branora.app.tools.PublicMethod;

import java.util.List;

/**
 * 路线详情: 在地图上画出 start 到 end 之间的轨迹
 */
public class RouteMapActivity extends CommonActivity {

	MapView mapView;
	ProgressDialog progressDialog;
	String start;
	String end;

	@Override
	public final void initData() {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_route_map);
	}

	@Override
	public final void initView() {
		start = getIntent().getStringExtra("start");
		end = getIntent().getStringExtra("end");
		PublicMethod.initBackHeader(getString(R.string.way_search), -1, this);
		mapView = (MapView) findViewById(R.id.map_view);
		mapView.getController().setZoom(16);
		progressDialog = PublicMethod.showLoadingDialog(this);
		new RouteMapTask(this).execute();
	}

	@Override
	public final void initListener() {
		findViewById(R.id.left_layout).setOnClickListener(new RouteMapBackListener(this));
	}

	/**
	 * Draws the track as a line from the first point to the last, both marked. Coordinates are in
	 * degrees.
	 */
	final void showRoute(List latitudes, List longitudes) {
		// The array length follows latitudes, so longitudes needs at least as many entries, and an
		// empty list fails at points[0].
		GeoPoint[] points = new GeoPoint[latitudes.size()];
		for (int i = 0; i < points.length; i++) {
			// Degrees become ×1E6 ints truncated toward zero, so 26.0812345 gives 26081234.
			points[i] = new GeoPoint((int) ((Double) latitudes.get(i) * 1E6), (int) ((Double) longitudes.get(i) * 1E6));
		}
		MKRoute route = new MKRoute();
		// All points form a single segment running from the first point to the last.
		route.customizeRoute(points[0], points[points.length - 1], new GeoPoint[][] { points });
		RouteOverlay line = new RouteOverlay(this, mapView);
		line.setData(route);
		// The start and end markers use the same drawable.
		line.setStMarker(getResources().getDrawable(R.drawable.tem9));
		line.setEnMarker(getResources().getDrawable(R.drawable.tem9));
		mapView.getOverlays().add(line);
		mapView.getController().setCenter(points[0]);
		mapView.refresh();
	}
}
