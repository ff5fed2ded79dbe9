package com.branora.app;

import android.content.Intent;
import android.view.View;

/**
 * 保存
 */
final class PeriodSaveListener implements android.view.View.OnClickListener {
	final SetPeriodActivity activity;
	private final Intent intent;
	/**
	 * PeriodSaveListener Class Constructor
	 * @param activity 所属界面
	 * @param intent 返回意图
	 */
	PeriodSaveListener(SetPeriodActivity activity, Intent intent) {
		this.activity=activity;
		this.intent=intent;
	}
	
	/**
	 * 事件监听
	 * @param v 事件源
	 */
	@Override
	public final void onClick(View v) {
		// Returns the weekday switch states with result code 1, then closes.
		intent.putExtra("periodArray", activity.selectedDays);
		activity.setResult(1,intent);
		activity.finish();
	}

}
