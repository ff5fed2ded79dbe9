package com.branora.app;

import android.content.Intent;
import android.view.View;

/**
 * 新增，修改记录界面打开事件监听
 */
final class OpenRoutePlaceListener implements View.OnClickListener {
	final RouteActivity activity;
	private final Intent intent;
	/**
	 * OpenRoutePlaceListener Class Constructor
	 * @param activity 所属界面
	 * @param intent 跳转意图
	 */
	OpenRoutePlaceListener(RouteActivity activity,Intent intent){
		this.activity=activity;
		this.intent=intent;
	}
	
	/**
	 * 事件监听
	 * @param v 事件源
	 */
	@Override
	public final void onClick(View v) {
		//启动路线地点页
		intent.setClass(activity.getApplicationContext(),RoutePlaceActivity.class);
		// The shared intent is retargeted, so extras already on it reach RoutePlaceActivity.
		activity.startActivity(intent);
		// The list closes. RouteSubmitHandler reopens it after a successful submit.
		activity.finish();
	}

}
