package com.branora.app;

import android.content.Intent;
import android.view.View;

/**
 * Opens BaokongActivity from the settings screen with an intent that carries no extras.
 */
final class SettingToBaokongListener implements View.OnClickListener {

	final SettingActivity activity;
	SettingToBaokongListener(SettingActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		Intent intent = new Intent(activity.getApplicationContext(), BaokongActivity.class);
		activity.startActivity(intent);
	}
}
