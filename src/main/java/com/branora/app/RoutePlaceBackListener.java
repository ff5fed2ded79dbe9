package com.branora.app;

import android.view.View;

/**
 * 后退
 */
final class RoutePlaceBackListener implements android.view.View.OnClickListener {
	final RoutePlaceActivity activity;
	/**
	 * RoutePlaceBackListener Class Constructor
	 * @param activity 所属界面
	 */
	RoutePlaceBackListener(RoutePlaceActivity activity) {
		this.activity=activity;
	}
	
	/**
	 * 按退出键事件监听
	 * @param v 事件源
	 */
	@Override
	public final void onClick(View v) {
		// Goes through onBackPressed rather than finish, so overridden back behaviour still runs.
		activity.onBackPressed();
	}
}
