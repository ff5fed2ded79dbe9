package com.branora.app;

import android.view.View;

/**
 * 定位对话框确认事件（类型3）
 */
final class ConfirmTypeThreeListener implements View.OnClickListener {
	final QuickPositioningActivity activity;
	/**
	 * ConfirmTypeThreeListener Class Constructor
	 * @param activity 所属界面
	 */
	ConfirmTypeThreeListener(QuickPositioningActivity activity) {
		this.activity=activity;
	}

	/**
	 * 事件监听
	 * @param v 事件源
	 */
	@Override
	public final void onClick(View v) {
		// Closes the prompt first, then starts positioning with type "3".
		activity.tipDialog.dismiss();
		activity.startPositioning("3");
	}
}
