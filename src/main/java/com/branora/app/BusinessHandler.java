/*
 * Handles messages from BusinessCallback on the main thread. A msg.what below 0 shows the matching
 * ErrorMessages text and closes the progress dialog; 0 or more starts BindCardTask from the form
 * fields.
 */
package com.branora.app;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.branora.qgjzqqt.net.ErrorMessages;

final class BusinessHandler extends Handler {
	final BusinessProcessingActivity activity;

	BusinessHandler(BusinessProcessingActivity businessProcessingActivity) {
		this.activity = businessProcessingActivity;
	}

	public void handleMessage(final Message msg) {
		// Only the sign of what matters. On the success path the dialog stays open, and
		// BindCardTask dismisses it.
		if (msg.what < 0) {
			Toast.makeText(this.activity.getApplicationContext(),
					ErrorMessages.getErrorMessage(msg.what), Toast.LENGTH_LONG)
					.show();
			this.activity.progressDialog.dismiss();
		} else {
			BindCardTask bindTask = new BindCardTask(this.activity);
			// The order is child, main, verify code, as BindCardTask passes them to
			// Commands.bindCard.
			String[] params = {
					this.activity.childNumInput.getText().toString(),
					this.activity.mainNumInput.getText().toString(),
					this.activity.verifyInput.getText().toString() };
			bindTask.execute(params);
		}
	}
}
