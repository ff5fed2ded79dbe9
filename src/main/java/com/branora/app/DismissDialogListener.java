/*
 * Cancel button of the prompt BindCardTask shows for result 3; it only closes the prompt and
 * leaves the bind form as it is.
 */
package com.branora.app;

import android.view.View;

import com.branora.app.tools.ExitConfirmDialog;

final class DismissDialogListener implements View.OnClickListener {
    final BindCardTask task;
	private final ExitConfirmDialog dialog;

    DismissDialogListener(BindCardTask bindCardTask, ExitConfirmDialog exitConfirmDialog) {
		this.task = bindCardTask;
		this.dialog = exitConfirmDialog;
	}

	@Override
	public void onClick(View v) {
		this.dialog.dismiss();
	}
}
