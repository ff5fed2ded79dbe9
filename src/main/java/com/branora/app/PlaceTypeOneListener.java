package com.branora.app;

import android.view.View;

/**
 * 1号类型选择
 */
final class PlaceTypeOneListener implements View.OnClickListener {
	final RoutePlaceActivity activity;
	/**
	 * PlaceTypeOneListener Class Constructor
	 * @param activity 所属界面
	 */
	PlaceTypeOneListener(RoutePlaceActivity activity){
		this.activity=activity;
	}
	
	/**
	 * 设置类型选择文字并选中
	 * @param v 事件源
	 */
	@Override
	public final void onClick(View v) {
		// Mode "1". Later parsed as an int when the route is submitted.
		activity.selectMode("1");
	}
}
