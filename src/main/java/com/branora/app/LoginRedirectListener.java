package com.branora.app;

import android.content.Intent;
import android.view.View;

final class LoginRedirectListener implements View.OnClickListener {
	LoginRedirectListener(final WelcomeMainActivity activity,
			final Intent intent) {
		this.activity = activity;
		this.intent = intent;
	}

	public final void onClick(final View v) {
		// Login flag "0" opens the login screen; any other value opens the personal center.
		// getFilterMode must not return null.
		if (this.activity.userSession.getFilterMode().equals("0")) {
			this.intent.setClass(this.activity.getApplicationContext(),
					LoginActivity.class);
		} else {
			this.intent.setClass(this.activity.getApplicationContext(),
					PersonalCenterActivity.class);
		}
		this.activity.startActivity(this.intent);
	}

	private final Intent intent;
	final WelcomeMainActivity activity;
}
