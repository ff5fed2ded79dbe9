/*
 * Confirm button of the prompt BindCardTask shows for result 3. It closes the prompt and opens
 * ChildBusinessActivity, passing the main number field under "mobile".
 */
package com.branora.app;

import android.content.Intent;
import android.view.View;

import com.branora.app.tools.ExitConfirmDialog;

final class OpenChildListener implements View.OnClickListener {
    final BindCardTask task;
	private final ExitConfirmDialog dialog;

    OpenChildListener(BindCardTask bindCardTask,
                      ExitConfirmDialog exitConfirmDialog) {
		this.task = bindCardTask;
		this.dialog = exitConfirmDialog;
	}

	@Override
	public void onClick(View v) {
		this.dialog.dismiss();
		// The extra carries the main number, not the child number named in the prompt.
		Intent intent = new Intent();
		intent.putExtra("mobile", this.task.activity.mainNumInput.getText()
				.toString());
		intent.setClass(this.task.activity.getApplicationContext(),
				ChildBusinessActivity.class);
		this.task.activity.startActivity(intent);
	}
}
