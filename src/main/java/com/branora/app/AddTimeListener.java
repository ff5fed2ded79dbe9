package com.branora.app;

import android.content.Intent;
import android.view.View;

/**
 * 新增时段界面打开事件监听
 */
final class AddTimeListener implements View.OnClickListener {
	final RoutePlaceActivity activity;
	private final Intent intent;
	/**
	 * AddTimeListener Class Constructor
	 * @param activity 所属界面
	 * @param intent 跳转意图
	 */
	AddTimeListener(RoutePlaceActivity activity,Intent intent){
		this.activity=activity;
		this.intent=intent;
	}
	
	/**
	 * 事件监听
	 * @param v 事件源
	 */
	@Override
	public final void onClick(View v) {
		//启动新增时段记录页
		intent.setClass(activity.getApplicationContext(),AddTimeActivity.class);
		// Tags the request as "route" for the opened screen.
		intent.putExtra("timeFlag","route");
		// The result returns to onActivityResult with request code 1.
		activity.startActivityForResult(intent, 1);
	}

}
