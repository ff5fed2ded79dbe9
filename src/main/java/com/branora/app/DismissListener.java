package com.branora.app;

import android.view.View;

/**
 * 对话框消失事件
 */
final class DismissListener implements android.view.View.OnClickListener {
	final QuickPositioningActivity activity;
	/**
	 * DismissListener Class Constructor
	 * @param activity 所属界面
	 */
	DismissListener(QuickPositioningActivity activity) {
		this.activity=activity;
	}

	/**
	 * 事件监听
	 * @param v 事件源
	 */
	@Override
	public final void onClick(View v) {
		// Only closes the tip dialog. No positioning is started, so this acts as cancel.
		activity.tipDialog.dismiss();
	}
}
