/*
 * Marks the current point on the map and searches a route from it to the last positioning result.
 * If adding the marker throws, a toast says the child's information is unknown and no search is
 * made.
 */
package com.branora.app;

import android.view.View;
import android.widget.Toast;

import com.baidu.platform.comapi.basestruct.GeoPoint;

/**
 * 地图路线查找事件
 */
final class ShowRouteListener implements android.view.View.OnClickListener {
	final QuickPositioningActivity activity;
	/**
	 * ShowRouteListener Class Constructor
	 * @param activity 所属界面
	 */
	ShowRouteListener(QuickPositioningActivity activity) {
		this.activity=activity;
	}
	
	/**
	 * 查找路线
	 * @param v 事件源
	 */
	@Override
	public final void onClick(View v) {
		try {
			//--添加覆盖物
			activity.addMarker(activity.currentPoint,R.drawable.map_mark_mylocation,1);
		} catch (Exception e) {
			Toast.makeText(activity.getApplicationContext(), "孩子信息未知，无法查找路线！", Toast.LENGTH_LONG)
			.show();
			e.printStackTrace();
			// Returning here skips the route search whenever the marker step failed.
			return;
		}
		//--查找路线（注意纬度取值为int，经度为int型）
		activity.searchRoute(activity.currentPoint,new GeoPoint((int) activity.latitude, (int) activity.longitude));
	}
}
