package com.branora.app;

import android.view.View;

/**
 * 返回
 */
final class SettingFinishListener implements View.OnClickListener {
	final SettingActivity activity;
	/**
	 * SettingFinishListener Class Constructor
	 * @param activity 所属界面
	 */
	SettingFinishListener(SettingActivity activity){
		this.activity=activity;
	}
	
	/**
	 * 按返回键事件监听
	 * @param v 事件源
	 */
	@Override
	public final void onClick(View v) {
		// Closes the settings screen directly, bypassing back handling.
		activity.finish();
	}
}
