/*
 * Confirm button of the positioning tip dialog: closes the dialog, starts type "2" positioning and
 * stores the "hasNoquickTip" flag as true.
 */
package com.branora.app;

import android.view.View;

/**
 * 定位对话框确认事件（确认后不再提示）
 */
final class ConfirmTypeTwoNoTipListener implements View.OnClickListener {
	final QuickPositioningActivity activity;
	ConfirmTypeTwoNoTipListener(QuickPositioningActivity activity) {
		this.activity=activity;
	}

	@Override
	public final void onClick(View v) {
		activity.tipDialog.dismiss();
		activity.startPositioning("2");
		activity.preferences.putFlag("hasNoquickTip", true);
	}
}
