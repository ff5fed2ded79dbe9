package com.branora.app;

import com.branora.app.tools.ResultCallback;

/**
 * 地点提醒开关监听
 */
final class PlaceSwitchListener implements ResultCallback {
	final RoutePlaceActivity activity;
	/**
	 * PlaceSwitchListener Class Constructor
	 * @param activity 所属界面
	 */
	PlaceSwitchListener(RoutePlaceActivity activity){
		this.activity=activity;
	}
	
	/**
	 * 事件监听
	 * @param isOn 是否打开
	 */
	@Override
	public final void onResult(final boolean isOn) {
		// Keeps the flag that RouteSubmitListener checks in step with the route manager.
		activity.enabled=isOn;
		activity.routeManager.setActive(isOn);
	}
}
