package com.branora.app;

import android.view.View;

/**
 * 后退
 */
final class RouteMapBackListener implements android.view.View.OnClickListener {
	final RouteMapActivity activity;
	/**
	 * RouteMapBackListener Class Constructor
	 * @param activity 所属界面
	 */
	RouteMapBackListener(RouteMapActivity activity) {
		this.activity=activity;
	}
	
	/**
	 * 按退出键事件监听
	 * @param v 事件源
	 */
	@Override
	public final void onClick(View v) {
		// Uses the normal back handling instead of finish, so any onBackPressed override applies.
		activity.onBackPressed();
	}
}
