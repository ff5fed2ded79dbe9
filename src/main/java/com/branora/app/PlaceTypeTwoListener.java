package com.branora.app;

import android.view.View;

/**
 * 2号类型选择
 */
final class PlaceTypeTwoListener implements View.OnClickListener {
	final RoutePlaceActivity activity;
	/**
	 * PlaceTypeTwoListener Class Constructor
	 * @param activity 所属界面
	 */
	PlaceTypeTwoListener(RoutePlaceActivity activity){
		this.activity=activity;
	}
	
	/**
	 * 设置类型选择文字并选中
	 * @param v 事件源
	 */
	@Override
	public final void onClick(View v) {
		// Mode "2". Later parsed as an int when the route is submitted.
		activity.selectMode("2");
	}
}
