/*
 * Back button on the weekday period screen. Based on the activity's flag it points the shared
 * intent at the silent or network screen, then hands over to the activity's normal back handling.
 */
package com.branora.app;

import android.content.Intent;
import android.view.View;

/**
 * 后退
 */
final class PeriodBackListener implements android.view.View.OnClickListener {
	final SetPeriodActivity activity;
	private final Intent intent;
	/**
	 * PeriodBackListener Class Constructor
	 * @param activity 所属界面
	 * @param intent 跳转意图
	 */
	PeriodBackListener(SetPeriodActivity activity, Intent intent) {
		this.activity=activity;
		this.intent=intent;
	}
	
	/**
	 * 事件监听
	 * @param v 事件源
	 */
	@Override
	public final void onClick(View v) {
		// Any other flag value leaves the intent's target class unchanged.
		if("silent".equals(activity.flag)){
			intent.setClass(activity.getApplicationContext(), SilentActivity.class);			
		}else if("network".equals(activity.flag)){
			intent.setClass(activity.getApplicationContext(), NetworkActivity.class);
		}
		activity.onBackPressed();
	}	
}
