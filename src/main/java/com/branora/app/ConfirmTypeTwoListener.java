package com.branora.app;

import android.view.View;

/**
 * 定位对话框确认事件（类型2）
 */
final class ConfirmTypeTwoListener implements View.OnClickListener {
	final QuickPositioningActivity activity;
	/**
	 * ConfirmTypeTwoListener Class Constructor
	 * @param activity 所属界面
	 */
	ConfirmTypeTwoListener(QuickPositioningActivity activity) {
		this.activity=activity;
	}

	/**
	 * 事件监听
	 * @param v 事件源
	 */
	@Override
	public final void onClick(View v) {
		// Closes the prompt, then starts type "2". PositionHandler retries this type when the
		// coordinate is invalid.
		activity.tipDialog.dismiss();
		activity.startPositioning("2");
	}
}
