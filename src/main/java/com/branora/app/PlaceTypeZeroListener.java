package com.branora.app;

import android.view.View;

/**
 * 0号类型选择
 */
final class PlaceTypeZeroListener implements View.OnClickListener {
	final RoutePlaceActivity activity;
	/**
	 * PlaceTypeZeroListener Class Constructor
	 * @param activity 所属界面
	 */
	PlaceTypeZeroListener(RoutePlaceActivity activity){
		this.activity=activity;
	}
	
	/**
	 * 设置类型选择文字并选中
	 * @param v 事件源
	 */
	@Override
	public final void onClick(View v) {
		// Mode "0". RouteSubmitThread later parses mode with Integer.parseInt.
		activity.selectMode("0");
	}
}
