package com.branora.app;

import android.view.View;

/**
 * 按钮事件监听
 */
final class RouteFinishListener implements View.OnClickListener {
	
	final RouteActivity activity;
	
	/**
	 * RouteFinishListener Class Constructor
	 * @param activity 所属界面
	 */
	RouteFinishListener(RouteActivity activity){
		this.activity=activity;
	}
	
	/**
	 * 关闭当前界面
	 * @param v 事件源
	 */
	@Override
	public final void onClick(View v) {
		// Closes the route list screen without opening another one.
		activity.finish();
	}

}
