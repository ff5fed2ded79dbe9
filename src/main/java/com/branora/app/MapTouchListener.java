/*
 * Reacts to touches on the area-setting map. A single tap toggles the bottom panel. A long press
 * moves the circle's centre to the pressed point, redraws the circle and starts a reverse geocode
 * that fills in the address.
 */
package com.branora.app;

import android.view.View;

import com.baidu.mapapi.map.MKMapTouchListener;
import com.baidu.platform.comapi.basestruct.GeoPoint;

/**
 * 处理地图触摸事件<br>
 * 单击切换底部视图的显示，长按选中该点
 * 
 * 
 */
final class MapTouchListener implements MKMapTouchListener {

	final AreaSetActivity activity;

	MapTouchListener(AreaSetActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onMapClick(GeoPoint point) {
		// firstLocate also serves as the panel-visible flag: true hides the panel and clears the
		// flag, false shows the panel and sets it.
		if (activity.firstLocate) {
			activity.bottomView.setVisibility(View.INVISIBLE);
			activity.firstLocate = false;
		} else {
			activity.bottomView.setVisibility(View.VISIBLE);
			activity.firstLocate = true;
		}
	}

	@Override
	public void onMapDoubleClick(GeoPoint point) {
	}

	@Override
	public void onMapLongClick(GeoPoint point) {
		activity.bottomView.setVisibility(View.VISIBLE);

		// The centre and its E6 coordinates are stored before drawCircle and reverseGeocode, so
		// both use the new point.
		activity.center = point;
		activity.latitudeE6 = activity.center.getLatitudeE6();
		activity.longitudeE6 = activity.center.getLongitudeE6();
		activity.drawCircle(activity.center, activity.radius);
		activity.firstLocate = true;
		activity.search.reverseGeocode(activity.center);

	}

}
