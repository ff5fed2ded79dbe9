/*
 * Positive button of the bind-success dialog that BindCardTask shows. It closes the dialog. When
 * the session's filter mode is "0" it opens LoginActivity; otherwise it shows the progress dialog
 * and starts SessionLoginTask to log in again with the current session.
 */
package com.branora.app;

import android.content.Intent;
import android.view.View;

import com.branora.app.tools.ExitConfirmDialog;

final class AccountRefreshListener implements View.OnClickListener {
    final BindCardTask task;
	private final ExitConfirmDialog dialog;

    AccountRefreshListener(BindCardTask bindCardTask, ExitConfirmDialog exitConfirmDialog) {
		this.task = bindCardTask;
		this.dialog = exitConfirmDialog;
	}

	@Override
	public void onClick(View v) {
		this.dialog.dismiss();
		if (this.task.activity.session.getFilterMode().equals("0")) {
			Intent intent = new Intent(this.task.activity.getApplicationContext(),
					LoginActivity.class);
			this.task.activity.startActivity(intent);
		} else {
			this.task.activity.progressDialog.show();
			new SessionLoginTask(this.task.activity).execute(new String[0]);
		}
	}
}
