/*
 * Closes the activity's popupWindow on click, for buttons that leave the popup without doing
 * anything else.
 */
package com.branora.app;

import android.view.View;

final class PopupDismissListener implements View.OnClickListener {
	final BusinessProcessingActivity activity;

	PopupDismissListener(BusinessProcessingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		this.activity.popupWindow.dismiss();
	}
}
