/*
 * Handles a status step that arrives as msg.what. It always dismisses the loading dialog first. A
 * negative step shows the message ErrorMessages maps it to. Any other step loads the experience
 * account, shows loginSuccess and restarts the activity.
 */
package com.branora.app;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.branora.qgjzqqt.net.ErrorMessages;

final class FamilyLoveHandler extends Handler {
	final FamilyLoveActivity activity;

	FamilyLoveHandler(final FamilyLoveActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(final Message msg) {
		// progressDialog must be set before the message arrives, or this throws
		// NullPointerException.
		activity.progressDialog.dismiss();
		if (msg.what < 0) {
			final String errorMessage = ErrorMessages
					.getErrorMessage(msg.what);
			Toast.makeText(activity.getApplicationContext(), errorMessage,
					Toast.LENGTH_LONG).show();
		} else {
			// The account is loaded before the restart, so the restarted screen can see it.
			activity.loadExperienceAccount();
			Toast.makeText(activity.getApplicationContext(),
					R.string.loginSuccess, Toast.LENGTH_LONG).show();
			activity.restartActivity();
		}
	}
}
