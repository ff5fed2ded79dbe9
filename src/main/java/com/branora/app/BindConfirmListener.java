/*
 * Confirm button of the remove-bind popup. It closes the popup and starts BindCheckTask to unbind
 * the child number from the card chosen as lastPhone.
 */
package com.branora.app;

import android.view.View;

final class BindConfirmListener implements View.OnClickListener {
	final BusinessProcessingActivity activity;

	BindConfirmListener(BusinessProcessingActivity businessProcessingActivity) {
		this.activity = businessProcessingActivity;
	}

	@Override
	public void onClick(View v) {
		this.activity.popupWindow.dismiss();
		new BindCheckTask(this.activity).execute(new String[] {
				this.activity.childNumInput.getText().toString(),
				this.activity.lastPhone });
	}
}
