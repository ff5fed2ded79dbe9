package com.branora.app;

import android.view.View;

/**
 * 退出并清除覆盖物
 */
final class ClearOverlaysExitListener implements android.view.View.OnClickListener {
	final QuickPositioningActivity activity;
	/**
	 * ClearOverlaysExitListener Class Constructor
	 * @param activity 所属界面
	 */
	ClearOverlaysExitListener(QuickPositioningActivity activity) {
		this.activity=activity;
	}
	
	/**
	 * 退出前清除覆盖物
	 * @param v 事件源
	 */
	@Override
	public final void onClick(View v) {
		//--移除地图所有覆盖物
		activity.mapView.getOverlays().clear();
		// Overlays are cleared before finish, so the map view holds none when the screen closes.
		activity.finish();
	}
}
