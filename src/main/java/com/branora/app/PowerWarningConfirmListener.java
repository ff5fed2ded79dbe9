/*
 * Positive button handler for an ExitConfirmDialog that belongs to a PowerWarningListener. It
 * reaches the activity through that owner to start the browser intent.
 */
package com.branora.app;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.branora.app.tools.ExitConfirmDialog;

final class PowerWarningConfirmListener implements View.OnClickListener {
	final PowerWarningListener owner;
	private final ExitConfirmDialog dialog;

	PowerWarningConfirmListener(PowerWarningListener owner, ExitConfirmDialog dialog) {
		this.owner = owner;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// Closes the dialog, then opens the student client's download address in a browser.
		dialog.dismiss();
		// The target address comes from a string resource, so changing it only needs the resource
		// edited.
		owner.activity.startActivity(new Intent(Intent.ACTION_VIEW,
				Uri.parse(owner.activity.getString(R.string.student_client_url))));
	}
}
