/*
 * Routes a click to the held ChangeChirdCardActivity's onBackPressed, so the button runs the same
 * back handling as the system back key.
 */
package com.branora.app;

import android.view.View;

/**
 * 返回键监听器。
 *
 */
final class BackClickListener implements View.OnClickListener {

	/** 创建该监听器的对象 */
	final ChangeChirdCardActivity activity;

	/**
	 * 构造函数。
	 *
	 * @param activity - 创建该监听器的对象
	 */
	BackClickListener(ChangeChirdCardActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.onBackPressed();
	}
}
