package com.branora.app;

import android.view.View;

final class PopupDismissListener implements View.OnClickListener {
	final BusinessProcessingActivity activity;

	PopupDismissListener(BusinessProcessingActivity paramActivity) {
		this.activity = paramActivity;
	}

	@Override
	public void onClick(View v) {
		// Closes the popup without starting any check.
		this.activity.popupWindow.dismiss();
	}
}
