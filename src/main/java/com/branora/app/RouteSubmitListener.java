package com.branora.app;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

/**
 * 提交按键监听
 */
final class RouteSubmitListener implements View.OnClickListener {
	
	final RoutePlaceActivity activity;
	Handler handler;
	
	/**
	 * RouteSubmitListener Class Constructor
	 * @param activity 所属界面
	 * @param intent 跳转意图
	 */
	RouteSubmitListener(RoutePlaceActivity activity,Intent intent){
		this.activity=activity;
		this.handler=new RouteSubmitHandler(this,intent);
	}
	
	/**
	 * 提交
	 * @param v 事件源
	 */
	@Override
	public final void onClick(View v) {
		// Submission is refused while the reminder switch is off, as set by PlaceSwitchListener.
		if(!activity.enabled){
			Toast.makeText(activity.getApplicationContext(),
			activity.getResources().getString(R.string.TrackCheck), Toast.LENGTH_SHORT).show();
			return;
		}
		// Nothing is submitted when isPeriodRejected returns true.
		if(activity.isPeriodRejected()){
			return;
		}
		// The progress view shown here is hidden by RouteSubmitHandler.
		activity.loadingDialog.show(activity,R.id.sws);
		new RouteSubmitThread(this).start();
	}
}
