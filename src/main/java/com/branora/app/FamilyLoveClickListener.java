/*
 * Starts FamilyLoveActivity from the welcome screen with the Intent given at construction. Each
 * click sets that Intent's target class again before launching it.
 */
package com.branora.app;

import android.content.Intent;
import android.view.View;

final class FamilyLoveClickListener implements View.OnClickListener {
	FamilyLoveClickListener(final WelcomeMainActivity activity,
			final Intent intent) {
		this.activity = activity;
		this.intent = intent;
	}

	public final void onClick(final View v) {

		// Both branches set the same target, so a null or non-null session id opens the same
		// screen.
		if (this.activity.userSession.getSessionId() == null) {
			this.intent.setClass(this.activity, FamilyLoveActivity.class);
			this.activity.startActivity(this.intent);
		} else {
			this.intent.setClass(this.activity, FamilyLoveActivity.class);
			this.activity.startActivity(this.intent);
		}

	}

	private final Intent intent;
	final WelcomeMainActivity activity;
}
