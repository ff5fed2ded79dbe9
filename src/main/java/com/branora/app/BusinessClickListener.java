/*
 * Opens the business processing screen: each click builds an explicit Intent for
 * BusinessProcessingActivity from the held ChangeChirdCardActivity and starts it, without
 * finishing the current activity.
 */
package com.branora.app;

import android.content.Intent;
import android.view.View;

/**
 * 打开业务办理界面的监听器。
 *
 */
final class BusinessClickListener implements View.OnClickListener {

	/** 创建该监听器的对象 */
	final ChangeChirdCardActivity activity;

	/**
	 * 构造函数。
	 * 
	 * @param activity - 创建该监听器的对象
	 */
	BusinessClickListener(ChangeChirdCardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, BusinessProcessingActivity.class);
		activity.startActivity(intent);
	}
}
