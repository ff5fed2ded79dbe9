package com.branora.app;

import android.content.Intent;
import android.view.View;

/**
 * Opens AboutActivity from the settings screen with an intent that carries no extras.
 */
final class SettingToAboutListener implements View.OnClickListener {

	final SettingActivity activity;
	SettingToAboutListener(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity.getApplicationContext(), AboutActivity.class);
		activity.startActivity(intent);
	}
}
