package com.branora.app;

import android.view.View;

import com.branora.app.tools.ExitConfirmDialog;

final class PowerWarningCancelListener implements View.OnClickListener {
	final PowerWarningListener owner;
	private final ExitConfirmDialog dialog;
	
	PowerWarningCancelListener(PowerWarningListener owner, ExitConfirmDialog dialog) {
		this.owner = owner;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// Only dismisses the dialog it was built with; nothing else follows here.
		dialog.dismiss();
	}
	
}
