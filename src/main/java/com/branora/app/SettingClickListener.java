/*
 * Builds a new Intent on every click and targets SettingActivity through the application context.
 * It then starts it with startActivity, so no result is returned.
 */
package com.branora.app;

import android.content.Intent;
import android.view.View;

final class SettingClickListener implements View.OnClickListener {
	SettingClickListener(final WelcomeMainActivity activity) {
		this.activity = activity;
	}

	public final void onClick(final View v) {
		Intent intent = new Intent();
		intent.setClass(
				this.activity.getApplicationContext(),
				SettingActivity.class);
		this.activity.startActivity(intent);
	}

	final WelcomeMainActivity activity;
}
